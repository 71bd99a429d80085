/*
 * Completes a parent logout from the dashboard. On a Y flag the session is marked logged out, the
 * visit is logged as success, the splash screen is started and the dashboard is finished. Any
 * other flag keeps the user on the dashboard with a toast. Parse errors and transport failures are
 * logged under their own statuses.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;
import com.welbefen.iitsafalta.activity.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import session.SessionManager;

/**
 * API request listener for parent logout
 */
public final class ParentLogoutListener implements ApiCallback {
    public final ParentDashboardActivvity activity;

    public ParentLogoutListener(ParentDashboardActivvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try 
        {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The session flag is cleared before the splash screen is launched, so it is
                // already false when the next screen starts.
                SessionManager.getInstance(activity).setLoggedIn(false);
                activity.logPageVisit("Logout", ApiUrls.parentLogoutUrl, "success");
                Intent iLogin = new Intent(activity, SplashActivity.class);
                activity.startActivity(iLogin);
                // Finishing removes the dashboard, so pressing Back on the splash screen does not
                // return to it.
                activity.finish();
            } else
            {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageVisit("Logout", ApiUrls.parentLogoutUrl, "false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.logPageVisit("Logout", ApiUrls.parentLogoutUrl, "exception");
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
        activity.logPageVisit("Logout", ApiUrls.parentLogoutUrl, "failure");
    }
}
