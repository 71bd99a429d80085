/*
 * Reports the outcome of a registration OTP resend. Flag "Y" logs success; any other flag shows
 * the message and logs failure, and a network failure also logs failure. Every log uses the same
 * label and the resend URL.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.OTPVerificationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class OtpResendCallback implements ApiCallback {
    public final OTPVerificationActivity activity;

    public OtpResendCallback(OTPVerificationActivity act) { activity = act; }

    @Override public final void onSuccess(String tag, JSONObject response) {
        try {
            // If flag is missing, the caught JSONException means nothing is logged or shown.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                activity.logOtpEvent("success", "Resend Registration OTP", ApiUrls.resendOtpUrl);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logOtpEvent("failure", "Resend Registration OTP", ApiUrls.resendOtpUrl);
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override public final void onFailure(String tag, VolleyError error) { activity.logOtpEvent("failure", "Resend Registration OTP", ApiUrls.resendOtpUrl); }
}
