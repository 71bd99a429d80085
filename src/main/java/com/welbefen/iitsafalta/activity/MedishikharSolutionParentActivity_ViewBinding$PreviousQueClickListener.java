/*
 * Connects one bound view's debounced clicks to MedishikharSolutionParentActivity. The target is
 * set once in the constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to previousQue, passing the clicked view. It holds the activity for
 * the listener's lifetime.
 */
public final class MedishikharSolutionParentActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
  public final MedishikharSolutionParentActivity activity;

  public MedishikharSolutionParentActivity_ViewBinding$PreviousQueClickListener(MedishikharSolutionParentActivity activity) {
    this.activity = activity;
  }

  /**
   * Taps that arrive before the base class re-enables clicks are dropped, so a burst calls
   * previousQue only once.
   */
  @Override
  public final void doClick(View view) {
    activity.previousQue(view);
  }
}
