// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), which no
// registry serves. It renders nothing: it keeps the document it was given and the page it shows,
// and tells the load and error listeners what a viewer would. Written from the app's calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends RelativeLayout {
    private byte[] document;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a load of the document the stream holds; the Configurator's load() reads it. */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** The pages of the loaded document (0 before a load). */
    public int getPageCount() {
        return pageCount;
    }

    /** The page shown, counted from 0: the default page of the last load. */
    public int getCurrentPage() {
        return currentPage;
    }

    /** The settings of one load. */
    public final class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The password is ignored, so an encrypted document is not opened with it, unlike
         * AndroidPdfViewer, which passes it to the PDF decoder.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Reads the whole document, counts its page objects and shows the default page (the last
         * page when the document has fewer). A stream that cannot be read goes to the error listener.
         */
        public void load() {
            // Reads, counts and calls the listeners on the calling thread before returning; the
            // library decodes in a background task and reports afterwards.
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                document = out.toByteArray();
            } catch (IOException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            String text = new String(document, StandardCharsets.ISO_8859_1);
            // A document the pattern finds no pages in still reaches loadComplete(0), where the
            // library sends an unreadable PDF to onError.
            pageCount = text.split("/Type\\s*/Page(?!s)", -1).length - 1;
            currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }
}
