package com.welbefen.iitsafalta.activity;

import j5.ProgressListener;

/**
 * Closes the parent notice board PdfLoadTask's progress dialog when loading finishes.
 */
public final class NoticeBoardParentDismissListener implements ProgressListener {
  public final NoticeBoardParentActivity.PdfLoadTask callback;

  public NoticeBoardParentDismissListener(NoticeBoardParentActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void onFinished() {
    // The task's dialog must already be set when onFinished runs.
    callback.dialog.dismiss();
  }
}
