/*
 * Converts a player configuration between a JSON object and a MediaRequest, in both directions.
 * parseConfig reads each known key only when it is present and sets it on a MediaRequestBuilder.
 * It passes playlist entries to the playlist mapper, the related block to RelatedMapper, the
 * uiConfig block to the controls mapper, the logo to LogoJson and advertising to the advertising
 * mapper, then builds the request. toJson writes the same fields back through the same mappers and
 * adds a fixed set of embedding keys. The sub-mappers are public, non-final fields set only by the
 * constructor, and both methods read them on every call.
 */
package ad.json;

import advertising.AdvertisingConfig;
import config.FeedSettings;
import config.MediaRequest;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.playlist.PlaylistItem;

/**
 * Serializes and deserializes player-level configuration (MediaRequest).
 * Uses injected sub-mappers for playlist items, related content, advertising, and controls.
 */
public final class PlayerConfigMapper {
    public PlaylistItemMapper playlistMapper;
    public RelatedMapper relatedMapper;
    public AdvertisingMapper advertisingMapper;
    public ControlVisibilityJson uiConfigMapper;

    public PlayerConfigMapper(
        PlaylistItemMapper playlistMapper,
        RelatedMapper relatedMapper,
        AdvertisingMapper advertisingMapper,
        ControlVisibilityJson uiConfigMapper
    ) {
        this.playlistMapper = playlistMapper;
        this.relatedMapper = relatedMapper;
        this.advertisingMapper = advertisingMapper;
        this.uiConfigMapper = uiConfigMapper;
    }

    /**
     * Requires a non-null config. Any JSONException, such as a present key of the wrong type or a
     * bad percent offset, is printed and the method returns null, so callers get either a full
     * request or nothing.
     */
    public final MediaRequest parseConfig(JSONObject config) {
        try {
            MediaRequest.MediaRequestBuilder builder = new MediaRequest.MediaRequestBuilder();
            if (config.has("pid"))
                builder.playerId = config.getString("pid");
            if (config.has("mute"))
                builder.mute = config.getBoolean("mute");
            if (config.has("useTextureView"))
                builder.useTextureView = config.optBoolean("useTextureView", false);
            if (config.has("autostart"))
                builder.autostart = config.getBoolean("autostart");
            // A value containing % is read as a percent using the digits before the first %: "75%"
            // gives nextUpOffsetPercent 75, while "7.5%" throws and makes the whole parse return
            // null. A value without % is read with getInt into nextUpOffset.
            if (config.has("nextupoffset")) {
                String nextUpOffset = config.getString("nextupoffset");
                if (nextUpOffset.contains("%")) {
                    int value;
                    try {
                        value = Integer.parseInt(nextUpOffset.substring(0, nextUpOffset.indexOf("%")));
                    } catch (NumberFormatException e) {
                        throw new JSONException("nextupoffset is not an integer percent: " + nextUpOffset);
                    }
                    builder.nextUpOffsetPercent = value;
                } else
                    builder.nextUpOffset = config.getInt("nextupoffset");
            }
            if (config.has("repeat"))
                builder.repeat = config.getBoolean("repeat");
            if (config.has("allowCrossProtocolRedirectsSupport"))
                builder.allowCrossProtocolRedirects = config.getBoolean("allowCrossProtocolRedirectsSupport");
            if (config.has("displaytitle"))
                builder.displayTitle = config.getBoolean("displaytitle");
            if (config.has("displaydescription"))
                builder.displayDescription = config.getBoolean("displaydescription");

            if (config.has("stretching"))
                builder.stretching = config.optString("stretching", null);
            if (config.has("thumbnailPreview"))
                builder.trickPlay = config.optInt("thumbnailPreview", 103);
            // Only the exact string "none" turns preload off; "auto", "metadata" or any other
            // string gives true.
            if (config.has("preload")) {
                boolean preload = !config.optString("preload", "auto").equals("none");
                builder.preload = preload;
            }
            PlaylistItem mainItem = null;
            // A string value is kept as a playlist URL and not fetched here. An array is parsed
            // item by item, and its last item becomes mainItem, whose mediaId is later passed to
            // the related parser.
            if (config.has("playlist")) {
                Object playlistObj = config.get("playlist");
                if (playlistObj instanceof String) {
                    builder.playlistUrl = config.getString("playlist");
                } else {
                    List<PlaylistItem> playlist = playlistMapper.parsePlaylist(config.getJSONArray("playlist"));
                    if (playlist.size() > 0)
                        mainItem = playlist.get(playlist.size() -1);
                    builder.playlist = playlist;
                }
            }
            // A top-level sources array with no playlist key becomes a one-item playlist that also
            // carries image, title and description. mainItem stays null here, so related gets no
            // media id.
            if (config.has("sources") && !config.has("playlist")) {
                JSONObject playlistItem = new JSONObject();
                playlistItem.put("sources",
                        config.getJSONArray("sources"));
                playlistItem.put("image",
                        config.optString("image", null));
                playlistItem.put("title",
                        config.optString("title", null));
                playlistItem.put("description",
                        config.optString("description", null));
                JSONArray playlist = new JSONArray();
                playlist.put(playlistItem);
                builder.playlist =
                        playlistMapper.parsePlaylist(playlist);
            }
            // This runs after the sources block, so when both file and sources are present without
            // a playlist, the single-file item replaces the sources-based playlist.
            if (config.has("file") && !config.has("playlist")) {
                JSONObject playlistItem = new JSONObject();
                playlistItem.put("file", config.getString("file"));
                playlistItem.put("image", config.optString("image", null));
                playlistItem.put("title", config.optString("title", null));
                playlistItem.put("description", config.optString("description", null));
                JSONArray playlist = new JSONArray();
                playlist.put(playlistItem);
                builder.playlist =
                        playlistMapper.parsePlaylist(playlist);
            }
            if (config.has("playlistIndex"))
                builder.playlistIndex = config.getInt("playlistIndex");
            // Parsed after the playlist so that mainItem is already known. It is null for a
            // playlist URL, an empty array, or a playlist built from sources or file.
            if (config.has("related")) {
                builder.related = relatedMapper.parseRelated(
                        mainItem != null
                                ? mainItem.mediaId
                                : null,
                        config.getJSONObject("related"));
            }
            if (config.has("uiConfig")) {
                builder.controls = uiConfigMapper.fromJson(
                        config.getJSONObject("uiConfig"));
            }
            if (config.has("logoView"))
                builder.logoView = LogoJson.parse(config.getJSONObject("logoView"));
            // optJSONObject yields null for a missing or non-object value, so a non-object
            // advertising entry is ignored instead of failing the parse.
            JSONObject advertisingJson = config.optJSONObject("advertising");
            if (advertisingJson != null)
                builder.advertising = advertisingMapper.parse(advertisingJson);
            List<Float> playbackRates = null;
            if (config.has("playbackRates"))
                playbackRates = parsePlaybackRates(config.getJSONArray("playbackRates"));
            boolean showPlaybackRateController = true;
            // A Boolean value only toggles whether rates are shown. Any other value must be an
            // array, and it replaces the rates read from playbackRates. Example: playbackRates
            // [0.5,1,2] with playbackRateControls false leaves builder.playbackRates unset.
            if (config.has("playbackRateControls")) {
                if (config.get("playbackRateControls") instanceof Boolean)
                    showPlaybackRateController = config.getBoolean("playbackRateControls");
                else
                    playbackRates = parsePlaybackRates(config.getJSONArray("playbackRateControls"));
            }
            // Floats are widened to doubles here, so a rate of 1.1 is stored as about
            // 1.100000023841858.
            if (playbackRates != null && showPlaybackRateController) {
                double[] playbackRatesArray = new double[playbackRates.size()];
                for (int i = 0; i < playbackRates.size(); i++)
                    playbackRatesArray[i] = playbackRates.get(i);
                builder.playbackRates = playbackRatesArray;
            }
            return builder.build();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps, in order and with duplicates, only entries stored as Double or Integer whose float
     * value lies in [0.25, 4.0]. Example: [0.5, "1", 8, 1.5] gives [0.5, 1.5]. An empty array
     * gives an empty list. Throws only if reading an element fails.
     */
    public static ArrayList<Float> parsePlaybackRates(JSONArray rates)
        throws JSONException {
        ArrayList<Float> playbackRates = new ArrayList<>();
        for (int i = 0; i < rates.length(); ++i) {
            final Object rateObject = rates.get(i);
            if (rateObject instanceof Double || rateObject instanceof Integer) {
                if ((float)rates.getDouble(i) <= 4.0F &&
                    (float)rates.getDouble(i) >= 0.25) {
                    playbackRates.add((float)rates.getDouble(i));
                }
            }
        }
        return playbackRates;
    }

    /**
     * putOpt skips null values, so unset fields leave their keys out. A JSONException is printed,
     * and the object is returned with only the keys written before the failure.
     */
    public final JSONObject toJson(MediaRequest config) {
        JSONObject jsonConfig = new JSONObject();
        try {
            // These embedding keys are written on every call, whatever the request holds.
            jsonConfig.put("mobileSdk", true);
            jsonConfig.put("backgroundLoading", true);
            jsonConfig.put("base", ".");
            jsonConfig.put("sdkplatform", "1");
            jsonConfig.put("height", "100%");
            jsonConfig.put("width", "100%");
            jsonConfig.put("cookies", false);
            jsonConfig.putOpt("pid", config.playerId);
            jsonConfig.putOpt("mute", config.mute);
            jsonConfig.putOpt("autostart", config.autostart);
            // Mirrors the parser's percent form: a nextUpOffsetPercent of 25 is written as "25%".
            // Otherwise the absolute offset is written.
            if (config.nextUpOffsetPercent == null) {
                jsonConfig.putOpt("nextupoffset", config.nextUpOffset);
            } else {
                String percent = String.valueOf(config.nextUpOffsetPercent).concat("%");
                jsonConfig.putOpt("nextupoffset", percent);
            }
            jsonConfig.putOpt("repeat", config.repeat);
            jsonConfig.putOpt("displaytitle", config.displayTitle);
            jsonConfig.putOpt("displaydescription", config.displayDescription);
            jsonConfig.putOpt("stretching", config.stretching);
            jsonConfig.putOpt("thumbnailPreview", config.trickPlay);

            Boolean preload = config.preload;
            // An unset preload is written as "auto", the same result as true.
            jsonConfig.put("preload", preload == null || preload ? "auto" : "none");

            jsonConfig.putOpt("playlist",
                    playlistMapper.playlistToJson(config.playlist));
            // A playlist URL overwrites the array written just above, because both use the
            // playlist key.
            if (config.playlistUrl != null)
                jsonConfig.putOpt("playlist", config.playlistUrl);
            jsonConfig.putOpt("playlistIndex", config.playlistIndex);
            jsonConfig.put("useTextureView", config.useTextureView);
            if (config.playbackRates != null) {
                JSONArray playbackRateArray = new JSONArray();
                for (double playbackRate : config.playbackRates)
                    playbackRateArray.put(playbackRate);
                jsonConfig.putOpt("playbackRates", playbackRateArray);
            }
            // Related Media Panel
            FeedSettings related = config.related;
            // The nested try means a failure here loses only the related fields. An object with no
            // fields is left out entirely.
            if (related != null) {
                JSONObject relatedJson = new JSONObject();
                try {
                    relatedJson.putOpt("file", related.file);
                    relatedJson.putOpt("oncomplete", related.onComplete);
                    relatedJson.putOpt("onclick", related.onClick);
                    relatedJson.putOpt("autoplaytimer", related.autoplayTimer);
                    relatedJson.putOpt("autoplaymessage", related.autoplayMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (relatedJson.length() > 0)
                    jsonConfig.putOpt("related", relatedJson);
            }
            // UiConfig
            if (config.controls != null) {
                JSONObject controlsJson =
                        uiConfigMapper.toJson(config.controls);
                // Controls that serialize to an empty object are left out.
                if (controlsJson.length() > 0)
                    jsonConfig.putOpt("uiConfig", controlsJson);
            }
            if (config.logoView != null)
                jsonConfig.putOpt("logoView",
                    LogoJson.toJson(config.logoView));
            // Advertising
            AdvertisingConfig advertising = config.advertising;
            // When advertising is null, putOpt receives null and the key is left out.
            jsonConfig.putOpt("advertising",
                advertising != null ?
                advertisingMapper.toJson(advertising) : null);
            jsonConfig.putOpt("allowCrossProtocolRedirectsSupport", config.allowCrossProtocolRedirects);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonConfig;
    }
}
