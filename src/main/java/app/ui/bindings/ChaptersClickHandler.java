/*
 * Each mode expects a different ConstraintLayout subclass as the layout. Mode 0 expects
 * CenterControlsView, mode 1 ChaptersView, and any other mode ControlbarView. The cast happens on
 * click, so pairing a mode with the wrong view throws ClassCastException then, not when the
 * handler is built.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import md.ChaptersMenu;
import app.controls.ControlsBuilder;
import ui.MediaId;
import app.player.PlayerController;
import app.player.menu.PlaybackViewModel;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlbarView;

/**
 * Click listener for the center controls (seek backward), the chapters view
 * (close and resume playback) and the control bar's chapters button.
 */
public final class ChaptersClickHandler implements View.OnClickListener {

    public final ConstraintLayout layout;
    public final int mode;

    public ChaptersClickHandler(ConstraintLayout layout, int mode) {
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                CenterControlsView view = (CenterControlsView) layout;
                ((PlayerController)view.F.analytics).seekBackward();
                break;
            case 1:
                ChaptersView chaptersView = (ChaptersView) layout;
                PlaybackViewModel videoPlayer = chaptersView.F;
                // The menu is hidden first and play is requested afterwards. This is the same
                // order used when a chapter row is clicked.
                videoPlayer.setVisible(Boolean.FALSE);
                ((PlayerController) videoPlayer.player).play();
                break;
            default:
                ControlbarView controlbar = (ControlbarView) layout;
                // The listener's outer builder holds the menus, keyed by MediaId.
                ControlsBuilder builder = ((ControlsBuilder.ChaptersMenuListener) controlbar.F.chaptersProvider).outer;
                // containsKey makes a builder with no CHAPTERS entry yield null, and the null
                // check then turns the click into a no-op. A registered entry that is not a
                // ChaptersMenu would throw on the cast.
                ChaptersMenu menu = (ChaptersMenu) (builder.controlsByType.containsKey(MediaId.CHAPTERS) ? builder.controlsByType.get(MediaId.CHAPTERS) : null);
                if(menu != null) {
                    menu.open();
                }
                break;
        }
    }
}
