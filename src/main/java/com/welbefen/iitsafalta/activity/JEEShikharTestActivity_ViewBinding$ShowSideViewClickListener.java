/*
 * Bridges a tap to showSideView on the test activity. The shared static debounce flag also blocks
 * a close tap landing in the same main-thread cycle.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends test_que_menu taps to showSideView. Repeat taps within the same debounce window are
 * dropped.
 */
public final class JEEShikharTestActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$ShowSideViewClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Receives the tapped view as its argument.
    activity.showSideView(view);
  }
}
