/*
 * Fills MyPlanAdapter.MyViewHolder's three name TextViews and three CheckBoxes from a row view by
 * finding each ID under source and casting it to the field's declared type. When an ID is missing
 * or the view has another type, ButterKnife's Utils raises an error naming the field from the
 * quoted description. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class MyPlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MyPlanAdapter$MyViewHolder_ViewBinding(MyPlanAdapter.MyViewHolder target, View source) {
        target.subject_name = Utils.castView(Utils.findRequiredView(source, R.id.subject_name, "field 'subject_name'"),
                R.id.subject_name, "field 'subject_name'", TextView.class);
        target.sub_subject_name = Utils.castView(Utils.findRequiredView(source, R.id.sub_subject_name, "field 'sub_subject_name'"),
                R.id.sub_subject_name, "field 'sub_subject_name'", TextView.class);
        target.chapter_name = Utils.castView(Utils.findRequiredView(source, R.id.chapter_name, "field 'chapter_name'"),
                R.id.chapter_name, "field 'chapter_name'", TextView.class);
        // is_video, is_test and is_study are cast to CheckBox to match the setChecked calls made
        // when a plan row is bound.
        target.is_video = Utils.castView(Utils.findRequiredView(source, R.id.is_video, "field 'is_video'"),
                R.id.is_video, "field 'is_video'", CheckBox.class);
        target.is_test = Utils.castView(Utils.findRequiredView(source, R.id.is_test, "field 'is_test'"),
                R.id.is_test, "field 'is_test'", CheckBox.class);
        target.is_study = Utils.castView(Utils.findRequiredView(source, R.id.is_study,
                "field 'is_study'"), R.id.is_study, "field 'is_study'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
