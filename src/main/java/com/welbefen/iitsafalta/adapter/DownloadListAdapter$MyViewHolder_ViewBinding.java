/*
 * Assigns the five view fields of DownloadListAdapter.MyViewHolder from an inflated download row,
 * run by ButterKnife.bind from the holder's constructor. Each field is fetched by id and then
 * cast. A missing id or a view of another type throws, with the quoted field name in the message.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class DownloadListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DownloadListAdapter$MyViewHolder_ViewBinding(DownloadListAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.title = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        myViewHolder.video_type_logo = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.video_type_logo, "field 'video_type_logo'"), R.id.video_type_logo, "field 'video_type_logo'", ImageView.class);
        myViewHolder.video_thumbanil = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.video_thumbanil, "field 'video_thumbanil'"), R.id.video_thumbanil, "field 'video_thumbanil'", ImageView.class);
        // video_thumbanil_layout must be a RelativeLayout and delete_video an ImageView, since the
        // adapter hangs its two click listeners on these views.
        myViewHolder.video_thumbanil_layout = (RelativeLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'"), R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'", RelativeLayout.class);
        myViewHolder.delete_video = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.delete_video, "field 'delete_video'"), R.id.delete_video, "field 'delete_video'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
