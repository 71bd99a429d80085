/*
 * Turns a failed PDF load in the viewer into a short toast on the given activity.
 */
package pdf;

import android.app.Activity;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Tells the user that a notice's PDF attachment could not be shown.
 */
public final class PdfErrorListener implements OnErrorListener {
    public final Activity activity;

    public PdfErrorListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The Throwable is neither shown nor logged, so every failure gives the same message.
     */
    @Override
    public void onError(Throwable t) {
        Toast.makeText(activity, "Unable to open the document", Toast.LENGTH_SHORT).show();
    }
}
