/*
 * Binds the parent syllabus RecyclerView into the activity's field and attaches a debounced
 * handler to id_back_btn. Both lookups fail at bind time if their ids are missing from the layout.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the syllabus list and sends back-button clicks to onBackclick.
 */
public class JEEShikharTestSyllabusParentActivity_ViewBinding implements Unbinder {
  public JEEShikharTestSyllabusParentActivity_ViewBinding(final JEEShikharTestSyllabusParentActivity target, View source) {
    target.recycle_syllabus = Utils.castView(Utils.findRequiredView(source, R.id.recycle_syllabus, "field 'recycle_syllabus'"), R.id.recycle_syllabus, "field 'recycle_syllabus'", RecyclerView.class);
    // id_back_btn is found but never cast or stored, because only its click handler is needed.
    Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackclick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackclick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
