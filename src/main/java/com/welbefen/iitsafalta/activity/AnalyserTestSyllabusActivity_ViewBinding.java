/*
 * Binds AnalyserTestSyllabusActivity's syllabus list into its field and routes debounced
 * back-button clicks to onBackclick; both lookups throw if the id is missing from the layout.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AnalyserTestSyllabusActivity_ViewBinding implements Unbinder {
  public AnalyserTestSyllabusActivity_ViewBinding(AnalyserTestSyllabusActivity target, View source) {
    target.recycle_syllabus = Utils.castView(Utils.findRequiredView(source, R.id.recycle_syllabus, "field 'recycle_syllabus'"), R.id.recycle_syllabus, "field 'recycle_syllabus'", RecyclerView.class);
    View view;
    // The back button has no field, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackclick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
