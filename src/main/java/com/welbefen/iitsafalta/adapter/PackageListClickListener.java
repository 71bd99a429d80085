/*
 * Relays a tap on a package row to the adapter's listener2 via onItemClick, with the row position
 * fixed when this listener was built.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class PackageListClickListener implements View.OnClickListener {
    public final PackageListNewAdapter adapter;
    public final int position;

    public PackageListClickListener(PackageListNewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener2.onItemClick(position);
    }
}
