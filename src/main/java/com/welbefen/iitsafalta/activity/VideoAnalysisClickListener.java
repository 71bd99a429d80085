/*
 * Forwards a click on its bound view to ChildActivityAnalysis.onVideoAnalysisClick. ButterKnife's
 * debouncing base class drops taps that arrive before the previous click has finished.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VideoAnalysisClickListener extends DebouncingOnClickListener {
  private final ChildActivityAnalysis target;

  public VideoAnalysisClickListener(ChildActivityAnalysis target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onVideoAnalysisClick(view);
  }
}
