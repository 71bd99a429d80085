/*
 * Forwards a tap on a DownloadListAdapter row to the adapter's itemListener.onItemClick, with the
 * position captured when this listener was created.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class DownloadItemOnClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final int position;

    public DownloadItemOnClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.itemListener.onItemClick(position);
    }
}
