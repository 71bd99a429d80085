/*
 * Binds the syllabus list into MedishikharTestSyllabusActivity and routes back-button clicks
 * through SyllabusBackClickListener to its onBackclick; unbind releases nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class MedishikharTestSyllabusActivity_ViewBinding implements Unbinder {
  public MedishikharTestSyllabusActivity_ViewBinding(final MedishikharTestSyllabusActivity target,
      View source) {
    target.recycle_syllabus = Utils.castView(Utils.findRequiredView(source, R.id.recycle_syllabus, "field 'recycle_syllabus'"), R.id.recycle_syllabus, "field 'recycle_syllabus'", RecyclerView.class);
    View view;
    // The back button is only required to exist, not to be any particular view class, since it is
    // never cast.
    view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackclick'");
    view.setOnClickListener(new SyllabusBackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
