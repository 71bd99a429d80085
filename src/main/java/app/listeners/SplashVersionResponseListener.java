/*
 * Decides what the splash screen shows once the version-check reply arrives. If the flag is "Y",
 * the server's version is compared with activity.versionName, ignoring case. A match opens the
 * user-type dialog, a mismatch opens the update dialog with the reply's status, and either way
 * "success" is logged. A non-"Y" flag shows the message and logs "failure".
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.SplashActivity;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class SplashVersionResponseListener implements ApiCallback {

    public final SplashActivity activity;

    public SplashVersionResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestTag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                String hitAppVersion = response.getString("version");
                String status = response.getString("status");
                // Only equality is tested, so any different version, older or newer, leads to the
                // update dialog.
                if (hitAppVersion.equalsIgnoreCase(activity.versionName)) {
                    SplashActivity.showUserTypeDialog(activity);
                } else {
                    activity.showUpdateDialog(status);
                }
                activity.sendAppVersionCheck("success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAppVersionCheck("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requestTag, VolleyError error) {
        activity.sendAppVersionCheck("failure");
    }
}
