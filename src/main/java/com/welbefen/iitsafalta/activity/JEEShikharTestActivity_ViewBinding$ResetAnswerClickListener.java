/*
 * Bridges a tap to resetAnswer on the test activity. Debouncing means a double tap on reset calls
 * resetAnswer once per re-enable cycle.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends reset_que taps to resetAnswer. While one is handled, taps on other debounced views are
 * ignored.
 */
public final class JEEShikharTestActivity_ViewBinding$ResetAnswerClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$ResetAnswerClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The activity receives the tapped view and handles the reset itself.
    activity.resetAnswer(view);
  }
}
