/*
 * Forwards a tap on a missed-test row to the adapter's testListener as onItemClick, passing the
 * row position and the tag "miss".
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestMissedClickListener implements View.OnClickListener {

    public final AnalyserTestMissedListAdapter adapter;
    /**
     * Captured at construction, so a row that moves keeps its old index until it is rebound.
     */
    public final int position;

    public AnalyserTestMissedClickListener(AnalyserTestMissedListAdapter analyserTestMissedListAdapter, int i) {
        this.adapter = analyserTestMissedListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.testListener.onItemClick(this.position, "miss");
    }
}
