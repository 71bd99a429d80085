package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends previous_que taps to previousQue. Rapid repeat taps collapse into one call until clicks
 * re-enable.
 */
public final class PreviousQueClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public PreviousQueClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.previousQue(view);
  }
}
