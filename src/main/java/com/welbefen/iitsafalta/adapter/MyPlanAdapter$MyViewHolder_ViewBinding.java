package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

public class MyPlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MyPlanAdapter$MyViewHolder_ViewBinding(MyPlanAdapter.MyViewHolder target, View source) {
        target.subject_name = u3.d_2.b(u3.d_2.c(source, R.id.subject_name, "field 'subject_name'"),
                R.id.subject_name, "field 'subject_name'", TextView.class);
        target.sub_subject_name = u3.d_2.b(u3.d_2.c(source, R.id.sub_subject_name, "field 'sub_subject_name'"),
                R.id.sub_subject_name, "field 'sub_subject_name'", TextView.class);
        target.chapter_name = u3.d_2.b(u3.d_2.c(source, R.id.chapter_name, "field 'chapter_name'"),
                R.id.chapter_name, "field 'chapter_name'", TextView.class);
        target.is_video = u3.d_2.b(u3.d_2.c(source, R.id.is_video, "field 'is_video'"),
                R.id.is_video, "field 'is_video'", CheckBox.class);
        target.is_test = u3.d_2.b(u3.d_2.c(source, R.id.is_test, "field 'is_test'"),
                R.id.is_test, "field 'is_test'", CheckBox.class);
        target.is_study = u3.d_2.b(u3.d_2.c(source, R.id.is_study,
                "field 'is_study'"), R.id.is_study, "field 'is_study'", CheckBox.class);
    }
}
