/*
 * Tracks the firing state of each cue point for the current playlist item and schedules a player
 * message at each cue's start, so listeners are told when playback reaches it. onCaptions loads a
 * fresh set of cue points from the item's metadata, cancels old messages and schedules the new
 * ones. onAdBreak reschedules and fires any cue marked QUEUED, and onSeek decides which cues
 * become QUEUED. All methods share the state map and the message list, and positions are resolved
 * through the active provider's player.
 */
package playback.cues;

import android.os.Looper;

import androidx.media3.exoplayer.PlayerMessage;

import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;

import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;

import app.playback.hls.PlayerApi;

import app.playback.PlaybackSession;
import messages.CuePointMessage;

import app.playlist.CuePoint2;

import app.provider.ProviderManager;
import app.provider.ProviderSource;

import app.events2.AdBreakListener;
import app.events2.CaptionsListener;
import listeners.CuePointListener;
import app.events2.SeekEvent;

import ads.AdIndexedItem;
import ads.AdRatio;

import core.MediaPlayer;

import core.AdContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Class to track and schedule firing {@link CuePoint2}
 */
public final class CuePointScheduler implements AdContext.Listener, AdBreakListener, CaptionsListener,
        SeekEvent {

    /**
     * NOT_FIRED until reached, QUEUED when a seek lands inside the cue's window, FIRED once
     * listeners have been notified.
     */
    public enum CuePointState {
        NOT_FIRED,
        QUEUED,
        FIRED
    }

    /**
     * Keyed by cue point, so a cue that appears twice in the metadata keeps a single entry under
     * whatever equality CuePoint2 defines.
     */
    public HashMap<CuePoint2, CuePointState> cuePointStates;

    public boolean started;

    public ProviderSource positionSource;

    /**
     * Every message sent to the player is kept here so it can be cancelled before cue points are
     * replaced or rescheduled.
     */
    public ArrayList<PlayerMessage> scheduledMessages;

    /**
     * Copy-on-write, so notification iterates a snapshot and listeners may add or remove
     * themselves during a callback; duplicates are ignored.
     */
    public CopyOnWriteArraySet<CuePointListener> listeners;

    public CuePointScheduler(SeekEventDispatcher seekDispatcher, PlayerEventDispatcher playDispatcher,
                             PlaylistEventDispatcher playListDispatcher,
                             ProviderManager providerManager) {
        this.cuePointStates = new HashMap<>();
        this.listeners = new CopyOnWriteArraySet<>();
        this.started = false;
        this.scheduledMessages = new ArrayList<>();
        playDispatcher.addListener(PlaybackEventType.PLAY, this);
        playListDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        seekDispatcher.addListener(SeekEventType.SEEK, this);
        // Stored as a ProviderSource, but scheduleAll casts it back to ProviderManager, so it must
        // stay one.
        this.positionSource = providerManager;
    }

    @Override
    public void onSeek(AdRatio adRatio) {
        // Replacing values of existing keys is not a structural change, so updating while
        // iterating keySet does not throw.
        for (CuePoint2 cuePoint : cuePointStates.keySet()) {
            cuePointStates.put(cuePoint, CuePointState.NOT_FIRED);
        }
        for (CuePoint2 cuePoint : cuePointStates.keySet()) {
            // Example: a seek to 30 marks a cue spanning 25 to 40 as QUEUED, and it fires on the
            // next onAdBreak.
            if (adRatio.ratio >= cuePoint.startTime && adRatio.ratio <= cuePoint.endTime) {
                cuePointStates.put(cuePoint, CuePointState.QUEUED);
            }
        }
    }

    /**
     * Callers cancel earlier messages first, otherwise each cue would end up with two. Cues are
     * skipped while the active provider has no player.
     */
    public void scheduleAll() {
        if (cuePointStates != null) {
            for (CuePoint2 cuePoint1 : cuePointStates.keySet()) {
                PlayerApi playerApi = ((ProviderManager) positionSource).activeProvider;
                if (((app.playback.hls.PlayerController) playerApi).player != null) {
                    PlaybackSession session = (PlaybackSession) ((app.playback.hls.PlayerController) playerApi).player;
                    // start time is in seconds, the player position in milliseconds
                    int cuePointPosition = (int) (cuePoint1.startTime * 1000);
                    CuePointMessage cuePointMessage =
                            new CuePointMessage(firedCue -> fireCuePoint(firedCue), cuePoint1);
                    // Because the message is not deleted after delivery, it fires again whenever
                    // playback passes that position again. The callback runs on the main thread.
                    PlayerMessage scheduledMessage = session.exoPlayer.createMessage(cuePointMessage)
                            .setPosition(cuePointPosition)
                            .setLooper(Looper.getMainLooper())
                            .setDeleteAfterDelivery(false)
                            .send();
                    scheduledMessages.add(scheduledMessage);
                }
            }
        }
    }

    /**
     * The state is set to FIRED before listeners are notified; listeners receive no argument
     * identifying the cue.
     */
    public void fireCuePoint(CuePoint2 cuePoint) {
        int cueId = cuePoint.cueId;
        cuePointStates.put(cuePoint, CuePointState.FIRED);
        // run callbacks on listeners
        for (CuePointListener cuePointListener : listeners) {
            cuePointListener.onCuePointFired();
        }
    }

    @Override
    public void onCaptions(AdIndexedItem adIndexedItem) {
        started = false;
        List<CuePoint2> cuePoints = adIndexedItem.item.externalMetadata;
        // Old messages are cancelled before new cue points are stored, so cues from the previous
        // item cannot fire.
        cuePointStates.clear();
        // remove all messages from the player
        for (PlayerMessage scheduledMessage : scheduledMessages) {
            scheduledMessage.cancel();
        }
        // clear the list
        scheduledMessages.clear();
        if (cuePoints != null && cuePoints.size() > 0) {
            for (CuePoint2 cuePoint : cuePoints) {
                cuePointStates.put(cuePoint, CuePointState.NOT_FIRED);
            }
        } else {
            // With no cue points the map stays empty and nothing is scheduled.
            return;
        }
        // schedule those messages just added
        scheduleAll();

    }

    @Override
    public void onAdBreak() {
        started = true;
        // cancel the messages of the previous play, so each cue point is scheduled once
        for (PlayerMessage scheduledMessage : scheduledMessages) {
            scheduledMessage.cancel();
        }
        scheduledMessages.clear();
        scheduleAll();
        // fire cue points queued while seeking
        if (cuePointStates != null) {
            for (CuePoint2 cue : cuePointStates.keySet()) {
                if (cuePointStates.get(cue) == CuePointState.QUEUED) {
                    fireCuePoint(cue);
                }
            }

        }
    }

    @Override
    public void setPlayer(MediaPlayer mediaPlayer) {

    }
}
