/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on previous_que to previousQue, passing the tapped view.
 */
public final class MedishikharTestActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$PreviousQueClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Because of the base class's shared flag, a double tap steps back once through previousQue.
   */
  @Override
  public final void doClick(View view) {
    activity.previousQue(view);
  }
}
