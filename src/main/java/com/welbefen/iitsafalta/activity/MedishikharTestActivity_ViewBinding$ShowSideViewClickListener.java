/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on test_que_menu to showSideView, passing the tapped view.
 */
public final class MedishikharTestActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$ShowSideViewClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Because of the base class's shared flag, a double tap calls showSideView once and not twice.
   */
  @Override
  public final void doClick(View view) {
    activity.showSideView(view);
  }
}
