/*
 * Binds AttendanceAdapter.MyViewHolder's date_notice, description and layout_background fields
 * from an inflated row by resource id, using ButterKnife's findRequiredView and castView.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class AttendanceAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * view_more and title are also looked up and cast, though no field keeps them. The row layout
     * must therefore still contain both ids as TextViews, because a missing id or a wrong class
     * makes findRequiredView or castView throw.
     */
    public AttendanceAdapter$MyViewHolder_ViewBinding(AttendanceAdapter.MyViewHolder myViewHolder, View view) {
        TextView viewMore = Utils.castView(Utils.findRequiredView(view, R.id.view_more, "field 'view_more'"), R.id.view_more, "field 'view_more'", TextView.class);
        myViewHolder.getClass();
        TextView title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        myViewHolder.getClass();
        myViewHolder.date_notice = Utils.castView(Utils.findRequiredView(view, R.id.date_notice, "field 'date_notice'"), R.id.date_notice, "field 'date_notice'", TextView.class);
        myViewHolder.description = Utils.castView(Utils.findRequiredView(view, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
        myViewHolder.layout_background = Utils.castView(Utils.findRequiredView(view, R.id.layout_background, "field 'layout_background'"), R.id.layout_background, "field 'layout_background'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
