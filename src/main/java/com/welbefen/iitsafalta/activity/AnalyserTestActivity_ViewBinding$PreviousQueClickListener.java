/*
 * Binding for AnalyserTestActivity that forwards debounced taps, with the tapped view, to
 * previousQue.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Passes each click on its view to the activity's previousQue.
 */
public final class AnalyserTestActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public AnalyserTestActivity_ViewBinding$PreviousQueClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Shares the debounce with the next binding, so of two taps in one frame only the first runs.
   */
  @Override
  public void doClick(View view) {
    activity.previousQue(view);
  }
}
