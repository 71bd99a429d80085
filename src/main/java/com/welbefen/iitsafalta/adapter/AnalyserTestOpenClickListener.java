/*
 * Forwards a tap on an open-test row to the adapter's testListener as onItemClick, with the row
 * position and the tag "open" in place of the "miss" tag the missed-test listeners send.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestOpenClickListener implements View.OnClickListener {

    public final AnalyserTestOpenListAdapter adapter;
    public final int position;


    public AnalyserTestOpenClickListener(AnalyserTestOpenListAdapter analyserTestOpenListAdapter, int i) {
        this.adapter = analyserTestOpenListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.testListener.onItemClick(this.position, "open");
    }
}
