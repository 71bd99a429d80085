/*
 * Forwards a tap on a ZoomLiveClassesAdapter row to the adapter's listener.onItemClick, passing
 * only the position captured at construction; the tapped View is not used.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class ZoomLiveClassOnClickListener implements View.OnClickListener {
    public final ZoomLiveClassesAdapter adapter;
    public final int position;

    public ZoomLiveClassOnClickListener(ZoomLiveClassesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
