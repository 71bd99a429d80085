// Stand-in for the SDK's media source helpers (missing from the tree), written from their callers:
// the media3 item for a playlist item (its address, id, title and description, its captions of
// kind 1 as subtitles), and the HTTP data source factory with the item's headers, the SDK user
// agent and the redirect setting, feeding the bandwidth meter when one is given.
package source;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import app.playback.UserAgent;
import app.playlist.PlaylistItem;

import java.util.ArrayList;
import java.util.Map;

import settings.ParcelableSettings;

public final class MediaSourceHelper {
    private MediaSourceHelper() {
    }

    public static MediaItem toMediaItem(PlaylistItem item) {
        ArrayList<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        if (item.getCaptions() != null) {
            for (ParcelableSettings caption : item.getCaptions()) {
                if (caption.getSortOrder() == 1 && caption.label != null) {
                    subtitles.add(SubtitleConfigs.toSubtitleConfiguration(caption));
                }
            }
        }
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(item.title)
                .setDescription(item.description)
                .build();
        return new MediaItem.Builder()
                .setUri(item.mediaUrl)
                .setMediaId(item.mediaId != null ? item.mediaId : MediaItem.DEFAULT_MEDIA_ID)
                .setTag(item)
                .setMediaMetadata(metadata)
                .setSubtitleConfigurations(subtitles)
                .build();
    }

    public static DefaultDataSourceFactory buildDataSourceFactory(Context context, Map<String, String> headers,
            DefaultBandwidthMeter bandwidthMeter, boolean allowCrossProtocolRedirects) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(UserAgent.buildUserAgent(context))
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setTransferListener(bandwidthMeter);
        if (headers != null) {
            httpFactory.setDefaultRequestProperties(headers);
        }
        return new DefaultDataSourceFactory(context, bandwidthMeter, httpFactory);
    }
}
