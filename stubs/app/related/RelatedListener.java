// Stand-in for the video-player SDK's receiver of a loaded related feed (missing from the tree): the
// feed's response handlers hand it the playlist items they read.
package app.related;

import java.util.List;

import app.playlist.PlaylistItem;

public interface RelatedListener {
    void appendItems(List<PlaylistItem> items);
}
