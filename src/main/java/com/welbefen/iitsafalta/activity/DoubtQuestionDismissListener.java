/*
 * Dismisses the progress dialog of a DoubtQuestionAnswerActivity.PdfLoadTask once the PDF viewer
 * signals that loading is complete; the number of pages passed in goes unused.
 */
package com.welbefen.iitsafalta.activity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class DoubtQuestionDismissListener implements OnLoadCompleteListener {
  public final DoubtQuestionAnswerActivity.PdfLoadTask callback;

  public DoubtQuestionDismissListener(DoubtQuestionAnswerActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void loadComplete(int nbPages) {
    // The task's dialog must already be set when loadComplete runs.
    callback.progressDialog.dismiss();
  }
}
