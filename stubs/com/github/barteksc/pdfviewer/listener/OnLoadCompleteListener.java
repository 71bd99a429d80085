// Stand-in for AndroidPdfViewer's load listener (com.github.barteksc:android-pdf-viewer), which no
// registry serves.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /** The document is loaded; nbPages is its page count. */
    void loadComplete(int nbPages);
}
