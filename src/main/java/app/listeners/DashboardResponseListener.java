/*
 * Handles the reply for the parent dashboard's contact details: a Y flag passes the records object
 * to showContactUsDialog, and any other flag toasts the server message.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class DashboardResponseListener implements ApiCallback {

    public final ParentDashboardActivvity activity;

    public DashboardResponseListener(ParentDashboardActivvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String identifier, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                activity.showContactUsDialog(response.getJSONObject("records"));
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network errors produce no message, log or view change.
     */
    @Override
    public void onFailure(String identifier, VolleyError error) {
    }
}
