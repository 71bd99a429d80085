/*
 * Deletes a downloaded video when the delete control on its row is tapped, then has the hosting
 * activity rebuild its download list.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import com.welbefen.iitsafalta.activity.DownloadVideoActivity.VideoListListener;

public final class DownloadItemDeleteOnClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final int position;

    public DownloadItemDeleteOnClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DownloadListAdapter self = this.adapter;
        // The id is read from items before anything is changed, so the deletion targets the item
        // at this row's stored position.
        String id = self.items.get(this.position).videoId;
        VideoListListener listener = (VideoListListener) self.deleteListener;

        // Remove the stored video, then reload the download list
        listener.activity.downloadStore.deleteVideo(id);
        // downloadItems is emptied before refreshList runs, so the reload starts from an empty
        // list.
        listener.activity.downloadItems.clear();
        listener.activity.refreshList();
    }
}
