/*
 * Sends a click on an AnalyserTestSubmitParentListAdapter row to the adapter's
 * testClickListener.onTestAction, with the constructor's position and the fixed action "submit".
 * The position is not looked up again at click time.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestSubmitParentOnClickListener implements View.OnClickListener {
    public final AnalyserTestSubmitParentListAdapter adapter;
    public final int position;

    public AnalyserTestSubmitParentOnClickListener(AnalyserTestSubmitParentListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.testClickListener.onTestAction(position, "submit");
    }
}
