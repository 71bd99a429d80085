// Stand-in for AndroidPdfViewer's error listener (com.github.barteksc:android-pdf-viewer), which no
// registry serves.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    /** The document could not be loaded. */
    void onError(Throwable t);
}
