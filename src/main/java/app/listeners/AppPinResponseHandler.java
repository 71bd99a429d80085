/*
 * Handles the server's reply to a PIN login on AppPinActivity. A reply whose flag is "Y" marks the
 * session logged in, opens the dashboard and logs success. Any other flag shows the server message
 * and then "Wrong Password", shakes the PIN dots and logs failure. A transport error only logs
 * failure.
 */
package app.listeners;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AppPinActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import session.SessionManager;
import com.android.volley.VolleyError;

public final class AppPinResponseHandler implements ApiCallback {
    public final AppPinActivity activity;

    public AppPinResponseHandler(AppPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestType, JSONObject response) {
        try {
            // The flag match ignores case, so "y" also logs the user in.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                SessionManager.getInstance(this.activity).setLoggedIn(true);
                this.activity.startActivity(new Intent(this.activity, MainDashboardActivity.class));
                this.activity.logLoginEvent("success");
            } else {
                (Toast.makeText(this.activity, "" + response.getString("message"), 0)).show();
                // Shake the PIN dots to signal a wrong entry
                Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.shake_anim);
                this.activity.findViewById(R.id.dot_layout).startAnimation(animation);
                Toast.makeText(this.activity, "Wrong Password", 0).show();
                this.activity.logLoginEvent("failure");
            }
        } catch (JSONException e) {
            // A reply missing "flag", or a non-"Y" reply missing "message", ends here with no
            // login event logged.
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(String requestType, VolleyError error) {
        // A network error gives no toast and no shake, only the failure event.
        this.activity.logLoginEvent("failure");
    }
}
