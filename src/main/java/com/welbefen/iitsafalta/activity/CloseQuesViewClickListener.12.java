package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to the activity's closeQuesView.
 */
public final class CloseQuesViewClickListener extends DebouncingOnClickListener {
  public final PracticeTestSolutionParentActivity activity;

  public CloseQuesViewClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.closeQuesView(view);
  }
}
