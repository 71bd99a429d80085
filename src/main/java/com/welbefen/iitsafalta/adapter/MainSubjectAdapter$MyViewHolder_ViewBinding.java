/*
 * Fills MainSubjectAdapter.MyViewHolder's subject_img and subject_name from the row view by
 * looking up each ID under source and casting it to ImageView or TextView. ButterKnife reports a
 * missing or mistyped view using the quoted field name.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class MainSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MainSubjectAdapter$MyViewHolder_ViewBinding(MainSubjectAdapter.MyViewHolder target, View source) {
        target.subject_img = Utils.castView(Utils.findRequiredView(source, R.id.subject_img, "field 'subject_img'"),
                R.id.subject_img, "field 'subject_img'", ImageView.class);
        target.subject_name = Utils.castView(Utils.findRequiredView(source, R.id.subject_name, "field 'subject_name'"),
                R.id.subject_name, "field 'subject_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
