/*
 * Keeps a single ChapterTestSolutionActivity and forwards each accepted click, view included, to
 * its closeSideView method.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls closeSideView. Clicks that arrive before ButterKnife's re-enable post runs are dropped.
 */
public final class ChapterTestSolutionActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
  /**
   * Final and public. It is set in the constructor and never reassigned.
   */
  public final ChapterTestSolutionActivity activity;

  public ChapterTestSolutionActivity_ViewBinding$CloseSideViewClickListener(ChapterTestSolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.closeSideView(view);
  }
}
