/*
 * Handles the server reply to a PIN-creation request that used the PIN held in this listener. If
 * the reply's flag is "Y", ignoring case, the PIN is saved to the session, the dashboard opens and
 * a page-view log is sent; otherwise the server message appears as a toast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.CreatePinActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import session.SessionManager;


public final class CreatePinResponseListener implements ApiCallback {
    
    public final CreatePinActivity activity;
    public final String pin;


    public CreatePinResponseListener(CreatePinActivity activity, String pin) {
        this.activity = activity;
        this.pin = pin;
    }

    @Override
    public final void onSuccess(String str, JSONObject jSONObject) {
        try {
            // A reply without "flag" or "message" throws JSONException, which is only printed, so
            // the user sees nothing.
            if (jSONObject.getString("flag").equalsIgnoreCase("Y")) {
                SessionManager.getInstance(activity).setAppPin(pin);
                activity.startActivity(new Intent(activity, MainDashboardActivity.class));
                activity.sendPageViewLog();
            } else {
                Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * A failed request gets no handling here.
     */
    @Override
    public final void onFailure(String str, VolleyError volleyError) {
    }
}
