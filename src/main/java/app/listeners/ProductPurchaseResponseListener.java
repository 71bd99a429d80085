/*
 * Handles the purchase verification response for ProductPricingSummaryActivity. On a "Y" flag it
 * toasts the server message, replaces activeRequest with a new PackagePurchaseCallback, calls
 * loadUserData and logs success with the payment gateway name. Any other flag logs failure and
 * toasts the message. A JSON parse error is rethrown to the caller instead of being swallowed.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

/**
 * Handles the package purchase API response.
 *
 * Success (Y) — shows the server message, sets a new PackagePurchaseCallback as the
 *   active request and calls loadUserData.
 * Failure (N) — shows the server error message.
 */
public final class ProductPurchaseResponseListener implements ApiCallback {

    public final ProductPricingSummaryActivity activity;

    public ProductPurchaseResponseListener(ProductPricingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        try {
        String flag = response.getString("flag");
        if (flag.equalsIgnoreCase("Y")) {
            Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();

            // activeRequest is assigned before loadUserData runs.
            activity.activeRequest = new PackagePurchaseCallback(activity);

            activity.loadUserData();
            activity.logPackageListEvent("success", "Package Purchase Call " + activity.paymentGateway, ApiUrls.paymentVerifyUrl);
        } else {
            activity.logPackageListEvent("failure", "Package Purchase Call " + activity.paymentGateway, ApiUrls.paymentVerifyUrl);
            Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
        }
        } catch (JSONException e) {
            // Rethrown unwrapped, as the sibling listeners do.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        error.printStackTrace();
        // This failure label leaves off the payment gateway name that the two paths in onSuccess
        // append.
        activity.logPackageListEvent("failure", "Package Purchase Call", ApiUrls.paymentVerifyUrl);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does nothing at runtime and the checked exception
        // leaves onSuccess undeclared. Declaring a RuntimeException return lets the caller write a
        // throw statement the compiler accepts.
        throw (T) thrown;
    }
}
