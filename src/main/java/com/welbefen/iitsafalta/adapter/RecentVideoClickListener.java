/*
 * Forwards a tap on a recent video row to the adapter's listener as onItemClick, passing only the
 * position captured when the listener was built and no tag.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class RecentVideoClickListener implements View.OnClickListener {

    public final RecentVIdeoListAdapter adapter;
    public final int position;


    public RecentVideoClickListener(RecentVIdeoListAdapter recentVIdeoListAdapter, int i) {
        this.adapter = recentVIdeoListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
