/*
 * Assigns the view fields of EyeOpenerAdapter.MyViewHolder from an inflated row, run by
 * ButterKnife.bind from the holder's constructor. Each view is fetched by id and then cast. A
 * missing id or a wrong type throws, with the quoted field name in the message.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class EyeOpenerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public EyeOpenerAdapter$MyViewHolder_ViewBinding(EyeOpenerAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.title = (TextView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        myViewHolder.video_type_logo = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.video_type_logo, "field 'video_type_logo'"), R.id.video_type_logo, "field 'video_type_logo'", ImageView.class);
        myViewHolder.video_thumbanil = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.video_thumbanil, "field 'video_thumbanil'"), R.id.video_thumbanil, "field 'video_thumbanil'", ImageView.class);
        // The row layout must also contain video_thumbanil_layout as a RelativeLayout, or this
        // lookup throws.
        RelativeLayout relativeLayout = (RelativeLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'"), R.id.video_thumbanil_layout, "field 'video_thumbanil_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
