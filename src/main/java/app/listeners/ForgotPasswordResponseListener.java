/*
 * Handles the roll-number check response in ForgotPasswordActivity. A "Y" flag reads
 * records.mobile, shows it after a fixed mask prefix, reveals the mobile input and confirm button,
 * locks the roll number field and hides procees. Any other flag toasts the server message. Every
 * path, including network errors, logs the page view against mobNoDigitUrl.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ForgotPasswordActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

/**
 * Handles the "check roll number" API response in ForgotPasswordActivity.
 * Success (Y) means the roll number is valid and a mobile number is on file:
 *   - Shows the mobile number behind a mask prefix and reveals the confirm button
 *   - Disables the roll number field and hides the procees button
 * Failure (N) surfaces the server message via Toast.
 */
public final class ForgotPasswordResponseListener implements ApiCallback {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        try {
            // A missing flag, records or mobile key throws JSONException. That exception is only
            // printed, so the screen stays as it was and no log entry is made.
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                JSONObject records = response.getJSONObject("records");
                String mobile = records.getString("mobile");
                // The text shows six asterisks followed by the mobile value exactly as the server
                // returned it.
                activity.confirm_mobile_number_text.setText("Please confirm following mobile number to get new password \n ******" + mobile);

                // Reveal the confirmation section and button
                activity.confirm_mobile_number_text.setVisibility(View.VISIBLE);
                activity.user_mobile_input.setVisibility(View.VISIBLE);
                // Disabling the roll number field keeps the checked value fixed while the
                // confirmation step is shown.
                activity.user_roll_number.setEnabled(false);
                activity.procees.setVisibility(View.GONE);
                activity.confirm_mobile.setVisibility(View.VISIBLE);
                activity.logPageView("Check Roll Number", ApiUrls.mobNoDigitUrl, "failure");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageView("Check Roll Number", ApiUrls.mobNoDigitUrl, "failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Network errors show no message to the user; they only produce this log entry.
        activity.logPageView("Check Roll Number", ApiUrls.mobNoDigitUrl, "failure");
    }
}
