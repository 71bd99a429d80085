/*
 * Gives the test screen's nextQue a debounced entry point. A double tap on the button advances one
 * question, not two, because the second tap never reaches doClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends next_que taps to nextQue. Rapid repeat taps collapse into one call until clicks re-enable.
 */
public final class JEEShikharTestActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$NextQueClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The tapped view is forwarded unchanged.
    activity.nextQue(view);
  }
}
