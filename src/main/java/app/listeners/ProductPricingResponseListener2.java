/*
 * Reads the server's pricing reply for the product summary screen. On a positive flag it stores
 * the records' payment_type in the activity's paymentGateway, and otherwise it shows the server
 * message. A malformed reply is rethrown unwrapped, while network failures are only logged.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class ProductPricingResponseListener2 implements ApiCallback {

    public final ProductPricingSummaryActivity activity;

    public ProductPricingResponseListener2(ProductPricingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requester, JSONObject jobject) {
        try {
            int defaultFlag = ProductPricingSummaryActivity.DEFAULT_FLAG;
            Log.d("ProductPricingSummaryActivity", "Volley requester " + requester);
            Log.d("ProductPricingSummaryActivity", "Volley JSON post");
            String regFlag = jobject.getString("flag");
            // The flag test ignores case; when it fails, paymentGateway keeps its previous value.
            if (regFlag.equalsIgnoreCase("Y")) {
                JSONObject studReocrds = jobject.getJSONObject("records");
                // If any of the later api_* keys is missing, getString throws after paymentGateway
                // has already been set.
                activity.paymentGateway = studReocrds.getString("payment_type");
                studReocrds.getString("api_username");
                studReocrds.getString("api_secret_key");
                studReocrds.getString("api_publishable_key");
                studReocrds.getString("api_signature");
            } else {
                Toast.makeText(activity, jobject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // The JSONException leaves onSuccess unchecked and unwrapped, so it reaches whoever
            // invoked this callback.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void onFailure(String requester, VolleyError error) {
        int defaultFlag = ProductPricingSummaryActivity.DEFAULT_FLAG;
        Log.d("ProductPricingSummaryActivity", "Volley requester " + requester);
        Log.d("ProductPricingSummaryActivity", "Volley JSON post" + "That didn't work!");
        error.printStackTrace();
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw
        // without a throws clause. The RuntimeException return type only lets callers write throw,
        // because the method always throws.
        throw (T) thrown;
    }
}
