/*
 * Reports the outcome of a feedback request from the player screen. Every parsed reply shows its
 * message as a toast and calls logFeedback with success whatever the flag, while only a network
 * error logs failure. A reply missing flag or message logs nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JWPlayerViewExample;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class PlayerResponseListener implements ApiCallback {

    public final JWPlayerViewExample activity;

    public PlayerResponseListener(JWPlayerViewExample activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String identifier, JSONObject response) {
        try {
            if(response.getString("flag").equalsIgnoreCase("Y")){
                Toast.makeText(activity, ""+response.getString("message"),
                        Toast.LENGTH_SHORT).show();
                activity.logFeedback("success");
            }

            else {
                Toast.makeText(activity, ""+response.getString("message"),
                        Toast.LENGTH_SHORT).show();
                activity.logFeedback("success");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String identifier, VolleyError error) {
        activity.logFeedback("failure");
    }
}
