/*
 * Shows the server's message as a short toast after a notification request, whatever the flag.
 * JSON errors and network errors are only printed as stack traces.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.NormalNotificationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class NotificationResponseListener implements ApiCallback {

    public final NormalNotificationActivity activity;

    public NotificationResponseListener(NormalNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String identifier, JSONObject response) {
        try {
            // A missing flag or message key throws JSONException, and then no toast appears.
            if(response.getString("flag").equalsIgnoreCase("Y")){
                Toast.makeText(activity, ""+response.getString("message"),
                        Toast.LENGTH_SHORT).show();
            }

            else {
                Toast.makeText(activity, ""+response.getString("message"),
                        Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String identifier, VolleyError error) {
        error.printStackTrace();
    }
}
