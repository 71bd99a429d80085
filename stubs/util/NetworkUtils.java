// Stand-in for the video-player SDK's static helper that hands out its JSON mappers and reads the
// common fields of the web player's ad events, reads the screen's orientation, and gives the OM SDK's
// script (missing from the tree).
package util;

import ad.json.AdvertisingMapper;
import ad.json.ControlVisibilityJson;
import ad.json.ImaSourceJson;
import ad.json.PlayerConfigMapper;
import ad.json.MediaItemJson;
import ad.json.PlaylistItemMapper;
import ad.json.RelatedMapper;
import ad.json.TextTrackJson;
import ad.json.VastAdJson;
import android.app.Activity;
import android.content.res.Resources;

import app.media.model.TagHolder;
import metadata.ExternalMetadataHelper;

import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;

import requests.RequestHolder;

public final class NetworkUtils {
    public static PlaylistItemMapper playlistItemMapper() {
        return new PlaylistItemMapper(new ImaSourceJson(), new MediaItemJson(), new TextTrackJson(),
                new ExternalMetadataHelper(), new VastAdJson());
    }

    public static PlayerConfigMapper configMapper() {
        return new PlayerConfigMapper(playlistItemMapper(), new RelatedMapper(), new AdvertisingMapper(),
                new ControlVisibilityJson());
    }

    /** Ad clients by code (1..3): the web player's own, the IMA SDK and IMA DAI, as the tree names them. */
    private static final String[] CLIENTS = {"VAST", "GOOGIMA_SDKS", "IMA_DAI"};
    /** Ad positions by code (1..3). */
    private static final String[] POSITIONS = {"PRE", "MID", "POST"};

    /** The code of the ad's position under "adposition"; 0 when absent or unknown. */
    public static int readPosition(JSONObject event) {
        return codeOf(POSITIONS, event.optString("adposition", ""));
    }

    /** The code of the ad client under "client"; 0 when absent or unknown. */
    public static int readCount(JSONObject event) {
        return codeOf(CLIENTS, event.optString("client", ""));
    }

    private static int codeOf(String[] names, String name) {
        String upper = name.toUpperCase(Locale.US);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(upper)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** One break of an ad schedule event. */
    public static RequestHolder parseAdBreak(JSONObject adBreak) {
        return new RequestHolder(adBreak);
    }

    /** One companion ad of a companions event, kept as its JSON text. */
    public static TagHolder parse(JSONObject companion) {
        return new TagHolder(Collections.singletonList(companion.toString()));
    }

    /**
     * The OM SDK's JavaScript service script, which the SDK ships among its resources. That script
     * is not in the tree, so there is none: the ad session then counts it as not loaded.
     */
    public static String loadOmSdkScript(Resources resources) {
        return "";
    }

    /** The rotation of the activity's display (a Surface.ROTATION_* value). */
    public static int getRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    /** The orientation the web player is told: 0 upright or upside down, 1 turned sideways. */
    public static int toOrientation(int rotation) {
        return rotation % 2;
    }
}
