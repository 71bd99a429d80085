/*
 * Forwards a click on an AnalyserTestSubmitListAdapter row to the adapter's testClickListener as
 * onTestAction, with the row position fixed at construction and the action "submit".
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestSubmitAltOnClickListener implements View.OnClickListener {
    public final AnalyserTestSubmitListAdapter adapter;
    public final int position;

    public AnalyserTestSubmitAltOnClickListener(AnalyserTestSubmitListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.testClickListener.onTestAction(position, "submit");
    }
}
