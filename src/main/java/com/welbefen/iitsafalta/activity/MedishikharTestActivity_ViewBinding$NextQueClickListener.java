/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on next_que to nextQue, passing the tapped view.
 */
public final class MedishikharTestActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$NextQueClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Because of the base class's shared flag, a double tap advances once through nextQue.
   */
  @Override
  public final void doClick(View view) {
    activity.nextQue(view);
  }
}
