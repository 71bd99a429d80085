/*
 * Forwards a tap on a row of AnalyserTestOpenParentListAdapter to that adapter's listener as
 * onTestAction, with the row position and the tag "open".
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class AnalyserTestOpenParentClickListener implements View.OnClickListener {

    public final AnalyserTestOpenParentListAdapter adapter;
    /**
     * Captured once and not updated if the rows shift.
     */
    public final int position;

    public AnalyserTestOpenParentClickListener(AnalyserTestOpenParentListAdapter analyserTestOpenParentListAdapter, int i) {
        this.adapter = analyserTestOpenParentListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onTestAction(this.position, "open");
    }
}
