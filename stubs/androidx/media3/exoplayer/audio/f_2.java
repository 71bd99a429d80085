// Stand-in for the R8 holder androidx.media3.exoplayer.audio.f_2 (merged tasks of the video-player
// SDK, missing from the tree): a task posted with its kind and two values. Kind 6 hands the cues the
// web player returned to the cue bridge's listeners, read back from the JSON the player controller
// sends (begin, end, text, cueType). Kind 4, which the player view posts to prepare its web view,
// and the other kinds are not in the tree and do nothing here.
package androidx.media3.exoplayer.audio;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.TrackInfo;
import player.bridge2.CueBridge;
import player.bridge2.ItemsCallback;

public final class f_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind != 6) {
            return;
        }
        CueBridge bridge = (CueBridge) first;
        List<TrackInfo> cues = new ArrayList<>();
        try {
            JSONArray array = new JSONArray((String) second);
            for (int i = 0; i < array.length(); i++) {
                JSONObject cue = array.optJSONObject(i);
                cues.add(cue == null ? null : new TrackInfo(cue.optString("begin", null), cue.optString("end", null),
                        cue.optString("text", null), cue.optString("cueType", null)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        for (Object listener : bridge.pendingCues) {
            if (listener instanceof ItemsCallback) {
                ((ItemsCallback) listener).onItemsLoaded(cues);
            }
        }
    }
}
