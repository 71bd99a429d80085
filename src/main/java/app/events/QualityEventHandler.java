/*
 * Extends the event bridge, raw-typed, for the QualityEventType contract. Before an AdListCount
 * payload is dispatched, each item whose index is -1 gets its index filled in by matching its
 * bitrate against the playlist's qualityLevels. The playlist field is assigned from outside. While
 * it is null, and for other payload types, data passes through unchanged.
 */
package app.events;

import android.os.Handler;

import app.event.dispatch.EventDispatcher;

import app.webview.DisposableWebView;

import ad.parser.QualityEventMapper;

import ads.AdListCount;

import app.playback.TrackSelectionManager;

import events.QualityEventType;

import events.AdEvent2;

import media.track.VideoQuality;

public final class QualityEventHandler extends EventHandler {
    /**
     * Not set by the constructor; stays null until assigned, and while null no indexes are
     * resolved.
     */
    public TrackSelectionManager playlist;

    public QualityEventHandler(Handler handler, Handler mainHandler,
                               DisposableWebView webView, QualityEventMapper bridge, EventDispatcher[] subscribers) {

        super(handler, mainHandler, webView,
                "QualityEventHandler", QualityEventType.class, bridge, subscribers);
    }

    @Override
    public final void dispatch(Enum event, AdEvent2 data) {
        // Throws ClassCastException for any constant that is not a QualityEventType, since the raw
        // base type allows any enum.
        QualityEventType qualityEvent = (QualityEventType) event;

        if (data instanceof AdListCount) {
            TrackSelectionManager playlist = this.playlist;
            if (playlist != null) {
                AdListCount legacyEvent = (AdListCount) data;
                for (int i = 0; i < legacyEvent.items.size(); i++) {
                    VideoQuality videoQuality = legacyEvent.items.get(i);
                    if (videoQuality.index == -1) {
                        TrackSelectionManager manager = this.playlist;

                        int bitrate = videoQuality.bitrate;
                        int index = -1;
                        // The first level with an equal bitrate wins; with no match the index
                        // stays -1. Example: item bitrate 800000 against levels (index 0, 400000)
                        // and (index 1, 800000) gives index 1.
                        for (int j = 0; j < manager.qualityLevels.size(); j++) {
                            VideoQuality quality = manager.qualityLevels.get(j);
                            if (quality.bitrate == bitrate) {
                                index = quality.index;
                                break;
                            }
                        }
                        // The item is rebuilt through a Builder copy and written back into the
                        // same list, so subscribers see the resolved index.
                        VideoQuality.Builder videoQuality2 = new VideoQuality.Builder(videoQuality);
                        videoQuality2.index = index;

                        legacyEvent.items.set(i, new VideoQuality(videoQuality2));
                    }
                }
            }
        }

        super.dispatch(qualityEvent, data);
    }
}
