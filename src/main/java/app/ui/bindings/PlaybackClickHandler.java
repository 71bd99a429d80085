/*
 * Handles center-control clicks by a mode fixed at construction, reading the presenter from view.F
 * in both branches.
 */
package app.ui.bindings;

import android.view.View;

import app.player.PlayerController;
import app.player.menu.PlaybackPresenter;
import com.jwplayer.ui.views.CenterControlsView;

/**
 * Click listener for the center controls: mode 0 starts playback, any other mode
 * toggles the presenter's boolean state.
 */
public final class PlaybackClickHandler implements View.OnClickListener {

    public final CenterControlsView view;
    public final int mode;

    public PlaybackClickHandler(CenterControlsView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                PlaybackPresenter presenter = view.F;
                ((PlayerController) presenter.analytics).playWithReason();
                // resetController is called only after the play request.
                presenter.resetController();
                break;
            default:
                PlaybackPresenter vodDataSource = view.F;
                // mutedState must hold a value, because unboxing null throws. Its inverse is what
                // reaches setFullscreen, so a false value requests true.
                boolean result = !vodDataSource.mutedState.getValue().booleanValue();
                vodDataSource.playerModel.setFullscreen(result);
                break;
        }
    }
}
