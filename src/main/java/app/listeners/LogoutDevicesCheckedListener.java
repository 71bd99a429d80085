/*
 * Reacts to a choice in a radio group shown in a login dialog. If the checked button's text is
 * "Logout From all Devices", ignoring case, it dismisses the dialog and sends the login again.
 * That request carries the student id, stored password, device details, Firebase token, the given
 * type and is_device_change set to "yes". Any other choice only dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogoutDevicesCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final LoginActivity activity;
    public final Dialog dialog;
    public final String studentId;
    public final String type;

    public LogoutDevicesCheckedListener(LoginActivity activity, Dialog dialog, String studentId, String type) {
        this.activity = activity;
        this.dialog = dialog;
        this.studentId = studentId;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The choice is matched by the button's visible text, not by checkedId, so changing that
        // label changes which branch runs.
        if ((((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText().toString()).equalsIgnoreCase("Logout From all Devices")) {
            dialog.dismiss();
            // Both the response handler and the client are stored on the activity, and
            // LoginResponseHandler processes the reply.
            activity.loginListener = new LoginResponseHandler(activity);
            activity.loginRequest = new ApiClient(activity.loginListener, activity);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("device_id", App.androidId);
                jSONObject.put("student_id", studentId);
                jSONObject.put("password", activity.password);
                jSONObject.put("android_os_version", App.sdkVersion);
                jSONObject.put("mobile_model", App.deviceBrand);
                jSONObject.put("mobile_model_no", App.deviceModel);
                jSONObject.put("firebase_token", activity.firebaseToken);
                jSONObject.put("type", type);
                jSONObject.put("is_device_change", "yes");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException while building the body is only printed, and the request is still
            // posted with whatever fields were set.
            activity.loginRequest.postJsonRetry(ApiUrls.changeLoginDetailsUrl, jSONObject);
        } else {
            dialog.dismiss();
        }
    }
}
