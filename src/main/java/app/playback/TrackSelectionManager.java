/*
 * Holds the video quality levels, audio renditions and caption choices for one media item. It
 * applies selections to a PlaybackSession and reports them to the JavaScript side through the
 * holder's JsEventDispatcher. selectTrack routes on track type: 0 for video, 1 for audio, 2 for
 * captions. updateAudioTracks rebuilds the audio list from player formats and publishes it as an
 * audioTracks event, reposting itself through handler while the player has no audio format yet.
 * host is cast to PlaybackSession at every use.
 */
package app.playback;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;

import captions.CaptionSelector;
import core.ContextHolder;
import locale.LanguageUtils;
import app.media.track.MediaRendition;
import ad.parser.TrackListParser;

import com.welbefen.iitsafalta.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import ad.json.QualityLevelMapper;
import media.track.VideoQuality;
import media.MediaItemHolder;
import player.bridge.JsEventDispatcher;
import settings.ParcelableSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackSelectionManager {
    /**
     * Any MediaSessionHandle that is not a PlaybackSession throws ClassCastException on first use.
     */
    public MediaSessionHandle host;
    public MediaItemHolder jsBridge;
    public CaptionSelector captionSelector;
    public Handler handler;
    public final String mediaId;
    public boolean audioReady = false;

    public LinkedList<VideoQuality> qualityLevels = new LinkedList<>();
    public LinkedList<MediaRendition> audioTrackList = new LinkedList<>();
    /**
     * Slot 0 holds the video playlist position sent to the session. Slot 1 holds the audio index.
     * -1 means nothing has been selected yet.
     */
    public int[] selectedIndexes = new int[]{-1, -1};

    public final String autoLabel;
    public final String unknownLabel;
    public QualityLevelMapper levelSerializer = new QualityLevelMapper();
public TrackListParser trackSerializer = new TrackListParser();
    /**
     * A format whose codecs value equals an entry here is left out of audioTrackList.
     */
    public static final ArrayList<String> excludedCodecs = new ArrayList<String>() {
        {
            add("opus");
        }
    };

    /**
     * At 2 or more, updateAudioTracks publishes even when the player reports no audio format,
     * instead of rescheduling.
     */
    public int audioFormatRetries = 0;

    /**
     * The first quality, in list order, matches when its width equals format.width, its height
     * equals format.height and its bitrate equals format.averageBitrate. If that is zero or less,
     * format.peakBitrate is used
     * instead. Returns null when nothing matches.
     */
    public final VideoQuality findQualityForFormat(Format format) {
        for (VideoQuality quality : this.qualityLevels) {
            if (quality.width == format.width && quality.height == format.height) {
                int bitrate = quality.bitrate;
                // fall back to the second bitrate field when the first one is unset
                int formatBitrate = format.averageBitrate;
                // Example: a format with averageBitrate -1 and peakBitrate 2500000 matches a
                // 1280x720 quality whose bitrate is 2500000.
                if (formatBitrate <= 0) {
                    formatBitrate = format.peakBitrate;
                }

                if (bitrate == formatBitrate) {
                    return quality;
                }
            }
        }

        return null;
    }

    /**
     * Types other than 0, 1 and 2 do nothing. Out-of-range video and caption indexes are ignored.
     * An audio index outside audioTrackList throws IndexOutOfBoundsException.
     */
    public final void selectTrack(int trackType, int index) {
        VideoQuality quality;
        int trackIndex;
        // A video index at or past qualityLevels.size() falls into the else branch. No check there
        // matches type 0, so nothing happens.
        if (trackType == 0 && this.qualityLevels.size() > index) {
            // The session is given the quality's playlistPosition, not its list index.
            trackIndex = this.qualityLevels.get(index).playlistPosition;
            ((PlaybackSession) this.host).setSelectedTrack(0, trackIndex);
            selectedIndexes[0] = trackIndex;
            LinkedList<VideoQuality> levels = this.qualityLevels;
            MediaItemHolder bridgeHolder = this.jsBridge;
            String id = this.mediaId;

            // Each string argument is wrapped in single quotes. With id abc and index 2 the call
            // gets 'qualityChanged', 'abc', the levels JSON array and "2". The index sent is the
            // list index.
            JSONArray levelsJson = QualityLevelMapper.qualityLevelsToJson(levels);
            JsEventDispatcher dispatcher = bridgeHolder.jsEvaluator;
            String eventName = String.format("'%s'", "qualityChanged");
            String quotedId = String.format("'%s'", id);
            String levelsArg = levelsJson.toString();
            String indexArg = String.valueOf(index);
            dispatcher.triggerEventWithArgs(eventName, quotedId, levelsArg, indexArg);
            // With a playlistPosition of -1 the event has still fired, but setQuality is skipped.
            if (trackIndex != -1) {
                quality = this.qualityLevels.get(index);
                bridgeHolder = this.jsBridge;
                bridgeHolder.setQuality(id, false, quality, "API");
                return;
            }
        } else {
            if (trackType == 1) {
                int idx = 0;
                trackIndex = index;
                List < Format > tracks = ((PlaybackSession)this.host).getTracks(1);
                MediaRendition track = this.audioTrackList.get(index);
                // Example: a format with language "en" and sampleMimeType "audio/mp4a-latm"
                // matches a rendition with language "en" and groupId "mp4a-latm".
                // updateAudioTracks builds groupIds the same way.
                while (idx < tracks.size()) {
                    Format format = tracks.get(idx);
                    // The session's track index is found by matching language and groupId, not by
                    // list position, because audioTrackList can leave out formats. With no match,
                    // index is passed through unchanged. format.sampleMimeType must be non-null.
                    if (Objects.equals(track.language, format.language) && Objects.equals(track.groupId, format.sampleMimeType.replace("audio/", ""))) {
                        trackIndex = idx;
                        break;
                    }
                    idx++;
                }

                ((PlaybackSession) this.host).setSelectedTrack(1, trackIndex);
                // Stores the audioTrackList index, which can differ from the format position just
                // sent to the session.
                this.selectedIndexes[1] = index;
                return;
            }
            if (trackType == 2) {
                CaptionSelector selector = this.captionSelector;
                // Caption indexes outside 0 to captions.size() - 1 are dropped without any
                // notification.
                if (index >= 0) {
                    if (index < selector.captions.size()) {
                        selector.selectedIndex = index;

                        PlaybackSession session;
                        // index 0 is the "off" entry
                        if (index == 0) {
                            ((PlaybackSession) selector.player).subtitlesEnabled = false;
                            selector.selectedLabel = ((Context) selector.contextHolder.context).getString(R.string.jwplayer_off);
                            session = (PlaybackSession) selector.player;
                            session.setSelectedTrack(2, -1);
                        } else {
                            // Caption indexes missing from trackMapping become -1 and are sent to
                            // the session as such.
                            selector.selectedTrack = (Integer) selector.trackMapping.getOrDefault(index, -1);
                            selector.selectedLabel = ((ParcelableSettings) selector.captions.get(index)).language;
                            session = (PlaybackSession) selector.player;
                            trackIndex = selector.selectedTrack;
                            session.setSelectedTrack(2, trackIndex);
                            session = (PlaybackSession) selector.player;
                            // Subtitles are switched on only after the track is selected. The off
                            // branch switches them off before clearing the track.
                            session.subtitlesEnabled = true;
                        }

                        int selectedIndex = selector.selectedIndex;
                        // The listener hears the caption index in both the off and track cases.
                        selector.captionsListener.sendCaptionsChanged(selectedIndex);
                    }
                }
            }
        }
    }

    /**
     * selected starts at 0 and becomes the position of the first format whose bitrates, sample
     * rate, id, label, codecs, MIME type and language all equal the player's current audio format.
     * With no current format or no match it stays 0.
     */
    public final void updateAudioTracks(List<Format> formats) {
        int selected = 0;
        Format currentFormat = ((PlaybackSession) this.host).exoPlayer.getAudioFormat();
        if (currentFormat != null) {
            for (int i = 0; i < formats.size(); i++) {
                Format localFormat = formats.get(i);
                if (localFormat.averageBitrate == currentFormat.averageBitrate && localFormat.peakBitrate == currentFormat.peakBitrate
                        && localFormat.sampleRate == currentFormat.sampleRate
                        && Util.areEqual(localFormat.id, currentFormat.id) && Util.areEqual(localFormat.label, currentFormat.label)
                        && Util.areEqual(localFormat.codecs, currentFormat.codecs) && Util.areEqual(localFormat.sampleMimeType, currentFormat.sampleMimeType) && Util.areEqual(localFormat.language, currentFormat.language)) {
                    selected = i;
                    break;
                }
            }
        }
        // Publishes when a current audio format exists or enough retries have passed. Otherwise
        // the else branch posts a retry 200 ms later.
        if (((PlaybackSession) this.host).exoPlayer.getAudioFormat() != null || this.audioFormatRetries >= 2){
        ((PlaybackSession) this.host).selectedAudioTrack = selected;
        this.selectedIndexes[1] = selected;
        // The list is rebuilt from scratch on every publish, so renditions from earlier calls
        // never linger.
        this.audioTrackList.clear();
        for (int index = 0; index < formats.size(); index++) {
            Format format = formats.get(index);
            String trackName = format.label;
            // The name falls back in this order: format.label, the language name for
            // format.language, format.id, then unknownLabel.
            if(trackName == null) {
                if (format.language != null) {
                    trackName = LanguageUtils.getDisplayName(format.language, unknownLabel);
                } else {
                    trackName = format.id;
                    if (trackName == null) {
                        trackName = unknownLabel;
                    }
                }
            }
            // Only the format at selected is marked default, and every rendition is marked
            // autoselect. sampleMimeType must be non-null here.
            MediaRendition rendition = new MediaRendition(trackName, format.language, format.sampleMimeType.replace("audio/", ""), index == selected,true);
            // Excluded renditions are still built but never added, so later list positions shift
            // down relative to formats.
            if (!excludedCodecs.contains(format.codecs)) {
                this.audioTrackList.add(rendition);
            }

        }
            List renditions = (List) this.audioTrackList;
            MediaItemHolder bridgeHolder = this.jsBridge;
            String id = this.mediaId;

            JSONArray tracksJson = null;
            if (renditions != null) {
                tracksJson = new JSONArray();

                for (Iterator iterator = renditions.iterator(); iterator.hasNext(); ) {
                    MediaRendition track = (MediaRendition) iterator.next();
                    JSONObject trackJson;
                    // A null rendition becomes a JSON null element.
                    if (track == null) {
                        trackJson = null;
                    } else {
                        trackJson = new JSONObject();

                        // putOpt skips null values, so a rendition with no language has no
                        // language key.
                        try {
                            trackJson.putOpt("name", track.name);
                            trackJson.putOpt("language", track.language);
                            trackJson.putOpt("groupid", track.groupId);
                            trackJson.putOpt("defaulttrack", track.isDefaultTrack);
                            trackJson.putOpt("autoselect", track.isAutoSelect);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    tracksJson.put(trackJson);
                }
            }

            JsEventDispatcher dispatcher = bridgeHolder.jsEvaluator;
            // Arguments are 'audioTracks', the quoted media id, the tracks JSON array and
            // selectedIndexes[1] as a string.
            String eventName = String.format("'%s'", "audioTracks");
            String quotedId = String.format("'%s'", id);
            String tracksArg = tracksJson.toString();
            int selectedIndex = this.selectedIndexes[1];
            String indexArg = String.valueOf(selectedIndex);
            dispatcher.triggerEventWithArgs(eventName, quotedId, tracksArg, indexArg);
        }
        else {
            // the player has no audio format yet; try again shortly
            Handler retryHandler = this.handler;
            retryHandler.postDelayed(new androidx.media3.exoplayer.drm.j_2(12, this, formats), 200L);
        }
    }

    /**
     * Both labels are read once from environment.context, which must be a Context.
     */
    public TrackSelectionManager(MediaSessionHandle bridge, MediaItemHolder jsBridge, String mediaId, CaptionSelector capSelector, ContextHolder environment,Handler handler) {
        this.captionSelector = capSelector;
        this.host = bridge;
        this.jsBridge = jsBridge;
        this.mediaId = mediaId;
        this.autoLabel = ((Context) environment.context).getString(R.string.jwplayer_auto);
        unknownLabel = ((Context) environment.context).getString(R.string.jwplayer_unknown_audiotrack);
        this.handler = handler;
    }
}
