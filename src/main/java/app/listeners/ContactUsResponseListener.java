/*
 * Handles the contact-details request for the contact screen. Requester and response are logged.
 * On flag Y the 'records' object is passed to showContactDialog. Any other flag toasts the server
 * message. A transport failure is reported through the activity's reportStatus.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ContactUsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

/**
 * On success hands the response's 'records' JSONObject to the activity's
 * contact dialog; otherwise toasts the response message.
 */
public final class ContactUsResponseListener implements ApiCallback {

    /**
     * Both the toast Context and the receiver of the dialog data and status reports.
     */
    public final ContactUsActivity activity;

    public ContactUsResponseListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        String tag = "ContactUsActivity";
        Log.e(tag, "Volley requester " + requester);
        Log.e(tag, "Volley JSON post" + response);
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                // getJSONObject throws if 'records' is missing or is not an object. The catch then
                // prints the trace and no dialog appears.
                JSONObject jsonObject = response.getJSONObject("records");
                activity.showContactDialog(jsonObject);
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        String tag = "ContactUsActivity";
        Log.e(tag, "Volley requester " + requester);
        Log.e(tag, "Volley JSON postThat didn't work!");
        // A non-Y flag only toasts; a network failure instead goes through reportStatus with
        // "failure".
        activity.reportStatus("failure");
    }
}
