package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards each click to showSideView on the activity given at construction, passing the clicked
 * view.
 */
public final class ShowSideViewListener extends DebouncingOnClickListener {
  public final SubjectTestSolutionsActivity activity;

  public ShowSideViewListener(SubjectTestSolutionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showSideView(view);
  }
}
