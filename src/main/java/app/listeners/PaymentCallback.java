/*
 * Handles the order-number reply before payment and branches on the activity's paymentGateway. For
 * "easypay" it stores the order fields and posts a token request whose reply goes to
 * PaymentTokenCallback. For "razorpay" it stores the order and key data and opens Razorpay
 * Checkout. Every branch logs a package list event, and a rejected reply shows the message.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class PaymentCallback implements ApiCallback {
    public final ProductPricingSummaryActivity activity;

    public PaymentCallback(ProductPricingSummaryActivity act) { activity = act; }

    @Override public final void onSuccess(String tag, JSONObject response) {
                try {
                    if (response.getString("flag").equalsIgnoreCase("Y")) {
                        // The two gateway checks are separate ifs. The easypay branch does not
                        // change paymentGateway, so at most one branch runs per reply. A value
                        // that matches neither runs no branch and logs nothing.
                        if (activity.paymentGateway.equalsIgnoreCase("easypay")) {
                            activity.orderNumber = response.getString("order_number");
                            activity.requestId = response.getString("rid");
                            activity.customerRef = response.getString("crn");
                            activity.couponStatus = response.getString("order_id");
                            // The new callback is kept on the activity and passed to a fresh
                            // ApiClient, so the token reply is delivered to PaymentTokenCallback;
                            // the previous networkClient is replaced.
                            activity.activeRequest = new PaymentTokenCallback(activity);
                            activity.networkClient = new ApiClient(activity.activeRequest, activity);
                            JSONObject params = new JSONObject();
                            try {
                                params.put("type", "easypay");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            activity.networkClient.postJsonRetry(ApiUrls.easyPayTokenUrl, params);
                            // This is logged right after the token request is posted, before its
                            // reply arrives.
                            activity.logPackageListEvent("success", "Package OrderId Generation " + activity.paymentGateway, ApiUrls.orderNumberUrl);
                        }
                        if (activity.paymentGateway.equalsIgnoreCase("razorpay")) {
                            activity.razorpayOrderId = response.getString("razorpay_id");
                            activity.orderNumber = response.getString("order_number");
                            activity.orderId = response.getString("order_id");
                            JSONObject jsonObject = response.getJSONObject("payment_gateway");
                            // Only the secret is kept; the publishable key, signature and username
                            // are read and dropped, but each one still has to be present or
                            // parsing throws.
                            activity.signingSecret = jsonObject.getString("api_secret_key");
                            jsonObject.getString("api_publishable_key");
                            jsonObject.getString("api_signature");
                            jsonObject.getString("api_username");
                            // paymentGateway is overwritten with the server's payment_type before
                            // the log below, so that log shows the server's value.
                            activity.paymentGateway = jsonObject.getString("payment_type");
                            String paidAmount = activity.couponStatus;
                            float price = activity.orderAmount;

                            final Checkout checkout = new Checkout();
                            // The amount is multiplied by 100 before it is sent; for example, an
                            // orderAmount of 499.5 gives 49950.0.
                            final float finalAmt = price * 100;
                            try {
                                JSONObject options = new JSONObject();
                                options.put("amount", finalAmt);
                                options.put("name", activity.studentName);
                                options.put("description", activity.referralCode);
                                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                                options.put("currency", "INR");
                                JSONObject preFill = new JSONObject();
                                preFill.put("email", activity.courseName);
                                preFill.put("contact", activity.studentPhone);
                                preFill.put("name", activity.studentName);
                                options.put("prefill", preFill);
                                JSONObject notesobj = new JSONObject();
                                notesobj.put("address", activity.batchId);
                                notesobj.put("merchant_order_id", activity.orderNumber);
                                options.put("notes", notesobj);
                                options.put("order_id", activity.razorpayOrderId);
                                // Any exception while building the options or opening checkout
                                // becomes a toast. The success log after this block still runs
                                // either way.
                                checkout.open(activity, options);
                            } catch (Exception e) {
                                Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                            activity.logPackageListEvent("success", "Package OrderId Generation " + activity.paymentGateway, ApiUrls.orderNumberUrl);
                        }
                    } else {
                        Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                        activity.logPackageListEvent("failure", "Package OrderId Generation " + activity.paymentGateway, ApiUrls.orderNumberUrl);
                    }
                } catch (JSONException e) { throw sneakyThrow(e); }
            }

    /**
     * The error is printed and then logged with the gateway value current at that moment.
     */
    @Override public final void onFailure(String tag, VolleyError error) { error.printStackTrace(); activity.logPackageListEvent("failure", "Package OrderId Generation " + activity.paymentGateway, ApiUrls.orderNumberUrl); }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no catch.
        // The method never returns normally; the declared return type only allows callers to write
        // "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
