/*
 * Forwards a tap to the adapter's callback as onTestAction with the row position and the tag
 * "miss". AnalyserTestMissedClickListener sends the same tag to testListener.onItemClick instead.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestMissedNavClickListener implements View.OnClickListener {

    public final AnalyserTestMissedListAdapter adapter;
    public final int position;

    public AnalyserTestMissedNavClickListener(AnalyserTestMissedListAdapter analyserTestMissedListAdapter, int i) {
        this.adapter = analyserTestMissedListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.callback.onTestAction(this.position, "miss");
    }
}
