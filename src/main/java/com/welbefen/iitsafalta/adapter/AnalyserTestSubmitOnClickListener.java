/*
 * Reports a click on an AnalyserTestSubmitListAdapter row through testActionListener.onItemClick,
 * pairing the position captured at construction with "submit".
 * AnalyserTestSubmitAltOnClickListener sends the same pair through testClickListener.onTestAction
 * instead.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestSubmitOnClickListener implements View.OnClickListener {
    public final AnalyserTestSubmitListAdapter adapter;
    public final int position;

    public AnalyserTestSubmitOnClickListener(AnalyserTestSubmitListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.testActionListener.onItemClick(position, "submit");
    }
}
