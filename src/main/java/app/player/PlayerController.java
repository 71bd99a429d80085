/*
 * Controls the web player by building JavaScript command strings for playerInstance and handing
 * each to the launcher. The ready flag follows ad break callbacks and blocks seeks during a break.
 * Seek targets are derived from the PlaybackStateTracker's duration and clamped against its
 * bufferedPosition in seekTo. loadAndPlay logs a "play" analytics event, stores a new MediaRequest
 * holding only the chosen item, and then loads and plays it.
 */
package app.player;

import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0;

import casting.CastHolder;

import util.NetworkUtils;

import player.bridge.PlaybackStateTracker;
import player.bridge.ScriptExecutor;

import ad.json.PlaylistItemMapper;

import app.playlist.PlaylistItem;

import app.related.PlaybackEventBuilder;
import app.related.RelatedController;

import ads.AdCode;
import ads.AdCount;
import ads.AdIndexedItem;

import config.MediaRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerController implements PlayerListener {
    public final androidx.activity.result.c_2 launcher;
    public final PlaybackStateTracker playerState;
    public final CastHolder eventBus;
    public final RelatedController playbackConfig;
    /**
     * Set by onAdBreakStart, cleared by onCaptions and onAdBreakEnd; seekTo sends nothing while
     * it is true.
     */
    public boolean ready = false;

    public PlayerController(ScriptExecutor launcher, PlaybackStateTracker playerState,
                            CastHolder eventBus, RelatedController playbackConfig) {
        this.launcher = launcher;
        this.playerState = playerState;
        this.eventBus = eventBus;
        this.playbackConfig = playbackConfig;
    }
    @Override
    public void onAdBreakStart(AdCode adCode) {
        ready = true;
    }
    @Override
    public void onCaptions(AdIndexedItem adIndexedItem) {
        ready = false;
    }
    @Override
    public void onAdBreakEnd(AdCount adCount) {
        ready = false;
    }
    public void pause() {
        launcher.e("playerInstance.pause(true);", true, true);
    }
    public void play() {
        launcher.e("playerInstance.play(true);", true, true);
    }
    public void seekForward() {
        PlaybackStateTracker playerModel = (PlaybackStateTracker) playerState;
        double currentTime = playerModel.bufferedPosition;
        // Target is duration plus 15. If bufferedPosition is non-negative, a negative target is
        // raised to 0; e.g. duration 30 gives 45, which seekTo caps at bufferedPosition. If
        // bufferedPosition is negative, a positive target is replaced by bufferedPosition itself.
        double forward = playerModel.duration + 15;
        if (currentTime < 0) {
            if (!(forward <= 0)) {
                forward = currentTime;
            }
        } else {
            forward = forward >= 0 ? forward : 0;
        }
        seekTo(forward);
    }
    public void seekBackward() {
        PlaybackStateTracker playerState = (PlaybackStateTracker) this.playerState;
        double currentTime = playerState.bufferedPosition;
        // Same rule as seekForward with 15 subtracted; for example, duration 10 and
        // bufferedPosition 100 give -5, which is raised to 0 and sent as
        // playerInstance.seek(0.0);.
        double rewind = playerState.duration - 15;
        if (currentTime < 0) {
            if (!(rewind <= 0)) {
                rewind = currentTime;
            }
        } else {
            rewind = rewind >= 0 ? rewind : 0;
        }
        seekTo(rewind);
    }
    public void seekTo(double position) {
        if (ready) {
            return;
        }
        // A non-negative bufferedPosition is an upper bound and a negative one a lower bound.
        // Position 45 with bufferedPosition 100 sends 45.0; position -5 with -60 sends -5.0.
        double duration = ((PlaybackStateTracker) playerState).bufferedPosition;
        if (duration < 0)
            //noinspection SuspiciousNameCombination
            duration = Math.max(position, duration);
        else {
            duration = Math.min(position, duration);
        }
        String script = String.format("playerInstance.seek(%s);", duration);
        launcher.e(script, true, true);
    }
    public void playWithReason() {
        // Lowercasing with Locale.US keeps the reason text independent of the device locale.
        String script = "playerInstance.play({'reason':'" + v0.d(2).toLowerCase(Locale.US) + "'});";
        launcher.e(script, true, true);
    }

    public void pauseWithReason(int pauseReason) {
        String reason = u0_2.d(pauseReason).toLowerCase(Locale.US);
        String script = "playerInstance.pause({'reason':'" + reason + "'});";
        launcher.e(script, true, true);
    }

    public void loadAndPlay(PlaylistItem mediaItem, int clickPosition, int autoplay) {
        PlaybackEventBuilder eventBuilder = playbackConfig.analytics;
        JSONObject relatedContent = playbackConfig.feedData;
        String relatedUrl = playbackConfig.currentUrl;
        PlaylistItemMapper jsonMapper = NetworkUtils.playlistItemMapper();
        JSONObject json = new JSONObject();
        // A JSONException is only printed, so logging still proceeds with whatever fields were
        // put.
        try {
            json.put("item", jsonMapper.itemToJson(mediaItem));
            json.put("feedData", relatedContent);
            json.put("auto", false);
            json.put("autoplaytimer", autoplay);
            json.put("position", clickPosition);
            json.put("method", "manual");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventBuilder.logger.log("play", PlaybackEventBuilder.withRelatedFile(relatedUrl, json));

        ArrayList<PlaylistItem> mediaList = new ArrayList<>();
        mediaList.add(mediaItem);

        // The tracker's config is replaced by one whose playlist holds just this item, alongside
        // the related feed settings.
        MediaRequest.MediaRequestBuilder configBuilder = new MediaRequest.MediaRequestBuilder();
        configBuilder.playlist = mediaList;
        configBuilder.related = playbackConfig.feedSettings;
        MediaRequest config = configBuilder.build();
        ((PlaybackStateTracker) playerState).config = config;

        PlaylistItemMapper itemMapper = NetworkUtils.playlistItemMapper();
        String itemJson = itemMapper.itemToJson(mediaItem).toString();

        // The load script is sent before the play script, so play applies to the newly loaded
        // item.
        String loadScript = String.format("playerInstance.load(%s);", itemJson);
        launcher.e(loadScript, true, true);
        String playScript = "playerInstance.play(true);";
        launcher.e(playScript, true, true);
    }
}
