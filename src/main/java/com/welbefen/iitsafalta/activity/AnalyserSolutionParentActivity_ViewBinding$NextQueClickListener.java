/*
 * Click binding from the next button to the activity's nextQue, passing the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to nextQue; a quick double tap advances only once because of the debounce.
 */
public final class AnalyserSolutionParentActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
  public final AnalyserSolutionParentActivity activity;

  public AnalyserSolutionParentActivity_ViewBinding$NextQueClickListener(AnalyserSolutionParentActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * The activity is held strongly for as long as the view keeps this listener.
   */
  @Override
  public final void doClick(View v) {
    activity.nextQue(v);
  }
}
