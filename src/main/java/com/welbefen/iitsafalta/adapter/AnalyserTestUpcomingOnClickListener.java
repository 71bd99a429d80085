/*
 * Reports a click on an AnalyserTestUpcomingListAdapter row to testActionListener.onItemClick,
 * with the position captured at construction and the action string "upcome" exactly as spelled.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestUpcomingOnClickListener implements View.OnClickListener {
    public final AnalyserTestUpcomingListAdapter adapter;
    public final int position;

    public AnalyserTestUpcomingOnClickListener(AnalyserTestUpcomingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.testActionListener.onItemClick(position, "upcome");
    }
}
