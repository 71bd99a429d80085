package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards each click to closeSideView on the activity given at construction, passing the clicked
 * view.
 */
public final class CloseSideViewListener extends DebouncingOnClickListener {
  public final SubjectTestSolutionsActivity activity;

  public CloseSideViewListener(SubjectTestSolutionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.closeSideView(view);
  }
}
