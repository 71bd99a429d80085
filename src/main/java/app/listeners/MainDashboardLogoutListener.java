/*
 * Handles the logout response for MainDashboardActivity. On a "Y" flag it logs success, clears the
 * logged-in flag and app PIN in SessionManager, opens SplashActivity and finishes the dashboard.
 * Any other flag logs failure and toasts the server message; network errors only log failure.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SplashActivity;

import app.network2.ApiCallback;
import session.SessionManager;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class MainDashboardLogoutListener implements ApiCallback {
    public final MainDashboardActivity activity;

    public MainDashboardLogoutListener(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                activity.logLogout("success");
                // The session is cleared before the new activity starts, so the stored state is
                // already logged out when SplashActivity opens.
                SessionManager.getInstance(activity).setLoggedIn(false);
                SessionManager.getInstance(activity).setAppPin("");
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
                // Finishing removes the dashboard, so pressing back from the splash screen does
                // not return to it.
                activity.finish();
            } else {
                activity.logLogout("failure");
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing flag or message key is only printed; no event is logged and the user stays
            // on the dashboard.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        activity.logLogout("failure");
    }
}
