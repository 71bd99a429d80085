/*
 * Reacts to a player-screen request by toasting its message field. Success and refusal look the
 * same to the user, and a missing flag or message key only prints the JSONException.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.JWPlayerViewExample;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;

/**
 * Shows the server's message for a request made from JWPlayerViewExample.
 */
public final class JWPlayerResponseListener implements ApiCallback {

    private final JWPlayerViewExample activity;

    public JWPlayerResponseListener(JWPlayerViewExample activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            JWPlayerViewExample a = activity;

            String flag = response.getString("flag");
            // Both branches show the same toast, so flag only has to be present; its value changes
            // nothing.
            if (flag.equalsIgnoreCase("Y")) {
                Toast.makeText(a, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(a, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // Failures are ignored
    }
}
