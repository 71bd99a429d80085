/*
 * Builds the cast disconnect dialog from its layout and wires its two buttons to shared click
 * handlers. Each handler receives the dialog itself and picks its action by mode number, 4 and 3
 * here. It then fills the "playing on" line from the device name held by the presenter's
 * playlistAdapter. The presenter reference lives only while the dialog is attached. After detach,
 * anything reading viewModel sees null.
 */
package app.ui.bindings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.welbefen.iitsafalta.R;

import app.controls.ControlsBuilder;
import app.listeners.ControlsClickListener;
import app.player.menu.PlaybackPresenter;
import ui.actions.ViewClickHandler;

/**
 *  A custom dialog that shows a Cast disconnect UI.
 */
public final class CastDisconnectDialog extends Dialog {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public PlaybackPresenter viewModel;

    public CastDisconnectDialog(Context context, PlaybackPresenter viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.components_cast_disconnect_dialog);

        findViewById(R.id.cast_dialog_disconnect_tv).setOnClickListener(new ViewClickHandler(this, 4));
        findViewById(R.id.cast_dialog_cancel_tv).setOnClickListener(new ControlsClickListener(this, 3));

        TextView playingOnTextView = (TextView) findViewById(R.id.cast_dialog_playing_on_tv);
        String placeholderText = getContext().getResources().getString(R.string.jwplayer_cast_default_device_name);
        String text = getContext().getResources().getString(R.string.jwplayer_cast_playing_on);
        // getValue can yield null when no device name is known. In that case the default device
        // name string fills the format placeholder instead. A non-null value must be a String, or
        // the cast throws.
        String friendlyName = (String) ((ControlsBuilder.CastMenuListener) viewModel.playlistAdapter).getDeviceName().getValue();
        playingOnTextView.setText(String.format(text, friendlyName != null ? friendlyName : placeholderText));

        Window window = getWindow();
        if (window != null) {
            // Color value 0 is fully transparent, so only what the inflated layout draws is
            // visible behind the dialog content.
            window.setBackgroundDrawable(new ColorDrawable(
                    0));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the reference on detach lets the presenter be released even if this dialog
        // object is still referenced somewhere.
        viewModel = null;
    }
}
