// Stand-in for AndroidPdfViewer's page scroll handle (com.github.barteksc:android-pdf-viewer), which
// no registry serves. The stand-in viewer draws nothing, so the handle only exists.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * Not a View, unlike the library's handle.
 */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
