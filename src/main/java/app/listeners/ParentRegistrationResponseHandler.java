/*
 * Handles the server reply to a parent registration request. When the flag is Y, it shows the
 * server message, opens OTP verification with the activity's mobile number, and logs a success
 * page event for the register URL. Any other flag, or a network error, logs failure, and only a
 * flag reply shows the server message.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.OTPVerificationActivity;
import com.welbefen.iitsafalta.activity.ParentRegistrationActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class ParentRegistrationResponseHandler implements ApiCallback {
    public final ParentRegistrationActivity activity;

    public ParentRegistrationResponseHandler(ParentRegistrationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, new StringBuilder("").append(response.getString("message")).toString(), 0).show();
                // The OTP screen gets only mobile_number here. The student registration handler
                // also sends registerFrom.
                this.activity.startActivity(new Intent(this.activity, OTPVerificationActivity.class).putExtra("mobile_number", this.activity.mobileNumber));
                this.activity.logPageEvent("success", "User Registartion", ApiUrls.registerUrl);
                return;
            }
            Toast.makeText(this.activity, new StringBuilder("").append(response.getString("message")).toString(), 0).show();
            this.activity.logPageEvent("failure", "User Registartion", ApiUrls.registerUrl);
        } catch (JSONException e) {
            // A reply missing flag or message is rethrown unchecked instead of being logged as a
            // failure.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // No toast is shown on a network error; the failure is only printed and logged.
        error.printStackTrace();
        this.activity.logPageEvent("failure", "User Registartion", ApiUrls.registerUrl);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
