/*
 * Fills a ZoomLiveClassesAdapter row holder by id: thum_img as an ImageView, title and time as
 * TextViews, and layout as a LinearLayout. Each lookup goes through ButterKnife's required-view
 * check and typed cast. A row layout that lacks any of these ids, or holds another view type under
 * one, therefore throws while the holder is built. unbind clears none of the fields.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class ZoomLiveClassesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ZoomLiveClassesAdapter$MyViewHolder_ViewBinding(ZoomLiveClassesAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.thum_img = Utils.castView(Utils.findRequiredView(view, R.id.thum_img, "field 'thum_img'"), R.id.thum_img, "field 'thum_img'", ImageView.class);
        myViewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        myViewHolder.time = Utils.castView(Utils.findRequiredView(view, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
        myViewHolder.layout = Utils.castView(Utils.findRequiredView(view, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
