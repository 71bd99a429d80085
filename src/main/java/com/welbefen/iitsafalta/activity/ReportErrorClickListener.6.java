package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends report_error taps to reportErrorClick. Debouncing drops repeat taps until the main thread
 * re-enables clicks.
 */
public final class ReportErrorClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public ReportErrorClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.reportErrorClick(view);
  }
}
