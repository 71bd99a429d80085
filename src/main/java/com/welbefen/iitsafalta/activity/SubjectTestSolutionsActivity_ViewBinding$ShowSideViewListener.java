/*
 * Click binding for SubjectTestSolutionsActivity. Debounced taps reach doClick, which asks the
 * activity to show its side view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards each click to showSideView on the activity given at construction, passing the clicked
 * view.
 */
public final class SubjectTestSolutionsActivity_ViewBinding$ShowSideViewListener extends DebouncingOnClickListener {
  /**
   * Public and final: set once in the constructor and never changed.
   */
  public final SubjectTestSolutionsActivity activity;

  public SubjectTestSolutionsActivity_ViewBinding$ShowSideViewListener(SubjectTestSolutionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showSideView(view);
  }
}
