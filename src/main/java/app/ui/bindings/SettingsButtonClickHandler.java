package app.ui.bindings;

import android.view.View;

import androidx.media3.exoplayer.source.preload.f_2;

import app.controls.ControlsBuilder;
import ui.MediaId;
import app.player.menu.BaseMenu;
import app.player.menu.PlayerViewModel;
import com.jwplayer.ui.views.ControlbarView;

/**
 * Click listener for the control bar: mode 0 opens the settings menu, any other
 * mode toggles the view model's boolean state.
 */
public final class SettingsButtonClickHandler implements View.OnClickListener {

    public final ControlbarView view;
    public final int mode;

    public SettingsButtonClickHandler(ControlbarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ControlbarView toggleButton = view;
                ControlsBuilder.SettingsMenuListener capDataSource = toggleButton.F.settingsMenuListener;
                BaseMenu data = capDataSource.outer.controlsByType.get(MediaId.SETTINGS_MENU);
                // This is posted to the main handler, so the settings menu opens after this click
                // returns.
                capDataSource.outer.mainHandler.post(new f_2(data, 6));
                break;
            default:
                ControlbarView playPauseControl = view;
                PlayerViewModel videoPlayer = playPauseControl.F;
                // isFullscreen must hold a value, because unboxing null throws. The inverse of the
                // current value is applied, then the interaction is recorded.
                boolean isRewinding = !videoPlayer.isFullscreen.getValue().booleanValue();
                videoPlayer.playerInstance.setFullscreen(isRewinding);
                videoPlayer.resetController();
                break;
        }
    }
}
