/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on report_error to reportErrorClick, passing the tapped view.
 */
public final class MedishikharTestActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$ReportErrorClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Because of the base class's shared flag, a double tap calls reportErrorClick once and not
   * twice.
   */
  @Override
  public final void doClick(View view) {
    activity.reportErrorClick(view);
  }
}
