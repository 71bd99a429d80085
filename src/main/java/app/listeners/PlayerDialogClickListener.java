package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import connectivity.NetworkUtils;


/**
 * Reloads the video from the server when a network is available, then closes the dialog.
 */
public final class PlayerDialogClickListener implements View.OnClickListener {

    public final JWPlayerViewExample example;
    public final Dialog dialog;

    public PlayerDialogClickListener(JWPlayerViewExample example, Dialog dialog) {
        this.example = example;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The stored copy is deleted even when offline, and then nothing is reloaded.
        example.databaseHelper.deleteVideo(example.videoId);
        if (NetworkUtils.isNetworkAvailable(example)) {
            // Assigned before reportVideoView() so the server handler is in place when loading
            // starts.
            example.currentTask = new JWPlayerVideoResponseHandler(example, "server");
            example.reportVideoView();
        }
        // The dialog closes whether or not a reload began.
        dialog.dismiss();
    }
}
