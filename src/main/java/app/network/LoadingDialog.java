/*
 * A ProgressDialog that applies the public message field again on every show, so setting message
 * before calling show is enough.
 */
package app.network;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while a request runs; it shows {@link #message} when it opens.
 */
public class LoadingDialog extends ProgressDialog {

    public String message;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        setMessage(message);
        super.show();
    }
}
