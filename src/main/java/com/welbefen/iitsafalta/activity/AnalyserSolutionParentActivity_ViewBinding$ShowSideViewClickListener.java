/*
 * Click binding from the menu icon to showSideView; it keeps no state besides the activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced menu-icon taps to showSideView; repeats before re-enable are dropped.
 */
public final class AnalyserSolutionParentActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
  public final AnalyserSolutionParentActivity activity;

  public AnalyserSolutionParentActivity_ViewBinding$ShowSideViewClickListener(AnalyserSolutionParentActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Shares the one debounce flag with CloseSideViewClickListener, so an open and a close in one
   * frame cannot both run.
   */
  @Override
  public final void doClick(View v) {
    activity.showSideView(v);
  }
}
