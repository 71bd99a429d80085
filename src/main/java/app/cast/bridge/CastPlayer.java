/*
 * Connects a JavaScript page to a cast session. Each @JavascriptInterface command posts work to
 * `handler` and returns at once, while each query blocks on a HandlerCall until `handler` produces
 * its value. `loadMedia` attaches a new CastTimeListener and CastSessionState to a remote client.
 * It then merges the client's tracks with the player's captions into a caption menu that starts
 * with "off", and sends that menu with the selected index. `seekTask`, `session` and `pendingLoad`
 * are shared by `seek`, SeekResultCallback and `onAdBreak`. `setPlayer` must have stored a
 * MediaPlayer before `loadMedia` or `getItems` run, since both cast `mediaManager` to it.
 */
package app.cast.bridge;

import android.os.Handler;
import android.util.SparseLongArray;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.p1_2;
import androidx.appcompat.widget.t1_2;

import app.events2.AdBreakEndEvent;
import app.events2.AdBreakListener;
import app.events2.AdBreakStartEvent;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SeekRangeEventDispatcher;
import app.event.dispatch.TypedListener;
import app.webview.DisposableWebView;

import ad.json.PlaylistItemMapper;
import ad.json.TextTrackJson;

import ads.AdCode;
import ads.AdCount;

import cast.CaptionsBridge;

import castconfig.CastSettings;

import castsession.CastContext;
import castsession.CastSession;

import com.google.android.gms.cast.MediaTrack;
import com.google.common.base.MoreObjects;

import concurrency.HandlerCall;

import events.AdEventType;
import events.PlaybackEventType;
import events.SeekEventType;

import core.AdContext;

import core.MediaPlayer;

import remote.RemoteClient;

import seeking.SeekRequest;

import settings.ParcelableSettings;

import support.Checks;

import preconditions.ThreadCheck;

import playerevents.RangeEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastPlayer implements AdContext.Listener, AdBreakEndEvent, AdBreakStartEvent, AdBreakListener {
    /**
     * Holds the last scheduled seek so that the next `seek` call can remove it from `handler`
     * before it runs.
     */
    public SeekTask seekTask;
    public CastSessionState castState;
    public boolean pendingLoad;
    /**
     * Time listener for the current remote client. `loadMedia` replaces it, and `seek` and
     * SeekResultCallback toggle its `paused` flag.
     */
    public CastTimeListener session;
    public AdContext mediaManager;
    public final CastContext player;
    public final CastStateSender listener;
    public final Handler handler;
    public final PlaylistItemMapper trackConverter;
    public final CaptionTrackMapper converter;
    public final TypedListener<SeekEventType> startEvents;
    public final TypedListener<SeekEventType> endEvents;
    public final TypedListener<RangeEventType> trackHolder;
    public final CaptionsBridge timeSource;
    public final CastSettings castSettings;

    /**
     * Seeks the current session's remote client when it runs on `handler`, and does nothing if
     * there is no session or no media session.
     */
    public final class SeekTask implements Runnable {
        public final double position;
        public final CastPlayer owner = CastPlayer.this;

        public SeekTask(double position) {
            this.position = position;
        }

        @Override // java.lang.Runnable
        public final void run() {
            RemoteClient remoteMediaClient;
            CastSession castSession = CastPlayer.this.player.getSessionManager().getCurrentSession();
            if (castSession != null) {
                remoteMediaClient = castSession.getRemoteClient();
            } else {
                remoteMediaClient = null;
            }
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                // The cast to long binds before the multiplication, so the fraction is dropped: a
                // position of 12.7 becomes 12, then 12000.
                remoteMediaClient.seek(new SeekRequest((long) this.position * 1000L, 1, null)).addStatusListener(new SeekResultCallback(this));
            }
        }
    }

    /**
     * Must run on the main thread, as the check inside the client's lock requires. An end of 0
     * falls back to the stream duration: start 5000 with rangeEnd 0 and duration 60000 gives
     * {start=5000, end=60000}.
     */
    public static HashMap getPlaybackRange(RemoteClient remoteMediaClient) {
        long start = remoteMediaClient.getLiveRangeStart();
        long rangeEnd;
        synchronized (remoteMediaClient.lock) {
            ThreadCheck.checkMainThread("Must be called from the main thread.");
            rangeEnd = remoteMediaClient.channel.getLiveRangeEnd();
        }
        long end = rangeEnd == 0 ? remoteMediaClient.getStreamDuration() : rangeEnd;
        HashMap hashMap = new HashMap();
        hashMap.put("start", Long.valueOf(start));
        hashMap.put("end", Long.valueOf(end));
        return hashMap;
    }

    /**
     * Returns 0 with no remote client. It returns the stream duration when the live range starts
     * at 0 and the duration is non-negative. Otherwise it returns the negated window end minus
     * start if that exceeds 120 in absolute value, else -1. For example, start 1000 and end 1300
     * give -300, while start 1000 and end 1100 give -1.
     */
    public final long getStreamOffset() {
        long end;
        CastSession castSession = this.player.getSessionManager().getCurrentSession();
        RemoteClient remoteMediaClient = castSession != null ? castSession.getRemoteClient() : null;
        if (remoteMediaClient == null) {
            return 0L;
        }
        long duration = remoteMediaClient.getStreamDuration();
        if (remoteMediaClient.getLiveRangeStart() == 0 && duration >= 0) {
            return duration;
        }
        HashMap range = getPlaybackRange(remoteMediaClient);
        end = (Long) range.get("end");
        long window = end - ((Long) range.get("start")).longValue();
        if (Math.abs(window) > 120) {
            return -window;
        }
        return -1L;
    }

    /**
     * Registers this object for AD_BREAK_START and AD_BREAK_END ad events and for PLAY playback
     * events. The task holding `disposableWebView` is posted last, after every field is assigned.
     */
    public CastPlayer(CastContext player, CastStateSender listener, Handler handler, PlaylistItemMapper trackConverter, CaptionTrackMapper converter, SeekEventDispatcher startEvents, SeekEventDispatcher endEvents, AdEventDispatcher adEventDispatcher, SeekRangeEventDispatcher trackHolder, PlayerEventDispatcher videoEventDispatcher, CaptionsBridge timeSource, DisposableWebView disposableWebView, CastSettings castSettings) {
        this.player = player;
        this.listener = listener;
        this.handler = handler;
        this.trackConverter = trackConverter;
        this.converter = converter;
        this.startEvents = startEvents;
        this.endEvents = endEvents;
        this.trackHolder = trackHolder;
        adEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        videoEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        this.timeSource = timeSource;
        this.castSettings = castSettings;
        handler.post(new androidx.media3.exoplayer.source.preload.a_2(6, this, disposableWebView));
    }

    /**
     * `loadMedia` and `getItems` later cast this value to MediaPlayer.
     */
    @Override
    public final void setPlayer(MediaPlayer mediaPlayer) {
        this.mediaManager = mediaPlayer;
    }

    /**
     * Must run with `mediaManager` already set, since it reads the player's `playbackState`
     * without a null check.
     */
    public final void loadMedia(RemoteClient remoteMediaClient) {
        CastTimeListener timeListener = this.session;
        // Unregisters the previous time listener from both listener lists of its own client, so
        // only the new listener receives updates.
        if (timeListener != null) {
            RemoteClient previousClient = timeListener.remotePlayer;
            ThreadCheck.checkMainThread("Must be called from the main thread.");
            previousClient.listeners.remove(timeListener);
            timeListener.remotePlayer.removeProgressListener(timeListener);
        }
        new Checks();
        this.session = new CastTimeListener(remoteMediaClient, this.listener, this.startEvents, this.endEvents, this.mediaManager);
        this.castState = new CastSessionState(this, this.converter, this.timeSource);
        List list = new ArrayList();
        // A missing media info or a missing track list leaves an empty list.
        if (remoteMediaClient.getMediaInfo() != null && remoteMediaClient.getMediaInfo().tracks != null) {
            list = remoteMediaClient.getMediaInfo().tracks;
        }
        long[] activeTrackIds = new long[0];
        if (remoteMediaClient.getMediaStatus() != null && remoteMediaClient.getMediaStatus().activeTrackIds != null) {
            activeTrackIds = remoteMediaClient.getMediaStatus().activeTrackIds;
        }
        CastSessionState castState = this.castState;
        List captions = new ArrayList();
        MediaPlayer mediaPlayer = (MediaPlayer) this.mediaManager;
        List<ParcelableSettings> playerCaptions = mediaPlayer.playbackState.captionCues;
        if (playerCaptions != null) {
            captions = playerCaptions;
        }
        // When the remote media has no tracks, MediaTracks are built from the player's captions
        // whose sort order is 1. Captions the mapper maps to null are skipped.
        if (list.isEmpty()) {
            CaptionTrackMapper captionTrackMapper = castState.captionMapper;
            list = new ArrayList();
            for (int i = 0; i < captions.size(); i++) {
                MediaTrack mediaTrack = null;
                ParcelableSettings caption = (ParcelableSettings) captions.get(i);
                if (caption.getSortOrder() == 1) {
                    mediaTrack = captionTrackMapper.toMediaTrack(caption);
                }
                if (mediaTrack != null) {
                    ((ArrayList) list).add(mediaTrack);
                }
            }
        }
        int size = captions.size();
        // `positions` maps a menu index to the matching track's `a` value. Captions size is only
        // the initial capacity.
        castState.positions = new SparseLongArray(size);
        ArrayList menuCaptions = new ArrayList();
        // The "off" entry always takes menu index 0, which is why `selected` starts at 0.
        ParcelableSettings.Builder offBuilder = new ParcelableSettings.Builder();
        offBuilder.label = "off";
        offBuilder.sortOrder = 1;
        offBuilder.language = "Off";
        offBuilder.setDefaultFlag(false);
        menuCaptions.add(new ParcelableSettings(offBuilder));
        int trackCount = list.size();
        int selected = 0;
        for (int t = 0; t < trackCount; t++) {
            MediaTrack mediaTrack = (MediaTrack) list.get(t);
            // `untyped` is 1 when `contentType` is null and CaptionTrackMapper.isVttUrl rejects
            // the track's `c` value.
            int untyped = mediaTrack.d == null && !CaptionTrackMapper.isVttUrl(mediaTrack.c) ? 1 : 0;
            String contentType = mediaTrack.d;
            ParcelableSettings caption;
            // Use the caption stored with the track, an existing player caption with the same name, or a new one
            resolve: {
                // Only tracks whose `contentType` is null or "text/vtt", and whose `untyped` is 0,
                // produce a caption. All others get null and stay out of the menu.
                if (!(contentType != null && !"text/vtt".equals(contentType)) && untyped == 0) {
                    JSONObject customData = mediaTrack.j;
                    if (customData != null) {
                        // A parseable "captionJson" object is used directly. A JSONException is
                        // printed and falls through to matching by name.
                        JSONObject captionJson = customData.optJSONObject("captionJson");
                        if (captionJson != null) {
                            try {
                                caption = TextTrackJson.parseTrack(captionJson);
                                break resolve;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    String name = mediaTrack.e;
                    if (name == null) {
                        // When `e` is null, the name comes from `f`, and "Unknown CC" is used if
                        // both are null.
                        name = MoreObjects.firstNonNull(mediaTrack.f, "Unknown CC");
                    }
                    Iterator it = captions.iterator();
                    while (it.hasNext()) {
                        caption = (ParcelableSettings) it.next();
                        boolean equals = name.equals(caption.language);
                        String label = caption.label;
                        // The first player caption whose language equals the name, or whose label
                        // is "subs:" plus the name, is reused as the same object. This lets the
                        // `indexOf` below find it in the menu.
                        if ((label != null && label.equals("subs:".concat(name))) || equals) {
                            break resolve;
                        }
                    }
                    List roles = mediaTrack.h;
                    // A track whose roles include "forced_subtitle" gets the default flag set.
                    boolean forced = roles != null ? roles.contains("forced_subtitle") : false;
                    ParcelableSettings.Builder builder = new ParcelableSettings.Builder();
                    builder.label = "subs:".concat(String.valueOf(name));
                    builder.language = name;
                    builder.setDefaultFlag(forced);
                    builder.sortOrder = 1;
                    caption = new ParcelableSettings(builder);
                } else {
                    caption = null;
                }
            }
            if (caption != null) {
                if (activeTrackIds != null) {
                    // `selected` becomes the index this caption is about to take. If several
                    // tracks match an active id, the last one wins.
                    for (int k = 0; k < activeTrackIds.length; k++) {
                        if (activeTrackIds[k] == mediaTrack.a) {
                            selected = menuCaptions.size();
                        }
                    }
                }
                // The mapping is added before the caption, so the menu size equals the new entry's
                // index. With only "off" present, the first caption maps index 1 to its track's
                // `a` value.
                castState.positions.append(menuCaptions.size(), mediaTrack.a);
                menuCaptions.add(caption);
            }
        }
        int captionIndex = mediaPlayer.playbackState.captionIndex;
        // A `captionIndex` of 0 or less, or one past the captions list, yields null, so the
        // selection from the active tracks stands. A valid caption missing from the menu gives
        // `indexOf` -1, which is clamped to 0 ("off").
        ParcelableSettings current = (captionIndex <= 0 || captionIndex >= captions.size()) ? null : (ParcelableSettings) captions.get(captionIndex);
        if (current != null) {
            selected = Math.max(0, menuCaptions.indexOf(current));
        }
        // The same index that goes out with the list is stored as `activeIndex`.
        castState.mediaFactory.sendCaptionsList(selected, menuCaptions);
        this.castState.activeIndex = selected;
        this.handler.post(new androidx.media3.exoplayer.offline.c_2(this, 3));
        this.listener.bridge.e("playerInstance.plugins.casting.".concat("loadComplete();"), true, true);
        // The state update with 4 is skipped when `castSettings.silent` is set.
        if (!this.castSettings.silent) {
            this.listener.sendState(4);
        }
        // Consumed once by onAdBreak, the PLAY listener.
        this.pendingLoad = true;
    }

    /**
     * Reacts only when the code is 2.
     */
    @Override
    public final void onAdBreakStart(AdCode adCode) {
        if (adCode.code == 2) {
            pause();
        }
    }

    @Override
    public final void onAdBreakEnd(AdCount adCount) {
        // This is the counterpart of the break start: a count of 2 posts `play`.
        if (adCount.count == 2) {
            play();
        }
    }

    @JavascriptInterface
    public final void mute(boolean muted) {
        // The session is read when the task runs, not when JavaScript calls, so a session that
        // ends in between makes the task a no-op.
        this.handler.post(() -> {
            CastSession castSession = player.getSessionManager().getCurrentSession();
            if (castSession != null) {
                castSession.setMute(muted);
            }
        });
    }

    @JavascriptInterface
    public final void next() {
        this.handler.post(new p1_2(this, 3));
    }

    @JavascriptInterface
    public final void pause() {
        this.handler.post(() -> {
            CastSession castSession = player.getSessionManager().getCurrentSession();
            if (castSession != null) {
                castSession.getRemoteClient().pause();
            }
        });
    }

    @JavascriptInterface
    public final void play() {
        this.handler.post(new t1_2(this, 3));
    }

    @JavascriptInterface
    public final long getCurrentTime() {
        // The position in whole seconds from `getPosition`, with the sign dropped.
        return Math.abs(getPosition());
    }

    @JavascriptInterface
    public final long getDuration() {
        // Blocks the calling thread until `handler` runs the lambda. Milliseconds are truncated to
        // seconds, so 95400 gives 95, and there is 0 without a session.
        return ((Long) new HandlerCall(this.handler, () -> {
            CastSession castSession = player.getSessionManager().getCurrentSession();
            return castSession == null ? 0L : castSession.getRemoteClient().getStreamDuration() / 1000L;
        }).await()).longValue();
    }

    @JavascriptInterface
    public final long getItems() {
        return ((Integer) new HandlerCall(this.handler, () -> {
            // Counts the player's `playbackState.audioTracks` list, with 0 when it is null. The
            // Integer result is widened to long.
            List playlist = ((MediaPlayer) mediaManager).playbackState.audioTracks;
            return playlist == null ? 0 : playlist.size();
        }).await()).intValue();
    }

    @JavascriptInterface
    public final long getPosition() {
        return ((Long) new HandlerCall(this.handler, () -> {
            CastSession castSession = player.getSessionManager().getCurrentSession();
            return castSession == null ? 0L : castSession.getRemoteClient().getStreamPosition() / 1000L;
        }).await()).longValue();
    }

    @JavascriptInterface
    public final double getVolume() {
        return ((Double) new HandlerCall(this.handler, () -> {
            CastSession castSession = player.getSessionManager().getCurrentSession();
            // Volume reads as 0.0 without a session.
            return castSession == null ? 0.0 : castSession.getVolume();
        }).await()).doubleValue();
    }

    @JavascriptInterface
    public final boolean isMuted() {
        return ((Boolean) new HandlerCall(this.handler, () -> {
            CastSession castSession = player.getSessionManager().getCurrentSession();
            return castSession != null && castSession.isMute();
        }).await()).booleanValue();
    }

    @Override
    public final void onAdBreak() {
        // Clearing the flag after posting makes repeated PLAY events between two loads post
        // ControllerRunnable(this, 1) only once.
        if (this.pendingLoad) {
            this.handler.post(new ControllerRunnable(this, 1));
            this.pendingLoad = false;
        }
    }

    @JavascriptInterface
    public final void seek(double position) {
        // Debounces seeks: any pending task is removed and the new one waits 100 ms, so calls
        // within that window end in a single seek to the last position.
        this.handler.removeCallbacks(this.seekTask);
        this.seekTask = new SeekTask(position);
        this.handler.postDelayed(this.seekTask, 100L);
        // Requires a prior `loadMedia`, since `session` is dereferenced here. SeekResultCallback
        // clears the flag again.
        this.session.paused = true;
    }

    @JavascriptInterface
    public final void setCastMediaItem(String str, int index, long startTime, boolean autoplay) {
        this.handler.post(new MediaLoadRunnable(this, str, autoplay, index, startTime));
    }

    @JavascriptInterface
    public final void stop() {
        // `stop` posts ControllerRunnable with 0, while `onAdBreak` posts it with 1.
        this.handler.post(new ControllerRunnable(this, 0));
    }

    @JavascriptInterface
    public final void volume(double level) {
        this.handler.post(new PlaybackRateRunnable(this, level));
    }
}
