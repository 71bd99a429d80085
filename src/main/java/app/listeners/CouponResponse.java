/*
 * Applies a coupon check reply to ProductPricingSummaryActivity. On a "Y" flag it reads the
 * discount type and value, recomputes the discount and payable amount with transactionRef as the
 * base price, and updates the two price labels. On any other flag it shows the server error,
 * clears the discount and refetches product details. Both flag outcomes log "success"; only a
 * network error logs "failure".
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class CouponResponse implements ApiCallback {

    private final ProductPricingSummaryActivity activity;

    public CouponResponse(ProductPricingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestTag, JSONObject response) {
        try {
            if (response.getString("flag")
                    .equalsIgnoreCase("Y")) {

                JSONObject records =
                        response.getJSONObject("records");

                String discountType =
                        records.getString("discount_type");

                // pdate holds the discount value as text and is parsed as a float below. A
                // non-numeric value throws NumberFormatException, which is not caught here.
                activity.pdate =
                        records.getString("discount");

                /* ---------- PERCENTAGE ---------- */

                if (discountType.equalsIgnoreCase("percentage")) {

                    // Percentage case: base 500 with discount "10" gives discountAmount 500 * 10 /
                    // 100 = 50 and orderAmount 450, shown as "₹ 450.00", while the discount label
                    // uses the float's default text, "₹ 50.0".
                    float productPrice =
                            Float.parseFloat(activity.transactionRef);

                    activity.discountAmount =
                            (productPrice
                                    * Float.parseFloat(activity.pdate))
                                    / 100;

                    activity.product_discount.setText(
                            "₹ " + activity.discountAmount
                    );

                    activity.orderAmount =
                            Float.parseFloat(activity.transactionRef)
                                    - activity.discountAmount;

                    activity.prouct_total_amount.setText(
                            "₹ " + String.format("%.2f", activity.orderAmount)
                    );
                }

                /* ---------- FIXED ---------- */

                if (discountType.equalsIgnoreCase("fixed")) {

                    // Fixed case: discountAmount becomes base minus discount, so 500 - 100 gives
                    // 400, which is also the total shown and the orderAmount; the discount label
                    // shows "₹ 100.00".
                    activity.discountAmount =
                            Float.parseFloat(activity.transactionRef)
                                    - Float.parseFloat(activity.pdate);

                    activity.product_discount.setText(
                            "₹ " + String.format("%.2f", Float.parseFloat(activity.pdate))
                    );

                    activity.prouct_total_amount.setText(
                            "₹ " + activity.discountAmount
                    );

                    activity.orderAmount =
                            activity.discountAmount;
                }

                // A discount_type other than these two leaves all amounts and labels as they were,
                // and the event is still logged.
                activity.logPackageListEvent(
                        "success",
                        "Apply Coupon code " + activity.paymentGateway,
                        ApiUrls.checkCouponForStudentUrl
                );

            } else {

                JSONObject records =
                        response.getJSONObject("records");

                String errorMessage =
                        records.getString("error");

                // The error text comes from records.error, not from a top-level message.
                Toast.makeText(
                        activity,
                        errorMessage,
                        Toast.LENGTH_SHORT
                ).show();

                activity.product_discount.setText("");
                // The discount is reset to 0. The product details are then refetched through a new
                // ProductPricingResponseListener.
                activity.discountAmount = 0;

                activity.activeRequest =
                        new ProductPricingResponseListener(activity);

                activity.fetchProductDetails();

                activity.logPackageListEvent(
                        "success",
                        "Apply Coupon code " + activity.paymentGateway,
                        ApiUrls.checkCouponForStudentUrl
                );
            }

        } catch (JSONException e) {
            // A missing key such as flag, records or error reaches the caller as an unchecked
            // JSONException rather than being swallowed.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onFailure(String requestTag, VolleyError error) {
        // Only the stack trace is printed; amounts and labels are left untouched.
        error.printStackTrace();

        activity.logPackageListEvent(
                "failure",
                "Coupon code " + activity.paymentGateway,
                ApiUrls.checkCouponForStudentUrl
        );
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
