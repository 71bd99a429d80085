/*
 * Keeps a ChapterTestSolutionActivity and calls its previousQue with the clicked view for every
 * click the debouncing base class lets through.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls previousQue. Rapid repeat clicks within one debounce window are dropped.
 */
public final class ChapterTestSolutionActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
  /**
   * The activity whose previousQue runs. It cannot change after construction.
   */
  public final ChapterTestSolutionActivity activity;

  public ChapterTestSolutionActivity_ViewBinding$PreviousQueClickListener(ChapterTestSolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.previousQue(view);
  }
}
