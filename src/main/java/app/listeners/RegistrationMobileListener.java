/*
 * Handles the reply to the registration mobile-number check. It first empties the activity's city
 * list on every reply. On a "Y" flag it only logs success. Any other flag shows the server message
 * as a toast and as the mobile field's error, clears that field and logs failure. JSON errors are
 * rethrown unchecked through sneakyThrow, so they leave onSuccess.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.RegistrationActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class RegistrationMobileListener implements ApiCallback {

    public final RegistrationActivity activity;

    public RegistrationMobileListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        try {
            // The city list is cleared before the flag is read, whatever the outcome.
            activity.cityList.clear();

            if (response.getString("flag").equalsIgnoreCase("Y")) {
                activity.sendPageLog("success", "Check Mobile Number", ApiUrls.checkMobileNumberUrl);
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.mobile_edt.setError(response.getString("message"));
                activity.mobile_edt.setText("");
                activity.sendPageLog("failure", "Check Mobile Number", ApiUrls.checkMobileNumberUrl);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        error.printStackTrace();
        // A network failure prints the trace and logs failure against registerUrl.
        activity.sendPageLog("failure", "Check Mobile Number", ApiUrls.registerUrl);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, the original JSONException itself is thrown. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
        // sees that branch end.
        throw (T) thrown;
    }

}
