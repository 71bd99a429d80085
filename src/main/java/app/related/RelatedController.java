package app.related;

import android.content.Context;


import ad.json.PlaylistItemMapper;

import config.FeedSettings;

import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;

import app.events.PlaybackEventHandler;

import app.events2.CaptionsListener;
import app.events2.ErrorEvent;
import app.events2.ItemEndListener;

import app.model.ItemChange;

import app.playerhost.ServiceHolder;

import app.playlist.PlaylistItem;

import util.NetworkUtils;

import events.PlaybackEventType;
import events.PlaylistEventType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.SAXParserFactory;

import ads.AdError2;
import ads.AdErrorSimple;
import ads.AdIndexedItem;
import ads.IdItemList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;

import java.io.StringReader;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import net.norvivia.JsonObjectRequest;
import net.norvivia.StringRequest;

/**
 Requests the related feed as playlist items play and dispatches the playlist or discovery items to listeners,
 reporting the feed analytics events.
 */
public final class RelatedController implements ErrorEvent, CaptionsListener, ItemEndListener, RelatedListener {

    // Set once a related feed request has been launched
    public boolean fetching;
    // Registered item listeners
    public final ArrayList listeners;
    // Current related feed items
    public List<PlaylistItem> relatedItems;
    public JSONObject feedData;
    // Shared instance id for feed shown and feed click events for analytics purposes.
    public String feedShownId = "";
    // Feed URL used when neither the item nor the settings give a related file
    public String fallbackUrl;
    /**
     * May be null; supplies the fallback related file and the feed behavior.
     */
    public FeedSettings feedSettings;
    // Last requested related feed URL
    public String currentUrl;
    // Current dispatched mode to distinguish playlist and discovery modes
    public String mode;
    /**
     * Set by onPlaylist; onPlaylistItem reads it without a null check.
     */
    public List<PlaylistItem> playlistItems;
    // Set when the last playlist item is reached before a related feed request was made
    public boolean lastItemReached = false;
    // Handles feed request errors
    public FeedErrorHandler errorHandler;
    public PlaybackEventBuilder analytics;
    public PlaylistItem currentItem;
    public final Context context;
    public PlaybackEventHandler reporter;
    /**
     * Stored by reportFeedShown and reused by reportFeedClick.
     */
    public String reason;
    /**
     * Media ids, or media URLs when the id is null, of items played in the current playlist.
     */
    public final HashSet seenIds = new HashSet();
    public final PlayerEventDispatcher eventBus;
    public final PlaylistEventDispatcher playlistBus;

    public RelatedController(Context appContext, PlayerEventDispatcher dispatchLogic, PlaylistEventDispatcher dispatchTree, PlaybackEventHandler eventHandler, PlaybackEventBuilder playbackEventBuilder) {
        // default value replaced when feed items arrive
        this.relatedItems = new ArrayList<PlaylistItem>();
        fetching = false;
        this.context = appContext;
        this.eventBus = dispatchLogic;
        this.playlistBus = dispatchTree;
        this.reporter = eventHandler;
        this.analytics = playbackEventBuilder;
        listeners = new ArrayList();
        mode = "playlist";
        this.errorHandler = new FeedErrorHandler(this, eventHandler);
    }

    /**
     * A null list or an empty seen set returns the input as is. Example: seen {a, b} with [a, b,
     * c] gives [c]. With [a, b] every item is seen, so the set is cleared and the full list
     * returned, letting the feed repeat rather than go empty.
     */
    public final List<PlaylistItem> filterSeen(List<PlaylistItem> list) {
        if (list == null || seenIds.isEmpty()) return list;

        ArrayList<PlaylistItem> available = new ArrayList<>();
        for (PlaylistItem item : list) {
            String id = item.mediaId;
            if (id != null && seenIds.contains(id)) continue;

            // If the id is null, we check the media URL.
            if (item.mediaId == null && seenIds.contains(item.mediaUrl)) continue;
            available.add(item);
        }
        if (available.isEmpty()) {
            // all items seen. reset
            seenIds.clear();
            return list;
        }
        return available;
    }

    @Override
    public final void onCaptions(AdIndexedItem ev) {
        // Marks the playing item as seen so filterSeen drops it from later related lists.
        PlaylistItem playlistItem = ev.item;
        if (playlistItem.mediaId != null) {
            seenIds.add(playlistItem.mediaId);
        } else {
            seenIds.add(playlistItem.mediaUrl);
        }
        String relatedfile = playlistItem.recommendations;

        // With no recommendations on the item and no feed settings, nothing happens: no advance and no
        // request.
        if (relatedfile != null || this.feedSettings != null) {
            if (relatedfile == null) {
                relatedfile = this.feedSettings.file;
            }

            // Every MEDIAID is replaced by the item media id, e.g. "feeds/MEDIAID.json" with id
            // "abc" becomes "feeds/abc.json".
            if (relatedfile != null && relatedfile.contains("MEDIAID") && playlistItem.mediaId != null) {
                relatedfile = relatedfile.replace("MEDIAID", playlistItem.mediaId);
            }

            // The index is zero-based, so with 3 items, index 2 is the last.
            if (this.playlistItems.size() == ev.index + 1) {
                // Last playlist item: show the related items if a feed was already requested, else wait for the feed
                if (this.fetching) {
                    showDiscoveryPlaylist(this.relatedItems);
                } else {
                    this.lastItemReached = true;
                }
            } else {
                // Move on to the next playlist item in playlist mode
                try {
                    // An exception here or from a listener is swallowed and ends the loop for the
                    // remaining listeners; the feed request below still runs.
                    this.currentItem = this.playlistItems.get(ev.index + 1);
                    this.mode = "playlist";
                    ItemChange feed = new ItemChange(6, this.currentItem, this.mode);
                    Iterator iterator = this.listeners.iterator();

                    while (iterator.hasNext()) {
                        ItemsListener listener = (ItemsListener) iterator.next();
                        listener.onItemChanged(feed);
                    }
                } catch (Exception ignored) {
                }
            }
            // Request the related feed unless a request was already made
            if (!this.fetching) {
                // Only one request per playlist, since fetching is reset only by onPlaylist.
                if (relatedfile != null && relatedfile.isEmpty() == false) {
                    if (relatedfile.startsWith("//")) {
                        relatedfile = "https:" + relatedfile;
                    }

                    this.loadRelatedFile(relatedfile);
                } else if (this.fallbackUrl != null && this.fallbackUrl.isEmpty() == false) {
                    String fallback = this.fallbackUrl;
                    this.loadRelatedFile(fallback.startsWith("//") ? "https:" + fallback : fallback);
                } else {
                    // fetching stays false here, so each later item retries and warns again.
                    PlaybackEventHandler handler = this.errorHandler.reporter;
                    handler.dispatch(PlaybackEventType.WARNING, new AdErrorSimple("Related file URI unavailable"));
                }
            }
        }
    }

    @Override
    public final void onError(AdError2 ev) {
        // After a player error this controller stops receiving error and playlist events, so no
        // further feeds are requested.
        this.eventBus.removeListener(PlaybackEventType.ERROR, this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST, this);
    }

    /**
     * Requests the related feed. Checks the file extension to request an XML feed or a JSON feed
     * @param url related feed URL
     */
    public final void loadRelatedFile(String url) {
        // kept for the feed analytics events
        this.currentUrl = url;
        // Set before sending, so a failed request still blocks further requests until the next
        // playlist.
        this.fetching = true;
        Request<?> req;
        RequestQueue queue = ServiceHolder.getService(context);
        String extension;
        // The extension runs from the last dot to the end, query included: "feed.xml?x=1" gives
        // ".xml?x=1" and counts as XML. Without a dot, the contains check keeps the null extension
        // from being read.
        if (url.contains(".")) {
            extension = url.substring(url.lastIndexOf("."));
        } else {
            extension = null;
        }
        boolean isXML = url.contains(".") && extension.contains(".xml");

        // method 0 is a GET request
        if (isXML) {
            // The XML feed is read item by item into playlist items.
            req = new StringRequest(0, url, response -> {
                FeedParser parser = new FeedParser();
                try {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    factory.newSAXParser().parse(new InputSource(new StringReader(response)), parser);
                } catch (Exception e) {
                    this.errorHandler.reporter.reportWarning(302003, "Error code: 302003 Related malformed URL");
                    return;
                }
                this.errorHandler.listener.appendItems(parser.items == null ? new ArrayList<>() : parser.items);
            }, this.errorHandler::handleError);
        } else {
            // The JSON feed carries its playlist and the feed data sent back with the analytics.
            req = new JsonObjectRequest(0, url, null, json -> {
                this.feedData = json.optJSONObject("feedData");
                JSONArray playlist = json.optJSONArray("playlist");
                this.errorHandler.listener.appendItems(playlist == null ? new ArrayList<>() : NetworkUtils.playlistItemMapper().parsePlaylist(playlist));
            }, this.errorHandler::handleError);
        }
        req.setShouldRetryConnectionErrors(true);
        queue.add(req);
    }

    /**
     * Used to send analytics that notify when the user clicks on a feed item
     * @param ui indicates the location of the feed click
     * @param page indicates the feed page
     * @param relatedItems items shown in the feed
     * @param target related item target of the feed click
     * @param viewable indicates if feed was viewable at the moment
     */
    public final void reportFeedClick(String ui, int page, List<PlaylistItem> relatedItems, PlaylistItem target, boolean viewable) {
        // The reason and shown id come from the latest reportFeedShown, pairing the click with
        // that shown event.
        String reason = this.reason;
        PlaybackEventBuilder builder = this.analytics;
        String mode = this.mode;
        JSONObject feedData = this.feedData;
        String relatedUrl = this.currentUrl;
        String shownId = this.feedShownId;
        JSONObject object = new JSONObject();
        PlaylistItemMapper mapper = NetworkUtils.playlistItemMapper();
        try {
            object.put("mode", mode);
            object.put("feedData", feedData);
            object.put("feedShownId", shownId);
            object.put("itemsShown", mapper.playlistToJson(relatedItems));
            object.put("page", page);
            object.put("reason", reason);
            object.put("ui", ui);
            object.put("viewable", viewable);
            object.put("target", mapper.itemToJson(target));
            // One-based position; a target not in the list reports 0.
            object.put("index", relatedItems.indexOf(target) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.logger.log("feedClick", PlaybackEventBuilder.withRelatedFile(relatedUrl, object));
    }

    /**
     * Used to send analytics that notify when the user sees the related feed
     * @param reason reason the feed is shown
     * @param ui indicates the location of the feed
     * @param page indicates the feed page
     * @param relatedItems items shown in the feed
     * @param viewable indicates if feed was viewable at the moment
     * @param autoTimer autoplay timer value reported with the event
     */
    public final void reportFeedShown(String reason, String ui, int page, List<PlaylistItem> relatedItems, boolean viewable, int autoTimer) {
        this.reason = reason;
        // A fresh id per shown event: the UUID without hyphens, first 12 hex characters.
        String shownId = (UUID.randomUUID().toString()).replaceAll("-", "").substring(0, 12);
        this.feedShownId = shownId;
        PlaybackEventBuilder builder = this.analytics;
        String mode = this.mode;
        JSONObject feedData = this.feedData;
        String relatedUrl = this.currentUrl;
        JSONObject object = new JSONObject();
        PlaylistItemMapper mapper = NetworkUtils.playlistItemMapper();
        try {
            object.put("mode", mode);
            object.put("feedData", feedData);
            object.put("feedShownId", shownId);
            object.put("itemsShown", mapper.playlistToJson(relatedItems));
            object.put("page", page);
            object.put("reason", reason);
            object.put("autoTimer", autoTimer);
            object.put("ui", ui);
            object.put("viewable", viewable);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.logger.log("feedShown", PlaybackEventBuilder.withRelatedFile(relatedUrl, object));
    }

    /**
     * Used to dispatch discovery items changed event to listeners containing discoveryPlaylist
     * and dispatch relatedItem 0 change for immediate playback
     * @param playlistItems received feed items
     */
    public final void showDiscoveryPlaylist(List<PlaylistItem> playlistItems) {
        // After filtering, an empty or null list reports 302602 and returns with mode and current
        // item unchanged.
        this.relatedItems = filterSeen(playlistItems);

        if (this.relatedItems == null || this.relatedItems.size() <= 0) {
            this.errorHandler.reporter.reportWarning(302602, "Error code: 302602 Related playlist returned is empty");
            return;
        }
        this.currentItem = this.relatedItems.get(0);
        this.mode = "discovery";
        List<PlaylistItem> discoveryPlaylist = this.relatedItems;
        ItemChange feed = new ItemChange(6, this.currentItem, this.mode);
        List<PlaylistItem> items = discoveryPlaylist;
        // discovery playlist tracking analytics
        PlaybackEventBuilder builder = this.analytics;
        JSONObject feedData = this.feedData;

        String eventName;
        eventName = "playlist";
        JSONObject object = new JSONObject();
        PlaylistItemMapper mapper = NetworkUtils.playlistItemMapper();

        try {
            object.put("playlist", mapper.playlistToJson(discoveryPlaylist));
            object.put("feedData", feedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged with no related file, before listeners are notified.
        builder.logger.log(eventName, PlaybackEventBuilder.withRelatedFile(null, object));
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            // Each listener gets the new list first, then the item to play next.
            ItemsListener listener = (ItemsListener) iterator.next();
            listener.onItemsChanged(items);
            listener.onItemChanged(feed);
        }

    }

    /**
     * Used to send analytics that notify when the feed related UI is hidden or shown
     * @param method how the feed was opened or closed
     * @param open indicates if the feed is shown
     */
    public final void reportFeedVisibility(String method, boolean open) {
        boolean autoplay;
        FeedSettings relatedSettings = this.feedSettings;
        if (relatedSettings != null) {
            String behavior = relatedSettings.onComplete;
            // autoplay is true only for the behavior "autoplay"; a null behavior or null settings
            // give false.
            autoplay = (behavior == null ? "none" : behavior).equals("autoplay");
        } else {
            autoplay = false;
        }

        if (!open) {
            // Closing clears the shown id, so clicks report an empty id until the next shown
            // event.
            this.feedShownId = "";
        }

        PlaybackEventBuilder builder = this.analytics;
        List<PlaylistItem> items = this.relatedItems;
        JSONObject feedData = this.feedData;
        String relatedfile = this.currentUrl;
        JSONObject object = new JSONObject();

        try {
            object.put("visible", open);
            object.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Feed URL, items, autoplay and feed data are sent only when opening.
        if (open) {
            PlaylistItemMapper mapper = NetworkUtils.playlistItemMapper();
            try {
                object.put("feed", relatedfile);
                object.put("items", mapper.playlistToJson(items));
                object.put("autoplay", autoplay);
                object.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String obj = PlaybackEventBuilder.withRelatedFile(relatedfile, object);
        builder.logger.log(open ? "open" : "close", obj);
    }

    /**
     * Resets the feed state for a newly loaded playlist
     * @param ev playlist event holding the playlist items
     */
    @Override
    public final void onItemEnd(IdItemList ev) {
        // A new playlist resets seen ids, related items and both flags, so its items trigger a
        // fresh feed request.
        this.playlistItems = ev.items;
        this.seenIds.clear();
        this.relatedItems.clear();
        this.fetching = false;
        this.lastItemReached = false;
    }

    /**
     * Used to append items to existing related items or show discovery playlist after a feed fetch completes and dispatches appended feed to listeners
     * @param playlistItems received feed items
     */
    public final void appendItems(List<PlaylistItem> playlistItems) {
        // If the last item was reached before the feed arrived, the feed is shown at once as the
        // discovery playlist.
        if (this.lastItemReached) {
            this.showDiscoveryPlaylist(playlistItems);
        } else {
            List<PlaylistItem> previous = this.relatedItems;
            if (previous != null) {
                previous.clear();
            }
            List<PlaylistItem> current = this.relatedItems;
            current.addAll(playlistItems);
            List<PlaylistItem> filtered = filterSeen(playlistItems);
            // relatedItems ends up holding the filtered list, not the appended copy.
            this.relatedItems = filtered;
            List<PlaylistItem> feed = filtered;
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ItemsListener listener = (ItemsListener) iterator.next();
                // Only paged listeners are told about appended items; plain ItemsListener
                // instances are skipped.
                if (listener instanceof PagedItemsListener) {
                // allow discovery playlist items to append
                ((PagedItemsListener) listener).onItemsAppended(feed);
            }
            }
        }

    }

    /**
     * Listener interface that represents a consumer of related items list changes.
     */
    public interface PagedItemsListener extends ItemsListener {
        void onItemsAppended(List<PlaylistItem> items);
    }
    /**
     * Listener interface that represents a consumer of playlist or discovery items list changes.
     */
    public interface ItemsListener {
        // callback interface
        /**
         * Event called when the discovery items list changes
         *
         * @param items the changed items
         */
        void onItemsChanged(List<PlaylistItem> items);

        /**
         * Event called to dispatch the item to play next together with the feed mode
         *
         * @param change the target item and the feed mode
         */
        void onItemChanged(ItemChange change);
    }

}
