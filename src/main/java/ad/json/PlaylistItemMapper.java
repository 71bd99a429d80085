/*
 * Converts single playlist entries between JSON objects and PlaylistItem, and whole playlists
 * between JSON arrays and lists. parseItem reads plain fields with defaults and passes tracks,
 * sources, ad schedule entries and IMA DAI settings to the injected mappers. It builds cue points,
 * the Widevine DRM config and the HTTP headers itself. itemToJson writes these fields back in the
 * same JSON shapes, and parsePlaylist and playlistToJson loop over these two per-item methods.
 */
package ad.json;

import app.media.model.MediaItem;
import settings.ParcelableSettings;
import config.DrmConfig;
import media.stream.MediaSource2;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import metadata.ExternalMetadataHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.playlist.CuePoint2;
import app.playlist.MediaTrack2;
import app.playlist.PlaylistItem;

/**
 * Serializes and deserializes individual playlist items.
 */
public final class PlaylistItemMapper {
    public final ImaSourceJson imaDaiMapper;
    public final MediaItemJson sourceMapper;
    public final TextTrackJson trackMapper;
    public final ExternalMetadataHelper externalMetadataMapper;
    public final VastAdJson adScheduleMapper;

    public PlaylistItemMapper(
        ImaSourceJson imaDaiMapper,
        MediaItemJson sourceMapper,
        TextTrackJson trackMapper,
        ExternalMetadataHelper externalMetadataMapper,
        VastAdJson adScheduleMapper
    ) {
        this.imaDaiMapper = imaDaiMapper;
        this.sourceMapper = sourceMapper;
        this.trackMapper = trackMapper;
        this.externalMetadataMapper = externalMetadataMapper;
        this.adScheduleMapper = adScheduleMapper;
    }

    /**
     * Returns null for null input. An entry that is not an object, or whose parse throws, is
     * printed and skipped, so the result can be shorter than the input: three entries with a bad
     * second one give two items, and later indexes shift.
     */
    public final ArrayList<PlaylistItem> parsePlaylist(JSONArray playlistJson) {
        if (playlistJson == null) {
            return null;
        }
        ArrayList<PlaylistItem> playlist = new ArrayList<>();
        for (int i = 0; i < playlistJson.length(); i++) {
            try {
                playlist.add(
                        parseItem(playlistJson.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return playlist;
    }


    /**
     * Absent strings become null, and starttime and duration default to 0. A JSONException from a
     * required nested value reaches the caller, which lets parsePlaylist drop just this item.
     */
    public final PlaylistItem parseItem(JSONObject json) throws JSONException {
        String title = json.optString("title", null);
        String description = json.optString("description", null);
        String file = json.optString("file", null);
        String image = json.optString("image", null);
        String mediaId = json.optString("mediaid", null);
        String feedId = json.optString("feedid", null);
        String recommendations = json.optString("recommendations", null);
        JSONObject rawJson = json.optJSONObject("userInfo");
        double startTime = json.optDouble("starttime", 0);
        int duration = json.optInt("duration", 0);
        ArrayList<ParcelableSettings> captions = null;
        ArrayList<MediaTrack2> sources = null;
        DrmConfig drmConfig = null;
        ArrayList<CuePoint2> externalMetadata = null;
        ArrayList<MediaItem> schedule = null;
        String scheduleUrl = null;
        MediaSource2 imaDaiSettings = null;
        HashMap<String, String> headers = null;
        if (json.has("tracks"))
            captions = trackMapper.parseTracks(json.getJSONArray("tracks"));
        if (json.has("sources")) {
            JSONArray sourcesJson = json.getJSONArray("sources");
            // This first pass only looks for Widevine DRM. Each such source requires a non-empty
            // mediaid. The last matching source decides both drmConfig and file, replacing any
            // top-level file: with two Widevine sources, the second one's URL and file win.
            for (int i = 0; i < sourcesJson.length(); i++) {
                JSONObject source = sourcesJson.getJSONObject(i);
                if (source.has("drm")) {
                    JSONObject drm = source.getJSONObject("drm");
                    if (drm.has("widevine")) {
                        if (mediaId == null || mediaId.isEmpty()) {
                            throw new JSONException("Media ID must not be null or empty when loading DRM content from JWPlayer Delivery API");
                        }
                        DrmConfig.Builder builder = new DrmConfig.Builder();
                        final JSONObject wv = drm.getJSONObject("widevine");
                        final String licenseUrl = wv.optString("url");
                        final String keySetIdString = wv.optString("keySetId");
                        builder.licenseUrl = licenseUrl;
                        // A missing keySetId comes back from optString as an empty string and is
                        // stored as null bytes. itemToJson likewise writes keySetId only for
                        // non-empty bytes, so the absence survives the round trip.
                        final byte[] keySetIdBytes = !keySetIdString.isEmpty() ?
                                keySetIdString.getBytes(StandardCharsets.UTF_8) : null;
                        builder.keySetId = keySetIdBytes;
                        drmConfig = new DrmConfig(builder);
                        file = source.getString("file");
                    }
                }
            }
            // The second pass parses every source, including the DRM ones, into the track list.
            sources = new ArrayList<>();
            for (int i = 0; i < sourcesJson.length(); i++)
                sources.add(sourceMapper.parse(sourcesJson.getJSONObject(i)));
        }
        if (json.has("externalMetadata")) {
            JSONArray metadataJson = json.getJSONArray("externalMetadata");
            if (metadataJson != null) {
                externalMetadata = new ArrayList<>();
                // Each cue needs an integer id and a startTime. endTime is optional, and optDouble
                // with no default yields NaN when it is missing.
                for (int i = 0; i < metadataJson.length(); i++) {
                    JSONObject cueJson = metadataJson.getJSONObject(i);
                    CuePoint2 cuePoint = null;
                    if (cueJson != null) {
                        int id = cueJson.getInt("id");
                        double cueStart = cueJson.getDouble("startTime");
                        double cueEnd = cueJson.optDouble("endTime");
                        cuePoint = new CuePoint2(id, cueStart, cueEnd);
                    }
                    externalMetadata.add(cuePoint);
                }
            }
        }
        if (json.has("adschedule") || json.has("schedule")) {
            schedule = new ArrayList<>();
            // The array form is looked up under adschedule first, then schedule. The object form
            // is looked up the same way, and each of its values is parsed in key iteration order.
            JSONArray ads = json.optJSONArray("adschedule");
            if (ads == null)
                ads = json.optJSONArray("schedule");

            JSONObject tags = json.optJSONObject("adschedule");
            if (tags == null)
                tags = json.optJSONObject("schedule");

            // Array entries are added first, then object values. With an adschedule array and a
            // schedule object, both sets end up in the same list.
            if (ads != null)
                for (int i = 0; i < ads.length(); i++)
                    schedule.add(adScheduleMapper.parseAd(
                            ads.getJSONObject(i)));
            if (tags != null) {
                for (Iterator it = tags.keys(); it.hasNext(); ) {
                    Object key = it.next();
                    schedule.add(adScheduleMapper.parseAd(
                            tags.getJSONObject((String)key)));
                }
            }
            // Runs only when neither key holds an object or an array, so such a schedule never
            // sets scheduleUrl.
            if (tags == null && ads == null) {
                Object schedObj = json.optString("adschedule", null);
                if (schedObj == null)
                    schedObj = json.optString("schedule");
                scheduleUrl = (String)schedObj;
            }
        }
        if (json.has("imaDaiSettings"))
            imaDaiSettings = imaDaiMapper.parse(json.getJSONObject("imaDaiSettings"));
        // Each header value is read with getString. A non-object httpheaders value throws and
        // fails the whole item.
        if (json.has("httpheaders")) {
            headers = new HashMap<>();
            JSONObject json2 = json.getJSONObject("httpheaders");
            for (Iterator it = json2.keys(); it.hasNext(); ) {
                Object key = it.next();
                headers.put((String)key, json2.getString((String)key));
            }
        }
        // The builder field names differ from the JSON keys. tracks receives the parsed sources,
        // sources receives the ad schedule, and adSchedule receives the IMA DAI settings.
        PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder();
        playlistItemBuilder.title = title;
        playlistItemBuilder.description = description;
        playlistItemBuilder.mediaUrl = file;
        playlistItemBuilder.image = image;
        playlistItemBuilder.mediaId = mediaId;
        playlistItemBuilder.feedId = feedId;
        playlistItemBuilder.tracks = sources;
        playlistItemBuilder.captions = captions;
        playlistItemBuilder.sources = schedule;
        playlistItemBuilder.adScheduleUrl = scheduleUrl;
        playlistItemBuilder.httpHeaders = headers;
        playlistItemBuilder.recommendations = recommendations;
        playlistItemBuilder.adSchedule = imaDaiSettings;
        playlistItemBuilder.startTime = startTime;
        playlistItemBuilder.externalMetadata = externalMetadata;
        playlistItemBuilder.duration = duration;
        playlistItemBuilder.drmConfig = drmConfig;
        playlistItemBuilder.rawJson = rawJson;
        return new PlaylistItem(playlistItemBuilder);
    }

    /**
     * Returns an empty object for a null item. A JSONException is printed, and the object is
     * returned holding only the keys written before it.
     */
    public final JSONObject itemToJson(PlaylistItem playlistItem) {
        JSONObject playlistObj = new JSONObject();
        if (playlistItem == null) {
            return playlistObj;
        }
        try {
            playlistObj.putOpt("title", playlistItem.title);
            playlistObj.putOpt("description", playlistItem.description);
            playlistObj.putOpt("file", playlistItem.mediaUrl);
            playlistObj.putOpt("image", playlistItem.image);
            playlistObj.putOpt("mediaid", playlistItem.mediaId);
            playlistObj.putOpt("feedid", playlistItem.feedId);
            playlistObj.putOpt("starttime", playlistItem.startTime);
            playlistObj.putOpt("duration", playlistItem.duration);
            playlistObj.putOpt("recommendations", playlistItem.recommendations);
            playlistObj.putOpt("userInfo", playlistItem.rawJson);

            // Rebuilds the single-source Widevine shape that parseItem accepts, using mediaUrl as
            // the file. When tracks is non-null, it is overwritten below by the full sources
            // array.
            if (playlistItem.drmConfig != null) {
                JSONArray sources = new JSONArray();
                JSONObject source = new JSONObject();
                JSONObject drm = new JSONObject();
                JSONObject wv = new JSONObject();
                wv.put("url", playlistItem.drmConfig.licenseUrl);
                byte[] keySetIdBytes = playlistItem.drmConfig.keySetId;
                if (keySetIdBytes != null && keySetIdBytes.length != 0) {
                    wv.put("keySetId", new String(keySetIdBytes, StandardCharsets.UTF_8));
                }
                drm.put("widevine", wv);
                source.put("drm", drm);
                source.put("file", playlistItem.mediaUrl);
                sources.put(source);
                playlistObj.putOpt("sources", sources);
            }
            if (playlistItem.tracks != null) {
                JSONArray sourcesJson = new JSONArray();
                for (MediaTrack2 track : playlistItem.tracks)
                    sourcesJson.put(sourceMapper.toJson(track));
                playlistObj.putOpt("sources", sourcesJson);
            }
            if (playlistItem.captions != null)
                playlistObj.putOpt(
                        "tracks",
                        trackMapper.toJsonArray(playlistItem.captions));
            if (playlistItem.sources != null)
                playlistObj.putOpt(
                        "adschedule",
                        adScheduleMapper.toJsonArray(playlistItem.sources));
            // A schedule URL overwrites the array written just above, because both use the
            // adschedule key.
            if (playlistItem.adScheduleUrl != null)
                playlistObj.putOpt(
                    "adschedule",
                    playlistItem.adScheduleUrl);

            if (playlistItem.httpHeaders != null) {
                JSONObject httpheaders = new JSONObject(playlistItem.httpHeaders);
                playlistObj.put("httpheaders", httpheaders);
            }
            // Always written; true exactly when the item has a mediaDrmCallback.
            playlistObj.put("useswidevine", playlistItem.mediaDrmCallback != null);

            if (playlistItem.adSchedule != null)
                playlistObj.putOpt(
                        "imaDaiSettings",
                        imaDaiMapper.toJson(playlistItem.adSchedule));
            // An empty cue list is left out. The inner try means a failing cue still appends its
            // partly filled object, and a null cue is appended as a null entry.
            if (playlistItem.externalMetadata != null && playlistItem.externalMetadata.size() > 0) {
                List<CuePoint2> cuePoints = playlistItem.externalMetadata;
                JSONArray metadataJson = null;
                if (cuePoints != null) {
                    metadataJson = new JSONArray();
                    for (CuePoint2 cuePoint : cuePoints) {
                        JSONObject cueJson = null;
                        if (cuePoint != null) {
                            cueJson = new JSONObject();
                            try {
                                cueJson.putOpt("startTime", cuePoint.startTime);
                                cueJson.putOpt("id", cuePoint.cueId);
                                cueJson.putOpt("endTime", cuePoint.endTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        metadataJson.put(cueJson);
                    }
                }
                playlistObj.putOpt(
                        "externalMetadata",
                        metadataJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playlistObj;
    }

    /**
     * Returns null for null input. Every item is appended in order, and a null item becomes an
     * empty object, so the array length equals the list size.
     */
    public final JSONArray playlistToJson(List<PlaylistItem> playlist) {
        if (playlist == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (PlaylistItem p : playlist) {
            jsonArray.put(itemToJson(p));
        }
        return jsonArray;
    }
}
