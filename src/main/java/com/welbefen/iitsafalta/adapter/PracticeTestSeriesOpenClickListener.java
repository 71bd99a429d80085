/*
 * Forwards a tap on a practice test series row to the adapter's startCallback as onTestAction,
 * passing the position captured at construction and the tag "open".
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class PracticeTestSeriesOpenClickListener implements View.OnClickListener {

    public final PracticeTestSeriesOpenListAdapter adapter;
    public final int position;


    public PracticeTestSeriesOpenClickListener(PracticeTestSeriesOpenListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.startCallback.onTestAction(this.position, "open");
    }
}
