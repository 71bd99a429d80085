/*
 * Debounced click handler that forwards a tap to AnalyserAnalysisActivity.showTestSoliutions, so a
 * quick double tap opens the solutions screen only once.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ShowSolutionsClickListener extends DebouncingOnClickListener {
  public final AnalyserAnalysisActivity activity;

  public ShowSolutionsClickListener(AnalyserAnalysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.showTestSoliutions(view);
  }
}
