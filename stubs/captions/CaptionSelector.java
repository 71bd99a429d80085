// Stand-in for the SDK's caption track selector of one player session (missing from the tree),
// written from its callers: PlayerController builds one per session and fills the caption menu
// (index 0 is "off") with its mapping to the session's text tracks; TrackSelectionManager applies
// a menu choice. Changes go to the page through the captions bridge, warnings through the playback
// event handler.
package captions;

import app.events.PlaybackEventHandler;
import app.playback.MediaSessionHandle;

import cast.CaptionsBridge;

import core.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;

import settings.ParcelableSettings;

public final class CaptionSelector {
    public final ContextHolder contextHolder;
    public final MediaSessionHandle player;
    public final PlaybackEventHandler warningReporter;
    public final CaptionsBridge captionsListener;
    public String selectedLabel;
    public final ArrayList<ParcelableSettings> captions = new ArrayList<>();
    /** Menu index to index in the session's text tracks. */
    public final HashMap<Integer, Integer> trackMapping = new HashMap<>();
    public int selectedIndex = 0;
    public int selectedTrack = -1;

    public CaptionSelector(ContextHolder contextHolder, MediaSessionHandle player, PlaybackEventHandler warningReporter,
            CaptionsBridge captionsListener, String selectedLabel) {
        this.contextHolder = contextHolder;
        this.player = player;
        this.warningReporter = warningReporter;
        this.captionsListener = captionsListener;
        this.selectedLabel = selectedLabel;
    }
}
