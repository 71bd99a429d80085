package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import binding.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the four holder fields from the child row by id. Each id must exist in item_child_list
 * with the cast type, and profile_pic must be a CircleImageView.
 */
public class ChildListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ChildListAdapter$MyViewHolder_ViewBinding(ChildListAdapter.MyViewHolder target, View source) {
        target.profile_pic = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.profile_pic, "field 'profile_pic'"), R.id.profile_pic, "field 'profile_pic'", CircleImageView.class);
        target.student_name = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'", TextView.class);
        target.student_class = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.student_class, "field 'student_class'"), R.id.student_class, "field 'student_class'", TextView.class);
        target.bg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.bg, "field 'bg'"), R.id.bg, "field 'bg'", ImageView.class);
    }
}
