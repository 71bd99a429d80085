package com.welbefen.iitsafalta.activity;

import j5.ProgressListener;

/**
 * Closes the notice board PdfLoadTask's progress dialog when loading finishes.
 */
public final class NoticeBoardDismissListener implements ProgressListener {
  public final NoticeBoardActivity.PdfLoadTask callback;

  public NoticeBoardDismissListener(NoticeBoardActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void onFinished() {
    // The task's dialog must already be set when onFinished runs.
    callback.dialog.dismiss();
  }
}
