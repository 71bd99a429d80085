/*
 * Forwards a tap on a ChapterVideoListAdapter row to the adapter's callback.onItemClick, with the
 * position captured at construction and no checks of its own.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class ChapterVideoOnClickListener implements View.OnClickListener {
    public final ChapterVideoListAdapter adapter;
    public final int position;

    public ChapterVideoOnClickListener(ChapterVideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.onItemClick(position);
    }
}
