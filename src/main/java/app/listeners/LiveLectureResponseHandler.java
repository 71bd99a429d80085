/*
 * Receives the live-lecture lookup reply. On flag Y it stores the returned YouTube code on the
 * activity and attaches a callback that plays that code on the activity's player view. Any other
 * flag shows the server message, and network errors are only printed.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.LiveLectureActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class LiveLectureResponseHandler implements ApiCallback {
    public final LiveLectureActivity activity;

    public LiveLectureResponseHandler(LiveLectureActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The code is kept on the activity as well as passed to the callback, so other
                // activity code can read the current video.
                this.activity.emptyString = response.getString("youtube_code");
                String videoCode = this.activity.emptyString;
                YouTubePlayerView player = this.activity.player;
                YoutubeVideoCallback callback = new YoutubeVideoCallback(videoCode);
                // Each successful reply adds one more player listener; earlier listeners are not
                // removed.
                player.addYouTubePlayerListener(callback);
            } else {
                Toast.makeText(this.activity, new StringBuilder("").append(response.getString("message")).toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply is rethrown unchecked, so it propagates out of onSuccess instead
            // of being swallowed.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
