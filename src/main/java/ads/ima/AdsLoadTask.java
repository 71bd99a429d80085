/*
 * Parses a JSON array of ad tags into media items and hands them to the ads controller, using its
 * flag for autoplay and no cue points; malformed JSON is printed and no request is made.
 */
package ads.ima;

import java.util.ArrayList;

import ad.json.VastAdJson;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdsLoadTask implements Runnable {
    public final String json;
    public final WebAdBridge player;
    public final boolean loadAds;

    public AdsLoadTask(WebAdBridge webAdBridge, String adTags, boolean loadAds) {
        this.player = webAdBridge;
        this.json = adTags;
        this.loadAds = loadAds;
    }

    @Override
    public final void run() {
        WebAdBridge webAdBridge = player;
        String jsonString = json;
        boolean loadAds = this.loadAds;

        ArrayList mediaList;
        try {
            mediaList = jsonString == null ? null : VastAdJson.parseAds(new JSONArray(jsonString));
            webAdBridge.adRequestSender.requestAds(mediaList, false, loadAds);
            // Runs after requestAds so the bridge's error handler is the tracker that call may
            // have just created.
            webAdBridge.adErrorHandler = webAdBridge.adRequestSender.tracker;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
