/*
 * Receives the server's reply to a change-password request. It saves the new password as the
 * session's app PIN only when the reply's flag is Y, then opens the main dashboard. A refused or
 * failed request leaves the stored PIN unchanged and reports failure through the activity's status
 * logger.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ChangePasswordActivitiy;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import session.SessionManager;

public final class ChangePasswordResponseHandler implements ApiCallback {

    public final ChangePasswordActivitiy activity;
    /**
     * The password is held here until the server accepts it, because it may only be written to the
     * session on success.
     */
    public final String newPassword;

    public ChangePasswordResponseHandler(ChangePasswordActivitiy activity2, String newPwd) {
        this.activity = activity2;
        this.newPassword = newPwd;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                SessionManager.getInstance(this.activity).setAppPin(this.newPassword);
                this.activity.startActivity(new Intent(this.activity, MainDashboardActivity.class));
                this.activity.logStatus("success");
                return;
            }
            // Any flag other than Y shows the server's own message and keeps the user on this
            // screen.
            Toast.makeText(this.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            this.activity.logStatus("failure");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A network error logs failure without a toast, so the user sees no message.
        this.activity.logStatus("failure");
    }
}
