/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on mark_next_que to markAndNext, passing the tapped view.
 */
public final class MedishikharTestActivity_ViewBinding$MarkAndNextClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$MarkAndNextClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Because of the base class's shared flag, a double tap calls markAndNext once and not twice.
   */
  @Override
  public final void doClick(View view) {
    activity.markAndNext(view);
  }
}
