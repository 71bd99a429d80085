/*
 * Handles the reply to a doubt-answer request. On a "Y" flag it shows the server message, replaces
 * the activity's apiListener with a DoubtAnswerResponse, reloads the replies and logs success. Any
 * other flag shows the message and logs failure.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.DoubtQuestionAnswerActivity;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network callback for the doubt answer screen.
 */
public final class DoubtAnswerListener implements ApiCallback {

    public final DoubtQuestionAnswerActivity activity;

    public DoubtAnswerListener(DoubtQuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), 0).show();
                // This is replaced before loadDoubtReplies runs, so the listener set on the
                // activity during the reload is a DoubtAnswerResponse.
                activity.apiListener = new DoubtAnswerResponse(activity);
                activity.loadDoubtReplies();
                activity.logAnswerPageView("success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), 0).show();
                activity.logAnswerPageView("failure");
            }
        } catch (JSONException parseError) {
            // A missing flag or message key lands here: only the stack trace is printed, and
            // neither success nor failure is logged.
            parseError.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.logAnswerPageView("failure");
    }
}
