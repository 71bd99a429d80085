/*
 * Handles the reply to a resend-login-OTP request from OTPVerificationLoginActivity and reports
 * each outcome through logOtpEvent. A success is logged silently, a non-Y flag also shows the
 * server message, and a network failure is logged with no message.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.OTPVerificationLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class ResendOtpCallback implements ApiCallback {

    public final OTPVerificationLoginActivity activity;

    public ResendOtpCallback(OTPVerificationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // A Y flag, in any case, is only logged; the user sees nothing from this callback.
                activity.logOtpEvent("success", "Resend Login OTP", ApiUrls.resendOtpUrl);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logOtpEvent("failure", "Resend Login OTP", ApiUrls.resendOtpUrl);
            }
        } catch (JSONException e) {
            // A malformed reply is printed, but it is neither logged nor shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.logOtpEvent("failure", "Resend Login OTP", ApiUrls.resendOtpUrl);
    }
}
