/*
 * Sets the syllabus row holder's three text fields from an inflated row when the holder calls
 * ButterKnife.bind. Each id is required, so a missing or non-TextView view throws during holder
 * construction.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class AnalyserTestSyllabusAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Lookups run in field order: subject, sub-subject, chapter. The first failure stops the rest.
     */
    public AnalyserTestSyllabusAdapter$MyViewHolder_ViewBinding(AnalyserTestSyllabusAdapter.MyViewHolder myViewHolder, View view) {
        View findRequiredView = Utils.findRequiredView(view, R.id.subject_name, "field 'subject_name'");
        myViewHolder.subject_name = (TextView) Utils.castView(findRequiredView, R.id.subject_name, "field 'subject_name'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.sub_subject_name, "field 'sub_subject_name'");
        myViewHolder.sub_subject_name = (TextView) Utils.castView(findRequiredView2, R.id.sub_subject_name, "field 'sub_subject_name'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.chapter_name, "field 'chapter_name'");
        myViewHolder.chapter_name = (TextView) Utils.castView(findRequiredView3, R.id.chapter_name, "field 'chapter_name'", TextView.class);
    }

    /**
     * Empty, so the three TextView references stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
