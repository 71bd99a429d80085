/*
 * A single click listener whose behaviour is selected by the mode given at construction; the
 * target must be of the type that mode casts to. Modes 1 to 3 handle search input, the next ad pod
 * item and ad skipping. Any other mode treats the target as a cast disconnect dialog.
 */
package ui.actions;

import android.text.Editable;
import android.view.View;


import textinput.SearchInput;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.VastAdsView;

import f3.i_2;

import app.controls.ControlsBuilder.CastMenuListener;

import ui.MediaId;

import app.player.menu.CastPresenter;
import app.player.menu.PlaybackPresenter;

import app.ui.bindings.CastDisconnectDialog;

import cast.PlayerState;

public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    /**
     * Chooses the switch branch in onClick; it never changes after construction.
     */
    public final int mode;

    public ViewClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                    switch (mode) {
                        // Any mode other than 1 to 3 lands here, so 0 and unknown values both act
                        // as a cast disconnect.
                        default:
                            CastDisconnectDialog dialog = (CastDisconnectDialog) target;
                            CastPresenter castPresenter = (CastPresenter)
                                    ((CastMenuListener) dialog.viewModel.playlistAdapter).outer.controlsByType.get(MediaId.CASTING_MENU);
                            if (castPresenter != null) {
                                i_2 castController = castPresenter.mediaRouter;
                                // The session is torn down only when both the router and the
                                // session manager exist. The presenter's state is then reset to
                                // disconnected with no device name, and the presenter is hidden.
                                if (castController != null && castPresenter.sessionManager != null) {
                                    i_2.disconnect(1);
                                    castPresenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
                                    castPresenter.deviceName.setValue(null);
                                    castPresenter.setVisible(false);
                                }
                            }
                            // The dialog is dismissed even when there was nothing to disconnect.
                            dialog.dismiss();
                            break;
                        case 1:
                            SearchInput searchInput = (SearchInput) target;
                            if (searchInput.input != null) {
                                Editable editable = searchInput.input.getText();
                                if (editable != null) {
                                    editable.clear();
                                }
                                // The reset runs only when an input view exists, after its text is
                                // cleared.
                                searchInput.reset();
                            }
                            break;
                        case 2:
                            PlaybackPresenter playbackPresenter = ((CenterControlsView) target).F;
                            int index = playbackPresenter.playlistIndex;
                            // Advances only when a later item exists: with adPodCount 3, index 1
                            // plays index 2, and index 2 does nothing.
                            if (index < playbackPresenter.adPodCount - 1) {
                                playbackPresenter.sessionTracker.playAt(index + 1);
                            }
                            break;
                        case 3: // asks the web player to skip the ad
                            ((VastAdsView) target).a.playerModel.webScriptSender.e("playerInstance.skipAd();", true, true);
                            break;
                    }
    }
}
