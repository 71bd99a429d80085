/*
 * Binds ChapterVideoListAdapter.MyViewHolder's title, type icon, thumbnail image and the
 * thumbnail's clickable container from an inflated row, using ButterKnife's findRequiredView and
 * castView by resource id.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class ChapterVideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * The row layout must hold video_thumbanil and video_thumbanil_layout under exactly these ids,
     * the latter as a RelativeLayout. A missing id or a different widget class makes the lookup or
     * the cast throw.
     */
    public ChapterVideoListAdapter$MyViewHolder_ViewBinding(ChapterVideoListAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        myViewHolder.video_type_logo = Utils.castView(Utils.findRequiredView(view, R.id.video_type_logo, "field 'video_type_logo'"), R.id.video_type_logo, "field 'video_type_logo'", ImageView.class);
        myViewHolder.video_thumbanil = Utils.castView(Utils.findRequiredView(view, R.id.video_thumbanil, "field 'video_thumbanil'"), R.id.video_thumbanil, "field 'video_thumbanil'", ImageView.class);
        myViewHolder.video_thumbanil_layout = Utils.castView(Utils.findRequiredView(view, R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'"), R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
