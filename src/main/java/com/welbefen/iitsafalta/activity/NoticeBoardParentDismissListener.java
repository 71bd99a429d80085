/*
 * Dismisses the pDialog of a NoticeBoardParentActivity.PdfLoadTask when the PDF viewer finishes
 * loading a document; the page count it is given is not used.
 */
package com.welbefen.iitsafalta.activity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class NoticeBoardParentDismissListener implements OnLoadCompleteListener {
  public final NoticeBoardParentActivity.PdfLoadTask callback;

  public NoticeBoardParentDismissListener(NoticeBoardParentActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void loadComplete(int nbPages) {
    // The task's dialog must already be set when loadComplete runs.
    callback.pDialog.dismiss();
  }
}
