/*
 * Dispatches a click by mode, casting the container to a ControlbarView for mode 0 and to a
 * MenuView otherwise. A wrong pairing throws ClassCastException on click.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import app.player.PlayerController;
import app.player.PlayerListener;
import app.player.menu.PlayerViewModel;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.MenuView;

/**
 * Click listener for the control bar (seek to the segment position when enabled)
 * and the menu view (hide the menu).
 */
public final class SettingsClickHandler implements View.OnClickListener {

    public final ViewGroup container;
    public final int mode;

    public SettingsClickHandler(ViewGroup container, int mode) {
        this.container = container;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ControlbarView playerController = (ControlbarView) container;
                PlayerViewModel videoPlayer = playerController.F;
                Boolean hasData = videoPlayer.isDvr.getValue();
                // A null isDvr counts as false, so the seek happens only when the value is known
                // and true.
                boolean hasListData = hasData != null ? hasData : false;
                if (hasListData) {
                    PlayerListener player = videoPlayer.player;
                    // chapterSegment must hold a value whenever isDvr is true, since end is read
                    // without a null check. With end 3600.0, the player seeks to 3600.
                    double targetPosition = videoPlayer.chapterSegment.getValue().end;
                    ((PlayerController) player).seekTo(targetPosition);
                }
                break;
            default:
                MenuView menuView = (MenuView) container;
                // Only the visibility flag is cleared here, unlike the ViewClickHandler menu
                // branch, which also calls f() afterwards.
                menuView.a.setVisible(Boolean.FALSE);
                break;
        }
    }
}
