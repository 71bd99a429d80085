/*
 * Click binding that forwards taps on the report button, with the view, to reportErrorClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards report-error taps to reportErrorClick, calling it once for a quick double tap.
 */
public final class AnalyserSolutionParentActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
  public final AnalyserSolutionParentActivity activity;

  public AnalyserSolutionParentActivity_ViewBinding$ReportErrorClickListener(AnalyserSolutionParentActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * A tap on any other debounced view in the same frame is dropped as well, since the flag is
   * shared.
   */
  @Override
  public final void doClick(View v) {
    activity.reportErrorClick(v);
  }
}
