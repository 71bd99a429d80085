/*
 * Fills the product pricing summary from a pricing reply. On a "Y" flag it stores the record's
 * prices and product name in activity fields and shows them. It then splits original_price into a
 * base amount and a GST part using the gst percentage, and shows base, GST and total with two
 * decimals. Any other flag shows the server message. Any failure while parsing is rethrown
 * unchecked rather than handled.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Parses the product pricing response and populates the summary fields.
 */
public final class ProductPricingResponseListener implements ApiCallback {

    public final ProductPricingSummaryActivity activity;

    public ProductPricingResponseListener(ProductPricingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            Log.d("ProductPricingSummaryActivity", "Volley requester " + tag);
            Log.d("ProductPricingSummaryActivity", "Volley JSON post" + response);
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject records = response.getJSONObject("records");
                // transactionRef holds original_price, packageName holds cut_off_price and
                // orderReference holds product_name. The actual-price text shows cut_off_price,
                // while the offer text shows original_price.
                activity.transactionRef = records.getString("original_price");
                activity.packageName = records.getString("cut_off_price");
                activity.orderReference = records.getString("product_name");
                activity.product_name.setText(activity.orderReference);
                activity.product_actual_price.setText(new StringBuilder("₹ ").append(activity.packageName).toString());
                activity.product_offer_price.setText(new StringBuilder("₹ ").append(activity.transactionRef).toString());
                activity.paymentMethod = response.getString("gst");
                activity.subTotal = Float.parseFloat(activity.paymentMethod);
                // gstAmount is a multiplier, not an amount: gst "18" gives (18 + 100) / 100 =
                // 1.18.
                activity.gstAmount = ((activity.subTotal + 100.0f) / 100.0f);
                // Example with original_price 1180: discountValue = 1180 / 1.18 = 1000 (shown as
                // sub total), offerPrice = 1180 - 1000 = 180 (shown as GST) and orderAmount = 180
                // + 1000 = 1180 (shown as total).
                activity.discountValue = (Float.parseFloat(activity.transactionRef) / activity.gstAmount);
                activity.offerPrice = Float.parseFloat(activity.transactionRef) - activity.discountValue;
                activity.orderAmount = activity.offerPrice + activity.discountValue;
                activity.product_sub_total.setText(new StringBuilder("₹ ").append(String.format("%.2f", activity.discountValue)).toString());
                activity.product_gst_price.setText(new StringBuilder("₹ ").append(String.format("%.2f", activity.offerPrice)).toString());
                activity.prouct_total_amount.setText(new StringBuilder("₹ ").append(String.format("%.2f", activity.orderAmount)).toString());
            } else {
                Toast.makeText(activity, response.getString("message"), 0).show();
            }
        } catch (Throwable t) {
            // Any failure, such as a missing key or a non-numeric price, propagates out of
            // onSuccess unchanged.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        Log.d("ProductPricingSummaryActivity", "Volley requester " + tag);
        Log.d("ProductPricingSummaryActivity", "Volley JSON postThat didn't work!");
        error.printStackTrace();
    }

    /**
     * Casts the throwable to an inferred type parameter so a checked exception can be thrown
     * without being declared. It never returns; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T { throw (T) throwable; }
}
