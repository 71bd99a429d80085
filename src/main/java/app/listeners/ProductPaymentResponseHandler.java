/*
 * Handles the result of an EasyPay package payment for the pricing summary screen. On flag "Y" it
 * installs a new PackagePurchaseCallback as the activity's active request, then reloads user data.
 * In both cases it toasts the server's message and logs the purchase event with the EasyPay
 * response URL. Exceptions while reading the response are rethrown unchecked, not swallowed.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;

import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class ProductPaymentResponseHandler implements ApiCallback {
    private final ProductPricingSummaryActivity activity;

    public ProductPaymentResponseHandler(ProductPricingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The callback is assigned before loadUserData is called.
                this.activity.activeRequest = new PackagePurchaseCallback(this.activity);
                this.activity.loadUserData();
                Toast.makeText(this.activity, "Payment " + response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.logPackageListEvent("success", "Package Purchase EasyPay", ApiUrls.easypayResponseUrl);
            } else {
                // A payment that is not "Y" still shows the server's message, prefixed with
                // "Payment", and is logged as a failure.
                Toast.makeText(this.activity, "Payment " + response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.logPackageListEvent("failure", "Package Purchase EasyPay", ApiUrls.easypayResponseUrl);
            }
        } catch (Throwable thrown) {
            // Because sneakyThrow never returns, writing throw here tells the compiler the branch
            // ends. A JSONException therefore reaches whoever called onSuccess.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A network error gives no toast; it prints the stack trace and logs the purchase as
        // failed.
        error.printStackTrace();
        this.activity.logPackageListEvent("failure", "Package Purchase EasyPay", ApiUrls.easypayResponseUrl);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged, even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
