/*
 * Dispatches a click by the mode fixed at construction, casting the container to the view that
 * mode expects. Mode 0 expects a ControlbarView, mode 1 a MenuView, and any other mode a
 * PlaylistView. Mode 0 picks between two actions from the size of the model's chapterList. The
 * other two modes act directly on the clicked view's own fields, and a wrong pairing throws
 * ClassCastException on click.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.source.preload.f_2;

import app.controls.ControlsBuilder;
import ui.MediaId;
import app.player.menu.BaseMenu;
import app.player.menu.NextUpOverlay;
import app.player.menu.PlayerViewModel;
import settings.ParcelableSettings;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaylistView;

import java.util.List;

/**
 * Click listener for the control bar's settings button (menu for more than two
 * entries, otherwise a toggle), the menu view and the playlist view.
 */
public final class MenuClickHandler implements View.OnClickListener {

    public final ViewGroup container;
    public final int mode;

    public MenuClickHandler(ViewGroup container, int mode) {
        this.container = container;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ControlbarView controlbar = (ControlbarView) container;
                List<ParcelableSettings> advertising = controlbar.F.chapterList.getValue();
                // With a null list or at most two entries, the captions selector is toggled. A
                // current index of 0 selects 1, and any other index, such as 1 or 3, selects 0.
                // Three or more entries instead post the SETTINGS_MENU entry to the builder's main
                // handler.
                if (advertising == null || advertising.size() <= 2) {
                    PlayerViewModel videoPlayer = controlbar.F;
                    int selectedIndex = videoPlayer.selectedCaptionIndex;
                    videoPlayer.captionsSelector.select(selectedIndex == 0 ? 1 : 0);
                } else {
                    ControlsBuilder.SettingsMenuListener videoSource = controlbar.F.settingsMenuListener;
                    BaseMenu data = videoSource.outer.controlsByType.get(MediaId.SETTINGS_MENU);
                    videoSource.outer.mainHandler.post(new f_2(data, 6));
                }
                break;
            case 1:
                MenuView channel = (MenuView) container;
                channel.e();
                channel.C.setText(channel.W);
                channel.b.setVisible(Boolean.TRUE);
                break;
            default:
                PlaylistView state = (PlaylistView) container;
                NextUpOverlay channelListener = state.F;
                // The overlay field may be null, in which case the click does nothing. Otherwise
                // the overlay is paused with the reason "interaction".
                if (channelListener != null) {
                    channelListener.pauseOverlay("interaction");
                }
                break;
        }
    }
}
