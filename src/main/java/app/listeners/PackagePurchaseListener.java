/*
 * Handles the payment verification reply for a package purchase. On flag "Y" it shows the message,
 * swaps the activity's loader and client for ones backed by PackagePurchaseListener2, posts the
 * student id and device id to the profile URL with retry, and logs success against the
 * payment-verify URL. Other flags log a failure and show the message. Any exception thrown here is
 * rethrown unchanged through sneakyThrow.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PackageListActivity1;
import com.welbefen.iitsafalta.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class PackagePurchaseListener implements ApiCallback {
    public final PackageListActivity1 activity;

    public PackagePurchaseListener(PackageListActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String calledAPi, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                // The loader must be set first because the new client is built with it; from then
                // on the activity's client sends its replies to PackagePurchaseListener2.
                activity.loader = new PackagePurchaseListener2(activity);
                activity.apiClient = new ApiClient(activity.loader, activity);
                JSONObject params = new JSONObject();
                // A failed put is only printed, and the request below is still posted with
                // whatever params were added.
                try {
                    params.put("student_id", activity.studentId);
                    params.put("device_id", App.androidId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.apiClient.postJsonRetry(ApiUrls.profileUrl, params);
                activity.logPageEvent("success", "Package Purchase Call", ApiUrls.paymentVerifyUrl);
            } else {
                activity.logPageEvent("failure", "Package Purchase Call", ApiUrls.paymentVerifyUrl);
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            // A JSONException from a missing "flag" or "message" leaves onSuccess unchanged, even
            // though onSuccess does not declare it, and reaches whoever called it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(String calledAPi, VolleyError error) {
        error.printStackTrace();
        activity.logPageEvent("failure", "Package Purchase Call", ApiUrls.paymentVerifyUrl);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails; at the call site T is inferred
        // as RuntimeException, which lets the checked exception pass the compiler.
        throw (T) thrown;
    }
}
