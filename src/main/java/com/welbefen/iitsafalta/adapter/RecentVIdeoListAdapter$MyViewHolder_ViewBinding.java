/*
 * Fills four fields of a RecentVIdeoListAdapter holder from a video row: the title text, the type
 * logo image, the thumbnail image and the RelativeLayout around the thumbnail, which the adapter
 * uses as the click target.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class RecentVIdeoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public RecentVIdeoListAdapter$MyViewHolder_ViewBinding(RecentVIdeoListAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        myViewHolder.video_type_logo = Utils.castView(Utils.findRequiredView(view, R.id.video_type_logo, "field 'video_type_logo'"), R.id.video_type_logo, "field 'video_type_logo'", ImageView.class);
        myViewHolder.video_thumbanil = Utils.castView(Utils.findRequiredView(view, R.id.video_thumbanil, "field 'video_thumbanil'"), R.id.video_thumbanil, "field 'video_thumbanil'", ImageView.class);
        // Each lookup throws if its id is absent or the view has another type, so a row layout
        // without video_thumbanil_layout fails as soon as this binding is built.
        myViewHolder.video_thumbanil_layout = Utils.castView(Utils.findRequiredView(view, R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'"), R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
