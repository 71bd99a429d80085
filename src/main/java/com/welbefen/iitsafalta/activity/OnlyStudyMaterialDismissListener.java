package com.welbefen.iitsafalta.activity;

import j5.ProgressListener;

/**
 * Closes this activity's PdfLoadTask progress dialog when loading finishes.
 */
public final class OnlyStudyMaterialDismissListener implements ProgressListener {
  public final SubjectChapterOnlyStudyMaterialActivity.PdfLoadTask callback;

  public OnlyStudyMaterialDismissListener(SubjectChapterOnlyStudyMaterialActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void onFinished() {
    // The task's dialog must already be set when onFinished runs.
    callback.dialog.dismiss();
  }
}
