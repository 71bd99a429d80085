/*
 * Connects one bound view's debounced clicks to MedishikharSolutionParentActivity. The target is
 * set once in the constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to nextQue with the clicked view. It holds the activity while
 * attached.
 */
public final class MedishikharSolutionParentActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
  public final MedishikharSolutionParentActivity activity;

  public MedishikharSolutionParentActivity_ViewBinding$NextQueClickListener(MedishikharSolutionParentActivity activity) {
    this.activity = activity;
  }

  /**
   * Taps that arrive before the base class re-enables clicks are dropped, so one burst moves
   * forward by a single nextQue call.
   */
  @Override
  public final void doClick(View view) {
    activity.nextQue(view);
  }
}
