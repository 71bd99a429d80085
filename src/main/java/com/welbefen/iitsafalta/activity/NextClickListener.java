/*
 * Forwards a debounced click, with its view, to MedishikharTestActivity.Next; the binding attaches
 * it to save_next_que.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public NextClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.Next(view);
  }
}
