/*
 * Wires the syllabus screen's views to its activity. The constructor stores the recycler in the
 * activity field and sets a back-button click listener that calls the activity; unbind leaves both
 * in place.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class AnalyserTestSyllabusParentActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public AnalyserTestSyllabusParentActivity_ViewBinding(AnalyserTestSyllabusParentActivity target, View source) {
        // Throws, naming the field, if the layout lacks the recycler or holds another view type
        // under that id.
        target.recycle_syllabus = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.recycle_syllabus, "field 'recycle_syllabus'"),
                R.id.recycle_syllabus, "field 'recycle_syllabus'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackclick'").setOnClickListener(
                new AnalyserTestSyllabusParentActivity_ViewBinding$BackClickListener(target));
    }
}
