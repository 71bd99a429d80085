/*
 * Forwards a tap on a row of AnalyserTestMissedParentListAdapter to that adapter's listener as
 * onTestAction, passing the row position and the tag "miss".
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestMissedParentClickListener implements View.OnClickListener {

    public final AnalyserTestMissedParentListAdapter adapter;
    /**
     * The index is captured once, when the listener is built.
     */
    public final int position;

    public AnalyserTestMissedParentClickListener(AnalyserTestMissedParentListAdapter analyserTestMissedParentListAdapter, int i) {
        this.adapter = analyserTestMissedParentListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onTestAction(this.position, "miss");
    }
}
