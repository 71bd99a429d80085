/*
 * Fills a VideoTypeAdapter row holder by id: video_type_name as a TextView, type_layout as a
 * RelativeLayout, and type_view as a plain View with no cast. ButterKnife's required lookups throw
 * if an id is absent or if a cast view has another type. unbind releases nothing, so the holder
 * keeps its views.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class VideoTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public VideoTypeAdapter$MyViewHolder_ViewBinding(VideoTypeAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.video_type_name = Utils.castView(Utils.findRequiredView(view, R.id.video_type_name, "field 'video_type_name'"), R.id.video_type_name, "field 'video_type_name'", TextView.class);
        myViewHolder.type_layout = Utils.castView(Utils.findRequiredView(view, R.id.type_layout, "field 'type_layout'"), R.id.type_layout, "field 'type_layout'", RelativeLayout.class);
        myViewHolder.type_view = Utils.findRequiredView(view, R.id.type_view, "field 'type_view'");
    }

    @Override
    public void unbind() {
    }
}
