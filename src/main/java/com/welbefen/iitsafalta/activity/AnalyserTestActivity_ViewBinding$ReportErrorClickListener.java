/*
 * Binding for AnalyserTestActivity that forwards debounced taps on the report button, with the
 * view, to the activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Passes each click on its view to the activity's reportErrorClick.
 */
public final class AnalyserTestActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public AnalyserTestActivity_ViewBinding$ReportErrorClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  /**
   * The same shape as the solution screen's report listener, but bound to AnalyserTestActivity.
   */
  @Override
  public void doClick(View view) {
    activity.reportErrorClick(view);
  }
}
