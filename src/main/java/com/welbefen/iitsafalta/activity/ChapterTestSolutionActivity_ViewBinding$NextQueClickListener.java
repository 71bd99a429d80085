/*
 * Keeps a ChapterTestSolutionActivity and moves it forward by calling its nextQue with the clicked
 * view on every click the base class accepts.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls nextQue. Rapid repeat clicks within one debounce window are dropped.
 */
public final class ChapterTestSolutionActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
  /**
   * The activity whose nextQue runs. It is fixed for the listener's lifetime.
   */
  public final ChapterTestSolutionActivity activity;

  public ChapterTestSolutionActivity_ViewBinding$NextQueClickListener(ChapterTestSolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.nextQue(view);
  }
}
