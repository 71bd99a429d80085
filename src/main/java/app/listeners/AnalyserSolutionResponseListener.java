/*
 * Reacts to the result of a network request made from the solution screen. Both outcomes are
 * logged under one fixed tag. On success the server's 'message' is toasted, whatever the flag
 * holds.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.AnalyserSolutionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

/**
 * Callback that logs the response and shows the server's message as a toast.
 */
public final class AnalyserSolutionResponseListener implements ApiCallback {

    /**
     * Used only as the Context for the toasts shown in onSuccess; no activity state is read or
     * changed.
     */
    public final AnalyserSolutionActivity activity;

    public AnalyserSolutionResponseListener(AnalyserSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        String tag = "AnalyserSolutionActivity";
        Log.e(tag, "Volley requester " + requester);
        Log.e(tag, "Volley JSON post" + response);

        try {
            // getString throws JSONException if 'flag' or 'message' is absent. The catch below
            // swallows it, so a malformed response shows no toast and only prints a stack trace.
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        String tag = "AnalyserSolutionActivity";
        Log.e(tag, "Volley requester " + requester);
        // Only the requester is logged here; the VolleyError's details are not used.
        Log.e(tag, "Volley JSON postThat didn't work!");
    }
}
