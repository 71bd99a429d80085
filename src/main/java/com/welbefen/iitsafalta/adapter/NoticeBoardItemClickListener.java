/*
 * Passes a tapped notice's content to the adapter's listener: a non-empty link is sent tagged
 * "pdf", a non-empty image tagged "image". A notice with both fires two callbacks, link first;
 * with neither, nothing happens.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

public final class NoticeBoardItemClickListener implements View.OnClickListener {
    public final NoticeBoardAdapter adapter;
    public final int position;

    public NoticeBoardItemClickListener(NoticeBoardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (!adapter.notices.get(position).link.equalsIgnoreCase("")) {
            adapter.listener.onNoticeClick(adapter.notices.get(position).link, "pdf");
        }
        if (!adapter.notices.get(position).image.equalsIgnoreCase("")) {
            adapter.listener.onNoticeClick(adapter.notices.get(position).image, "image");
        }
    }
}
