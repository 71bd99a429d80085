/*
 * Reports the outcome of a video feedback request on the chapter video list screen. Whatever the
 * flag, the server message is toasted and "success" is passed to logVideoFeedback, so only a
 * transport error reaches the "failure" log.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

/**
 * Callback that shows the server message and logs the result.
 */
public final class ChapterVideoListListener implements ApiCallback {
    public final ChapterVideoListActivity activity;

    public ChapterVideoListListener(ChapterVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logVideoFeedback("success");
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logVideoFeedback("success");
            }
        } catch (JSONException e) {
            // A reply missing flag or message is only printed; nothing is toasted or logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // Called in place of onSuccess when the request itself fails, so no server message is
        // available to show.
        activity.logVideoFeedback("failure");
    }
}
