/*
 * Fills the title, type logo and thumbnail fields of a RecentVideoDashboardAdapter holder;
 * video_thumbanil_layout is looked up and checked to be a RelativeLayout, and no holder field
 * receives it.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class RecentVideoDashboardAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public RecentVideoDashboardAdapter$MyViewHolder_ViewBinding(RecentVideoDashboardAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        myViewHolder.video_type_logo = Utils.castView(Utils.findRequiredView(view, R.id.video_type_logo, "field 'video_type_logo'"), R.id.video_type_logo, "field 'video_type_logo'", ImageView.class);
        myViewHolder.video_thumbanil = Utils.castView(Utils.findRequiredView(view, R.id.video_thumbanil, "field 'video_thumbanil'"), R.id.video_thumbanil, "field 'video_thumbanil'", ImageView.class);
        // Acts as a layout check: building the binding throws if video_thumbanil_layout is missing
        // or is not a RelativeLayout.
        Utils.castView(Utils.findRequiredView(view, R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'"), R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
