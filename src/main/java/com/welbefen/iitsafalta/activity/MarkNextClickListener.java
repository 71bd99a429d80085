/*
 * Sends a click on its view to JEEShikharTestActivity.markAndNext. The debouncing base class drops
 * repeat clicks that arrive before it re-enables.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MarkNextClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public MarkNextClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.markAndNext(view);
  }
}
