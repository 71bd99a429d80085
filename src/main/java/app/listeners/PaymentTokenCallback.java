/*
 * Handles the reply to a payment-token request from ProductPricingSummaryActivity. A reply that
 * carries "token" sets chromeOptionPending and logs success against the token URL. A network error
 * logs failure. A reply without "token" rethrows its JSONException undeclared.
 */
package app.listeners;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;
import app.network2.ApiCallback;
import app.network2.ApiUrls;
import session.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class PaymentTokenCallback implements ApiCallback {

    public final ProductPricingSummaryActivity activity;

    public PaymentTokenCallback(ProductPricingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            // A missing "token" throws here, before chromeOptionPending is set or anything is
            // logged.
            String tokenres = response.getString("token");
            int flag = ProductPricingSummaryActivity.DEFAULT_FLAG;
            SessionManager.getInstance(activity).getUserDetails();
            SessionManager.getInstance(activity).getUserDetails();
            // Two decimal places in the default locale; for example, 499.5 becomes "499.50".
            String amount = String.format("%.2f", activity.orderAmount);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            // Today's date in day-month-year form.
            final String formattedDate = sdf.format(Calendar.getInstance().getTimeInMillis());
            activity.chromeOptionPending = true;
            activity.logPackageListEvent("success", "Payment Token generate Easypay", ApiUrls.easyPayTokenUrl);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
        activity.logPackageListEvent("failure", "Payment Token generate Easypay", ApiUrls.easyPayTokenUrl);

    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the checked exception passes through undeclared and
        // the declared return is never reached.
        throw (T) thrown;
    }
}
