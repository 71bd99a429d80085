/*
 * On a dialog button tap, closes the dialog and posts the stored student id and the device id to
 * the logout URL. The activity's responseListener is set to a MainDashboardLogoutListener, and a
 * new ApiClient is built around it, so that listener receives the reply.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;
import session.SessionManager;

/**
 * Listener that dismisses the dialog, then posts the student and device ids through a new API client.
 */
public final class MainDashboardDialogClickListener implements View.OnClickListener {

    public final MainDashboardActivity activity;
    public final Dialog dialog;

    public MainDashboardDialogClickListener(MainDashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.responseListener = new MainDashboardLogoutListener(activity);
        activity.apiRequest = new ApiClient(activity.responseListener, activity);
        // The object is created first inside the try, so if a put fails the request still goes out
        // with the keys added so far.
        JSONObject payload = null;
        try {
            payload = new JSONObject();
            // The student id comes from the user details saved in the session.
            payload.put("student_id", SessionManager.getInstance(activity).getUserDetails().studentId);
            payload.put("device_id", App.androidId);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        activity.apiRequest.postJsonRetry(ApiUrls.logoutUrl, payload);
    }
}
