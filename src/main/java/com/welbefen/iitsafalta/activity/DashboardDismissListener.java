/*
 * Dismisses the progress dialog held by a MainDashboardActivity.PdfLoadTask when the PDF viewer
 * reports that a document has finished loading; the page count it receives is ignored.
 */
package com.welbefen.iitsafalta.activity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class DashboardDismissListener implements OnLoadCompleteListener {
  public final MainDashboardActivity.PdfLoadTask dialogHolder;

  public DashboardDismissListener(MainDashboardActivity.PdfLoadTask dialogHolder) {
    this.dialogHolder = dialogHolder;
  }

  @Override
  public final void loadComplete(int nbPages) {
    // The task's dialog must already be set when loadComplete runs.
    dialogHolder.progressDialog.dismiss();
  }
}
