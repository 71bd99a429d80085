/*
 * Forwards a tap to the adapter's callback as onTestAction with the row position and the tag
 * "open". AnalyserTestOpenClickListener sends the same tag to testListener.onItemClick instead.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestOpenNavClickListener implements View.OnClickListener {

    public final AnalyserTestOpenListAdapter adapter;
    public final int position;

    public AnalyserTestOpenNavClickListener(AnalyserTestOpenListAdapter analyserTestOpenListAdapter, int i) {
        this.adapter = analyserTestOpenListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.callback.onTestAction(this.position, "open");
    }
}
