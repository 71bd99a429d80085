/*
 * Click binding that passes taps, with their view, to the activity's closeSideView.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to the whole side panel, so any tap its children leave unconsumed closes it.
 */
public final class AnalyserSolutionParentActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
  public final AnalyserSolutionParentActivity activity;

  public AnalyserSolutionParentActivity_ViewBinding$CloseSideViewClickListener(AnalyserSolutionParentActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Runs on the main thread from the debouncing onClick, which then ignores clicks on any
   * debounced view until its re-enable step runs.
   */
  @Override
  public final void doClick(View v) {
    activity.closeSideView(v);
  }
}
