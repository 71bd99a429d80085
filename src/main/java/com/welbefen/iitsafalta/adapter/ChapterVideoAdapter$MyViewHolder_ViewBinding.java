/*
 * Binds ChapterVideoAdapter.MyViewHolder's thumbnail image, title text and play icon from an
 * inflated row by resource id, via ButterKnife's findRequiredView and castView.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class ChapterVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * A row layout that lacks video_img, video_title or play_video, or that holds one of them as
     * another widget class, makes this constructor throw.
     */
    public ChapterVideoAdapter$MyViewHolder_ViewBinding(ChapterVideoAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.video_img = Utils.castView(Utils.findRequiredView(view, R.id.video_img, "field 'video_img'"), R.id.video_img, "field 'video_img'", ImageView.class);
        myViewHolder.video_title = Utils.castView(Utils.findRequiredView(view, R.id.video_title, "field 'video_title'"), R.id.video_title, "field 'video_title'", TextView.class);
        myViewHolder.play_video = Utils.castView(Utils.findRequiredView(view, R.id.play_video, "field 'play_video'"), R.id.play_video, "field 'play_video'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
