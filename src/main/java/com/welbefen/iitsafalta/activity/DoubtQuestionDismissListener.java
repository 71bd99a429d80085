package com.welbefen.iitsafalta.activity;

import j5.ProgressListener;

/**
 * Closes the PdfLoadTask's progress dialog when loading finishes.
 */
public final class DoubtQuestionDismissListener implements ProgressListener {
  public final DoubtQuestionAnswerActivity.PdfLoadTask callback;

  public DoubtQuestionDismissListener(DoubtQuestionAnswerActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void onFinished() {
    // The task's dialog must already be set when onFinished runs.
    callback.dialog.dismiss();
  }
}
