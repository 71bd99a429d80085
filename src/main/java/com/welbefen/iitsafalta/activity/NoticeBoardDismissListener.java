package com.welbefen.iitsafalta.activity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Closes the notice board PdfLoadTask's progress dialog when loading finishes.
 */
public final class NoticeBoardDismissListener implements OnLoadCompleteListener {
  public final NoticeBoardActivity.PdfLoadTask callback;

  public NoticeBoardDismissListener(NoticeBoardActivity.PdfLoadTask callback) {
    this.callback = callback;
  }

  @Override
  public final void loadComplete(int nbPages) {
    // The task's dialog must already be set when loadComplete runs.
    callback.pDialog.dismiss();
  }
}
