/*
 * Click binding from the previous button to the activity's previousQue, with the tapped view as
 * the argument.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to previousQue; a quick double tap steps back only once because of the debounce.
 */
public final class AnalyserSolutionParentActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
  public final AnalyserSolutionParentActivity activity;

  public AnalyserSolutionParentActivity_ViewBinding$PreviousQueClickListener(AnalyserSolutionParentActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * The debounce is shared, so a tap on the next button in the same frame is ignored as well.
   */
  @Override
  public final void doClick(View v) {
    activity.previousQue(v);
  }
}
