/*
 * Binds PracticeTestSyllabusActivity to its layout by hand. The syllabus RecyclerView is found,
 * cast and stored on the activity, and the back button gets a debounced listener that calls
 * onBackclick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class PracticeTestSyllabusActivity_ViewBinding implements Unbinder {
  public PracticeTestSyllabusActivity_ViewBinding(final PracticeTestSyllabusActivity activity,
      View view) {
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // a RecyclerView, so layout errors surface here at bind time.
    activity.recycle_syllabus = Utils.castView(
        Utils.findRequiredView(view, R.id.recycle_syllabus, "field 'recycle_syllabus'"),
        R.id.recycle_syllabus, "field 'recycle_syllabus'", RecyclerView.class);

    Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackclick'")
        .setOnClickListener(new PracticeTestSyllabusBackClickListener(activity));
  }

  /**
   * Nothing is cleared, so the field and the click listener stay attached.
   */
  @Override
  public void unbind() {
  }
}
