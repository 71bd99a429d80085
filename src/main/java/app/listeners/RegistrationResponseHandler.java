/*
 * Handles the server reply to a student registration request. On flag Y it shows the server
 * message, opens OTP verification with the mobile number and a registration origin, and logs a
 * success page event. Any other flag, or a network error, logs failure for the same register URL.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.OTPVerificationActivity;
import com.welbefen.iitsafalta.activity.RegistrationActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class RegistrationResponseHandler implements ApiCallback {
    public final RegistrationActivity activity;

    public RegistrationResponseHandler(RegistrationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(this.activity, new StringBuilder("").append(response.getString("message")).toString(), Toast.LENGTH_SHORT).show();
                // registerFrom set to "registration" tells the OTP screen which flow started it.
                // The parent registration handler leaves this extra out.
                this.activity.startActivity(new Intent(this.activity, OTPVerificationActivity.class).putExtra("mobile_number", this.activity.mobileNumber).putExtra("registerFrom", "registration"));
                this.activity.sendPageLog("success", "User Registartion", ApiUrls.registerUrl);
                return;
            }
            Toast.makeText(this.activity, new StringBuilder("").append(response.getString("message")).toString(), Toast.LENGTH_SHORT).show();
            this.activity.sendPageLog("failure", "User Registartion", ApiUrls.registerUrl);
        } catch (JSONException e) {
            // A reply missing flag or message is rethrown unchecked, so neither success nor
            // failure is logged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
        // Network errors only print the trace and log failure; the user sees no toast.
        this.activity.sendPageLog("failure", "User Registartion", ApiUrls.registerUrl);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
