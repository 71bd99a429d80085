/*
 * Handles the reply to a parent name update. On a "Y" flag it builds a ParentRecord with the id
 * and the first and last names, saves it through SessionManager, shows the full name in the
 * dashboard header with the server message, and logs a page visit. Every outcome logs a visit
 * against the update-name URL with its own status word: success, a flag that is not Y, a JSON
 * error or a network failure.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import session.SessionManager;
import model.ParentRecord;

public final class ParentProfileUpdateListener implements ApiCallback {

    public final ParentDashboardActivvity activity;

    public ParentProfileUpdateListener(ParentDashboardActivvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jsonObject = response.getJSONObject("records");

                ParentRecord parentRecord = new ParentRecord();
                parentRecord.parentId = jsonObject.getString("parent_id");
                parentRecord.firstName = jsonObject.getString("first_name");
                parentRecord.lastName = jsonObject.getString("last_name");
                // These reads keep no value; a missing key throws here, before anything is saved,
                // and sends control to the exception branch.
                jsonObject.getString("mobile_number");
                jsonObject.getString("address");
                jsonObject.getString("email");
                jsonObject.getString("roll_number");
                jsonObject.getString("gender");

                // Only the id and the two names are set on the record passed here.
                SessionManager.getInstance(activity).saveParentDetail(parentRecord);

                // The header joins first and last name with one space, read again from the JSON.
                activity.parent_name.setText(jsonObject.getString("first_name") + " " + jsonObject.getString("last_name"));
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();


                activity.logPageVisit("Parent Profile Update", ApiUrls.updateParentNameUrl, "success");


            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageVisit("Parent Profile Update", ApiUrls.updateParentNameUrl, "false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error logs "exception"; if it happens after saving, the saved detail stays.
            activity.logPageVisit("Parent Profile Update", ApiUrls.updateParentNameUrl, "exception");
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        error.printStackTrace();
        // A network failure logs "failure" and leaves the screen as it is.
        activity.logPageVisit("Parent Profile Update", ApiUrls.updateParentNameUrl, "failure");
    }

}
