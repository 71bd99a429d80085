/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on close_question_view to closeQuesView, passing the tapped view.
 */
public final class MedishikharTestActivity_ViewBinding$CloseQuesViewClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$CloseQuesViewClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * The shared enabled flag in the base class blocks a second tap until the main thread resets it.
   */
  @Override
  public final void doClick(View view) {
    activity.closeQuesView(view);
  }
}
