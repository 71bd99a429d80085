/*
 * Registers itself in the constructor, so creating an instance already listens and starts the
 * retriever; setListener must follow soon, because results that arrive before a listener is set
 * are dropped.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/**
 * Reads the OTP SMS through the SMS Retriever: on creation it registers itself for the retrieved
 * SMS broadcast and starts the retriever. The listener hears when the retriever has started, the
 * message text, or the timeout (a broadcast without a message).
 */
public class SmsReceiver extends BroadcastReceiver {

    public interface SmsListener {
        void onOtpReceived(String message);

        void onSmsTimeout();

        void onSmsStarted();
    }

    private SmsListener listener;

    public SmsReceiver(Context context) {
        // The receiver is exported so the Play services sender can reach it, and broadcasts are
        // delivered only from senders that hold SmsRetriever.SEND_PERMISSION.
        ContextCompat.registerReceiver(context, this, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        SmsRetriever.getClient(context).startSmsRetriever().addOnCompleteListener(task -> {
            // A failed start is not reported to the listener; only a successful one calls
            // onSmsStarted.
            if (task.isSuccessful() && listener != null) {
                listener.onSmsStarted();
            }
        });
    }

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        // EXTRA_SMS_MESSAGE holds the whole SMS text, so the listener has to pick the code out
        // itself.
        String message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message != null) {
            listener.onOtpReceived(message);
        } else {
            listener.onSmsTimeout();
        }
    }
}
