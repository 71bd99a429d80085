/*
 * Turns ad lifecycle callbacks from the IMA SDK into JavaScript event calls for a web player. Each
 * send method puts its event fields into a string map and passes that map, with an optional Ad, to
 * buildEventData. buildEventData merges them with the shared client, tag and progressUpdate fields
 * into JSON. The send method then wraps the JSON as playerInstance.trigger('eventName', json); and
 * hands the script to the bridge's target. Subclasses supply only the pod label. Callers set
 * client, tag and progressUpdate beforehand, and each payload reflects whatever those fields hold
 * at send time.
 */
package ads.ima;

import androidx.activity.result.c_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import app.dalvidex.CallbackHub;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class AdEventReporter {
    public final CallbackHub bridge;
    public String client;
    public VideoProgressUpdate progressUpdate;
    public String tag;

    public AdEventReporter(CallbackHub callbackHub) {
        this.bridge = callbackHub;
    }

    /**
     * Supplies the adposition label for the ad's pod; it is called once for each payload that
     * carries an Ad.
     */
    public abstract String getPodLabel(AdPodInfo adPodInfo);

    /**
     * Fields go in a fixed order: shared state, then ad details, then the caller's map, so a map
     * key such as position replaces the value set earlier. Any exception stops the remaining puts,
     * and the JSON built so far is still returned.
     */
    public String buildEventData(Ad ad, HashMap<String, String> hashMap) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("client", this.client);
            jSONObject.put("tag", this.tag);
            // -1.0 marks position and duration as unknown while no progress update has been
            // stored.
            jSONObject.put("position", this.progressUpdate != null ? this.progressUpdate.getCurrentTime() : -1.0d);
            jSONObject.put("duration", this.progressUpdate != null ? this.progressUpdate.getDuration() : -1.0d);
            if (ad != null) {
                String podLabel = getPodLabel(ad.getAdPodInfo());
                // Keeps only the top-level MIME type, so video/mp4 becomes video.
                String replaceAll = ad.getContentType().replaceAll("/.*", "");
                String str = ad.isLinear() ? "linear" : "non-linear";
                jSONObject.put("creativetype", replaceAll);
                jSONObject.put("linear", str);
                jSONObject.put("adtitle", ad.getTitle());
                jSONObject.put("adId", ad.getAdId());
                jSONObject.put("adposition", podLabel);
                jSONObject.put("sequence", ad.getAdPodInfo().getAdPosition());
                jSONObject.put("podCount", ad.getAdPodInfo().getTotalAds());
                jSONObject.put("universalAdIdRegistry", ad.getUniversalAdIdRegistry());
                jSONObject.put("universalAdIdValue", ad.getUniversalAdIdValue());
                jSONObject.put("adsystem", "JW Player");
            }
            if (hashMap != null) {
                for (Map.Entry next : hashMap.entrySet()) {
                    jSONObject.put((String) next.getKey(), next.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * These values replace the stored progress in the payload and are sent as strings, so 12.5 and
     * 30.0 become "12.5" and "30.0". Ad fields are left out because the Ad is null.
     */
    public final void sendAdTime(double d, double d2) {
        HashMap hashMap = new HashMap();
        hashMap.put("position", Double.toString(d));
        hashMap.put("duration", Double.toString(d2));
        CallbackHub callbackHub = this.bridge;
        String eventData = buildEventData((Ad) null, hashMap);
        // Yields e.g. trigger('adTime', {...}); which is prefixed with playerInstance. before it
        // is dispatched.
        String call = String.format("trigger(%s, %s);", "'adTime'", eventData);
        ((c_2) callbackHub.target).e(String.format("playerInstance.%s", call), true, true);
    }

    public void sendAdImpression(Ad ad) {
        CallbackHub callbackHub = this.bridge;
        String eventData = buildEventData(ad, (HashMap<String, String>) null);
        String call = String.format("trigger(%s, %s);", "'adImpression'", eventData);
        ((c_2) callbackHub.target).e(String.format("playerInstance.%s", call), true, true);
    }

    /**
     * Maps the SDK error code to a player code: request and network failures become 301, an
     * unknown ad response becomes 101, and internal, unknown, argument and playlist-tracking
     * errors become 900. Every other code passes through as its SDK number.
     */
    public void sendAdError(AdErrorEvent adErrorEvent) {
        int i;
        switch (adErrorEvent.getError().getErrorCode()) {
            case ADS_REQUEST_NETWORK_ERROR:
            case FAILED_TO_REQUEST_ADS:
                i = 301;
                break;
            case UNKNOWN_AD_RESPONSE:
                i = 101;
                break;
            case INTERNAL_ERROR:
            case UNKNOWN_ERROR:
            case INVALID_ARGUMENTS:
            case PLAYLIST_NO_CONTENT_TRACKING:
                i = 900;
                break;
            default:
                i = adErrorEvent.getError().getErrorCodeNumber();
                break;
        }
        // adErrorCode is the player code offset by 20000, so a network failure reports code 301
        // and adErrorCode 20301.
        int i2 = i + 20000;
        String valueOf = String.valueOf(i);
        String valueOf2 = String.valueOf(i2);
        String str = "Ad Error: " + adErrorEvent.getError().getMessage();
        HashMap hashMap = new HashMap();
        hashMap.put("id", "-1");
        hashMap.put("message", str);
        hashMap.put("code", valueOf);
        hashMap.put("adErrorCode", valueOf2);
        CallbackHub callbackHub = this.bridge;
        String eventData = buildEventData((Ad) null, hashMap);
        String call = String.format("trigger(%s, %s);", "'adError'", eventData);
        ((c_2) callbackHub.target).e(String.format("playerInstance.%s", call), true, true);
    }

    public final void sendAdPlay(Ad ad, int i) {
        HashMap hashMap = new HashMap();
        // Play and pause report fixed transitions, IDLE to PLAYING and PLAYING to PAUSED; only the
        // reason string varies with i.
        hashMap.put("oldstate", "IDLE");
        hashMap.put("newstate", "PLAYING");
        hashMap.put("playReason", v0.d(i).toLowerCase());
        CallbackHub callbackHub = this.bridge;
        String eventData = buildEventData(ad, hashMap);
        String call = String.format("trigger(%s, %s);", "'adPlay'", eventData);
        ((c_2) callbackHub.target).e(String.format("playerInstance.%s", call), true, true);
    }

    public final void sendAdPause(Ad ad, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("oldstate", "PLAYING");
        hashMap.put("newstate", "PAUSED");
        hashMap.put("pauseReason", u0_2.d(i).toLowerCase());
        CallbackHub callbackHub = this.bridge;
        String eventData = buildEventData(ad, hashMap);
        String call = String.format("trigger(%s, %s);", "'adPause'", eventData);
        ((c_2) callbackHub.target).e(String.format("playerInstance.%s", call), true, true);
    }
}
