package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

public class AnalyserTestSyllabusAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AnalyserTestSyllabusAdapter$MyViewHolder_ViewBinding(AnalyserTestSyllabusAdapter.MyViewHolder myViewHolder, View view) {
        View findRequiredView = u3.d_2.c(view, R.id.subject_name, "field 'subject_name'");
        myViewHolder.subject_name = (TextView) u3.d_2.b(findRequiredView, R.id.subject_name, "field 'subject_name'", TextView.class);
        View findRequiredView2 = u3.d_2.c(view, R.id.sub_subject_name, "field 'sub_subject_name'");
        myViewHolder.sub_subject_name = (TextView) u3.d_2.b(findRequiredView2, R.id.sub_subject_name, "field 'sub_subject_name'", TextView.class);
        View findRequiredView3 = u3.d_2.c(view, R.id.chapter_name, "field 'chapter_name'");
        myViewHolder.chapter_name = (TextView) u3.d_2.b(findRequiredView3, R.id.chapter_name, "field 'chapter_name'", TextView.class);
    }
}
