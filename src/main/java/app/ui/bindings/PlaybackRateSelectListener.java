/*
 * Applies a playback rate picked in a PlaybackRatesSubmenuView. The checked radio id is looked up
 * in idToItem to get a rate label. The local player gets a script call, an active cast session
 * gets a remote rate request, and selectedItem is updated last with the same label. Ids missing
 * from idToItem are ignored.
 */
package app.ui.bindings;

import android.widget.RadioGroup;

import com.jwplayer.ui.views.PlaybackRatesSubmenuView;

import app.cast.bridge.CastPlayer;
import app.cast.bridge.PlaybackRateCallback;
import app.player.PlayerController;
import app.player.menu.PlaybackSubmenu;
import casting.CastHolder;
import castsession.CastSession;
import pending.PendingCall;
import preconditions.ThreadCheck;
import remote.RemoteClient;
import remote.SetRateRequest;

public final class PlaybackRateSelectListener implements RadioGroup.OnCheckedChangeListener
{
    public final PlaybackRatesSubmenuView submenu;

    public PlaybackRateSelectListener(PlaybackRatesSubmenuView playbackRatesSubmenuView) {
        this.submenu = playbackRatesSubmenuView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        boolean casting;
        PlaybackRatesSubmenuView playbackRatesSubmenuView = this.submenu;
        int ignored = PlaybackRatesSubmenuView.g;
        if (playbackRatesSubmenuView.idToItem.containsKey(i)) {
            PlaybackSubmenu playbackSubmenu = playbackRatesSubmenuView.d;
            String str = (String) playbackRatesSubmenuView.idToItem.get(i);
            // resetController() runs even when the mapped label is null. In that case nothing else
            // happens.
            playbackSubmenu.resetController();
            if (str != null) {
                PlayerController playerController = (PlayerController) playbackSubmenu.player;
                // The label must parse as a float, or Float.parseFloat throws
                // NumberFormatException. The label "1.5" yields the script text
                // playerInstance.setPlaybackRate(1.5);.
                float parseFloat = Float.parseFloat(str);
                playerController.launcher.e(String.format("playerInstance.setPlaybackRate(%s);", Float.valueOf(parseFloat)), true, true);
                CastHolder eventBus = playerController.eventBus;
                // Casting needs both an eventBus and a true isCastAvailable(); otherwise only the
                // local player changes.
                if (eventBus == null || !eventBus.isCastAvailable()) {
                    casting = false;
                } else {
                    casting = true;
                }
                if (casting) {
                    CastPlayer castPlayer = (CastPlayer) playerController.eventBus.player;
                    CastSession session = castPlayer.player.getSessionManager().getCurrentSession();
                    // With no current session the client is null and the remote step is skipped.
                    RemoteClient mediaClient = session == null ? null : session.getRemoteClient();
                    if (mediaClient != null) {
                        double rate = parseFloat;
                        ThreadCheck.checkMainThread("Must be called from the main thread.");
                        PendingCall result;
                        // A client that is not ready gets a not-ready result instead of an
                        // enqueued SetRateRequest. PlaybackRateCallback is attached in both cases,
                        // so it receives the outcome along with the requested rate.
                        if (!mediaClient.isReady()) {
                            result = RemoteClient.createNotReadyResult();
                        } else {
                            SetRateRequest request = new SetRateRequest(mediaClient, rate);
                            result = request;
                            RemoteClient.enqueue(request);
                        }
                        PlaybackRateCallback playbackRateCallback = new PlaybackRateCallback(castPlayer, parseFloat);
                        result.addStatusListener(playbackRateCallback);
                    }
                }
                // selectedItem is set without waiting, even while the remote request is still
                // pending or has failed.
                playbackSubmenu.selectedItem.setValue(str);
            }
        }
    }
}
