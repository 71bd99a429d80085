/*
 * Bridges a tap to reportErrorClick on the test activity through ButterKnife's debounce, so two
 * quick taps cannot open two error reports.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends report_error taps to reportErrorClick. Debouncing drops repeat taps until the main thread
 * re-enables clicks.
 */
public final class JEEShikharTestActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$ReportErrorClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The tapped view reaches reportErrorClick as given.
    activity.reportErrorClick(view);
  }
}
