// Stand-in for the video-player SDK's static helper that hands out its JSON mappers (missing from
// the tree).
package util;

import ad.json.ImaSourceJson;
import ad.json.MediaItemJson;
import ad.json.PlaylistItemMapper;
import ad.json.TextTrackJson;
import ad.json.VastAdJson;
import metadata.ExternalMetadataHelper;

public final class NetworkUtils {
    public static PlaylistItemMapper playlistItemMapper() {
        return new PlaylistItemMapper(new ImaSourceJson(), new MediaItemJson(), new TextTrackJson(),
                new ExternalMetadataHelper(), new VastAdJson());
    }
}
