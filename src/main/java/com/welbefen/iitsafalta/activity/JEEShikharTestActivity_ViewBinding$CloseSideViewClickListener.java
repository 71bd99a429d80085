/*
 * Wraps closeSideView on the test screen as a debounced handler. One static flag gates this and
 * every sibling listener, so taps on other views are dropped too.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on question_side_view itself to closeSideView. Debouncing drops repeats until the
 * main thread re-enables clicks.
 */
public final class JEEShikharTestActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$CloseSideViewClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Reached only on the first tap before the main thread re-enables clicks.
    activity.closeSideView(view);
  }
}
