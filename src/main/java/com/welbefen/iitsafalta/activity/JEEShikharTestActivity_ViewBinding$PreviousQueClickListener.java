/*
 * Gives previousQue on the test screen a debounced entry point, so a fast double tap steps back
 * one question, not two, until clicks are re-enabled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends previous_que taps to previousQue. Rapid repeat taps collapse into one call until clicks
 * re-enable.
 */
public final class JEEShikharTestActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$PreviousQueClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Forwards the tapped view unchanged to the activity.
    activity.previousQue(view);
  }
}
