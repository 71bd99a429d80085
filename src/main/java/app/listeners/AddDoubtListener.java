/*
 * Handles the server's reply to a request that stores a new doubt. A "flag" of "Y", in any letter
 * case, shows the server message, logs a success event against the store-doubt URL and opens the
 * doubt question screen. Any other flag logs a failure and shows the message. A network failure
 * only logs a failure and shows the user nothing.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.AddNewDoubtActivity;
import com.welbefen.iitsafalta.activity.DoubtQusetionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class AddDoubtListener implements ApiCallback {
    public final AddNewDoubtActivity activity;

    public AddDoubtListener(AddNewDoubtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String calledAPi, JSONObject response) {
        try {
            // If "flag" or "message" is missing, getString throws JSONException, which the catch
            // below only prints, so nothing is logged, shown or opened.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logUserActivity("success", "Add New Doubt", ApiUrls.storeDoubtUrl);
                activity.startActivity(new Intent(activity, DoubtQusetionActivity.class));
            } else {
                activity.logUserActivity("failure", "Add New Doubt", ApiUrls.storeDoubtUrl);
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String calledAPi, VolleyError error) {
        activity.logUserActivity("failure", "Add New Doubt", ApiUrls.storeDoubtUrl);
    }
}
