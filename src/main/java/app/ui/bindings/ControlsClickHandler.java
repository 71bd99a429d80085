/*
 * Handles clicks on the center controls with a mode fixed at construction. Both branches work
 * through view.F, typed as a PlaybackPresenter, and the cast branch compares view.i0 with
 * PlayerState.CONNECTED to choose its path.
 */
package app.ui.bindings;

import android.view.View;

import androidx.media3.exoplayer.source.preload.f_2;

import cast.PlayerState;
import app.controls.ControlsBuilder;
import ui.MediaId;
import app.player.PlayerController;
import app.player.menu.BaseMenu;
import app.player.menu.PlaybackPresenter;
import com.jwplayer.ui.views.CenterControlsView;

/**
 * Click listener for the center controls: mode 0 starts playback, any other mode
 * handles the cast button (disconnect dialog when connected, casting menu otherwise).
 */
public final class ControlsClickHandler implements View.OnClickListener {

    public final CenterControlsView view;
    public final int mode;

    public ControlsClickHandler(CenterControlsView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                PlaybackPresenter uiState = view.F;
                ((PlayerController) uiState.analytics).playWithReason();
                // resetController runs only after the play request has been made.
                uiState.resetController();
                break;
            default:
                if (view.i0 == PlayerState.CONNECTED) {
                    // A new dialog is built for each click, each holding the same presenter until
                    // it detaches.
                    new CastDisconnectDialog(view.getContext(), view.F).show();
                } else {
                    ControlsBuilder.CastMenuListener listener = (ControlsBuilder.CastMenuListener) view.F.playlistAdapter;
                    BaseMenu menu = listener.outer.controlsByType.get(MediaId.CASTING_MENU);
                    // The menu is handed to the main handler rather than acted on inline, so the
                    // work runs on a later pass of that handler's looper. A missing CASTING_MENU
                    // entry passes null into f_2.
                    listener.outer.mainHandler.post(new f_2(menu, 6));
                }
                break;
        }
    }
}
