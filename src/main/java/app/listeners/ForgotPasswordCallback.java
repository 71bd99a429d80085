/*
 * Handles the server reply to a new-password request made from ForgotPasswordActivity. Whether or
 * not the flag is Y, it shows the server message and opens LoginActivity; only the status passed
 * to logPageView differs. A network failure logs failure, with no message and no navigation.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ForgotPasswordActivity;
import com.welbefen.iitsafalta.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class ForgotPasswordCallback implements ApiCallback {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            // The flag check ignores case, so "y" also counts as success; a missing flag or
            // message key throws JSONException.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.logPageView("Confirm Mobile Number", ApiUrls.generateNewPasswordUrl, "success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.logPageView("Confirm Mobile Number", ApiUrls.generateNewPasswordUrl, "failure");
            }
        } catch (JSONException e) {
            // On a JSON error nothing is shown, no screen opens and nothing is logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.logPageView("Confirm Mobile Number", ApiUrls.generateNewPasswordUrl, "failure");
    }
}
