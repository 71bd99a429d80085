package com.welbefen.iitsafalta.activity;

import j5.ProgressListener;

/**
 * Closes the dashboard PdfLoadTask's progress dialog when loading finishes.
 */
public final class DashboardDismissListener implements ProgressListener {
  public final MainDashboardActivity.PdfLoadTask dialogHolder;

  public DashboardDismissListener(MainDashboardActivity.PdfLoadTask dialogHolder) {
    this.dialogHolder = dialogHolder;
  }

  @Override
  public final void onFinished() {
    // The task's dialog must already be set when onFinished runs.
    dialogHolder.dialog.dismiss();
  }
}
