/*
 * Sends a click on its view to JEEShikharTestActivity.saveAndNext. The debouncing base class drops
 * repeat clicks that arrive before it re-enables.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveNextClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public SaveNextClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.saveAndNext(view);
  }
}
