/*
 * Dismisses the progress dialog held by a SubjectChapterOnlyStudyMaterialActivity.PdfLoadTask once
 * the PDF viewer reports a completed load; the page count passed to it is never read.
 */
package com.welbefen.iitsafalta.activity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class OnlyStudyMaterialDismissListener implements OnLoadCompleteListener {
  public final SubjectChapterOnlyStudyMaterialActivity.PdfLoadTask callback;

  public OnlyStudyMaterialDismissListener(SubjectChapterOnlyStudyMaterialActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void loadComplete(int nbPages) {
    // The task's dialog must already be set when loadComplete runs.
    callback.progressDialog.dismiss();
  }
}
