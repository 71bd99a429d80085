/*
 * Relays a tap on a practice test series row to the adapter's syllabusCallback, passing the row
 * position bound at construction and the action "open".
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class PracticeTestSeriesOpenClickListener2 implements View.OnClickListener {
    public final PracticeTestSeriesOpenListAdapter adapter;
    public final int position;

    public PracticeTestSeriesOpenClickListener2(PracticeTestSeriesOpenListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.syllabusCallback.onItemClick(position, "open");
    }
}
