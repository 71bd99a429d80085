/*
 * Forwards clicks on the solutions button to the bound activity's showTestSoliutions method; the
 * debouncing base class invokes doClick, and the clicked view is passed through unchanged.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AnalyserAnalysisParentActivity_ViewBinding$ShowSolutionsClickListener extends DebouncingOnClickListener {
  public final AnalyserAnalysisParentActivity activity;

  public AnalyserAnalysisParentActivity_ViewBinding$ShowSolutionsClickListener(final AnalyserAnalysisParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showTestSoliutions(view);
  }
}
