/*
 * Finds the four views of a child-list row by id and assigns them to
 * ChildListAdapter.MyViewHolder: the round profile picture, the name and class labels, and the
 * background image. Each view goes through Utils.findRequiredView and castView. A row lacking an
 * id, or holding the wrong widget class there, fails with the quoted field name.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;


import de.hdodenhof.circleimageview.CircleImageView;
import butterknife.internal.Utils;

public class ChildListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ChildListAdapter$MyViewHolder_ViewBinding(ChildListAdapter.MyViewHolder target, View source) {
        target.profile_pic = Utils.castView(Utils.findRequiredView(source, R.id.profile_pic, "field 'profile_pic'"), R.id.profile_pic, "field 'profile_pic'", CircleImageView.class);
        target.student_name = Utils.castView(Utils.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'", TextView.class);
        target.student_class = Utils.castView(Utils.findRequiredView(source, R.id.student_class, "field 'student_class'"), R.id.student_class, "field 'student_class'", TextView.class);
        target.bg = Utils.castView(Utils.findRequiredView(source, R.id.bg, "field 'bg'"), R.id.bg, "field 'bg'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
