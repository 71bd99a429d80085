/*
 * Shows the price breakdown of one product for the logged-in student, applies coupons, and runs
 * checkout through Razorpay or Easypay. onCreate loads student fields from the session and
 * requests the product details and the active payment gateway, each answered by a listener built
 * with this activity. Every request method builds a fresh ApiClient from activeRequest, so the
 * listener for a call must be stored there before the call. Buying places an order; Razorpay
 * results are posted to the payment verify URL, with an HMAC signature on success. onResume posts
 * the Easypay response check when chromeOptionPending is set.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.razorpay.PaymentResultListener;



import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.ProductPaymentResponseHandler;
import app.listeners.CouponResponse;
import app.listeners.ProductPricingResponseListener;
import app.listeners.ProductPricingResponseListener2;
import app.listeners.PaymentCallback;
import app.listeners.ProductPurchaseResponseListener;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class ProductPricingSummaryActivity extends AppCompatActivity implements PaymentResultListener {

  @BindView(R.id.promo_code)
  public EditText promo_code;
  @BindView(R.id.product_offer_price)
  public TextView prouct_total_amount, student_name, class_id, product_actual_price,
           product_discount, product_gst_price, product_sub_total, product_name, product_offer_price;
  public String studentId = "";
  public String studentName = "", studentPhone = "";
  public String courseName = "";
  public String batchId = "";
  /**
   * orderAmount is the rupee total that onBuyNowClick charges and both Razorpay callbacks send as
   * orderAmt.
   */
  public float orderAmount = 0, subTotal, gstAmount;

  public String classCode = "";
  public String orderReference = "";
  public String productId = "";
  /**
   * razorpayOrderId forms half of the text signed in onPaymentSuccess, and signingSecret is the
   * HMAC key.
   */
  public String razorpayOrderId = "";
  public String signingSecret = "";
  public String orderNumber = "";
  public String orderDate = "";
  public String orderId = "";
  public String transactionRef = "";

  public String paymentMethod = "";
  public String couponStatus = "";
  public String referralCode = "";
  public String packageName = "";
  public String paymentGateway = "";
  /**
   * Sent as rid and crn in the Easypay response check that onResume posts.
   */
  public String requestId = "";
  public String customerRef = "";
  /**
   * Listener for the next request; each method that builds an ApiClient reads it at that moment,
   * so it must be replaced before the call.
   */
  public ApiCallback activeRequest = null;

  public float discountValue, offerPrice;

  /**
   * Sent as a string in every verification and in the Easypay check, e.g. 50.0 becomes "50.0".
   */
  public float discountAmount = 0;
  public String pdate = "";

  public String couponCode = "";
  /**
   * Defaults to "package"; onCreate replaces it with the from extra, and the value crash_course
   * keeps both back paths from opening the package list.
   */
  public String paymentType = "package";

  public ApiClient networkClient;

  /**
   * When true, onResume clears it and posts the Easypay check, and onBackPressed shows a toast
   * instead of opening the package list.
   */
  public boolean chromeOptionPending = false;
  public static final int DEFAULT_FLAG = 0;

  // Requests an order for the selected product at the given price.
  public final void placeOrder(float amountInPaise) {
    // Needs activeRequest set first; onBuyNowClick stores a PaymentCallback. The value goes out as
    // original_price exactly as passed, so its unit depends on the caller.
    networkClient = new ApiClient(activeRequest, this);
    JSONObject requestData = new JSONObject();
    try {
      requestData.put("student_id", studentId);
      requestData.put("product_id", productId);
      requestData.put("original_price", amountInPaise);
      requestData.put("payment_type", paymentType);
      requestData.put("device_id", App.androidId);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    networkClient.postJsonRetry(ApiUrls.orderNumberUrl, requestData);
  }

  public final void fetchProductDetails() {
    // Only the product id is sent; onCreate stores ProductPricingResponseListener in activeRequest
    // just before calling this.
    networkClient = new ApiClient(activeRequest, this);

    JSONObject requestBody = new JSONObject();

    try {
      requestBody.put("product_id", productId);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    networkClient.postJsonRetry(ApiUrls.productDetailsUrl, requestBody);
  }

  public final void loadUserData() {
    // Sends the student and device ids to the profile URL, with whatever listener activeRequest
    // holds.
    networkClient = new ApiClient(activeRequest, this);
    JSONObject requestData = new JSONObject();
    try {
      requestData.put("student_id", studentId);
      requestData.put("device_id", App.androidId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    networkClient.postJsonRetry(ApiUrls.profileUrl, requestData);
  }

  /**
   * Returns the HMAC-SHA256 of rawMessage under secret as lowercase hex, so the 32 digest bytes
   * become 64 characters. Both strings become bytes in the platform default charset. Any exception
   * is printed and leaves the result "", so callers get an empty signature instead of an error.
   */
  public final String computeHmacSha256(String rawMessage, String secret) {
    String resultDigest = "";
    try {
      byte[] keyBytes = secret.getBytes();
      byte[] dataBytes = rawMessage.getBytes();

      Mac hmac = Mac.getInstance("HmacSHA256");
      SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacSHA256");
      hmac.init(keySpec);
      byte[] rawHash = hmac.doFinal(dataBytes);
      String hexChars = "0123456789abcdef";
      char[] outputChars = new char[2 * rawHash.length];
      for (int i = 0; i < rawHash.length; i++) {
        // Masking with 0xFF maps a negative byte into 0..255; e.g. byte -85 becomes 171 (0xAB),
        // whose high nibble 10 gives 'a' and low nibble 11 gives 'b'.
        int byteVal = rawHash[i] & 0xFF;
        outputChars[i * 2] = hexChars.charAt(byteVal >>> 4);
        outputChars[i * 2 + 1] = hexChars.charAt(byteVal & 0x0F);
      }
      resultDigest = new String(outputChars);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return resultDigest;
  }

  /**
   * Logs a page event for the package list screen.
   * <p>
   * If student status is "paid", the event is marked as coming from "Purchase Package List Screen",
   * otherwise from "Dashboard Screen".
   * </p>
   */
  public final void logPackageListEvent(String userStatus, String pageTitle, String pageUrl) {
    // Built without a listener, unlike the other requests here, and it replaces networkClient.
    networkClient = new ApiClient(this);
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String formattedDate = DateUtils.formatNow(dateFormat);

    JSONObject payload = new JSONObject();
    try {
      // The student id is read from the session rather than from the studentId field.
      payload.put("student_id", "" + SessionManager.getInstance(ProductPricingSummaryActivity.this).getUserDetails().studentId);
      payload.put("title", pageTitle);
      payload.put("page_name", "Package List Screen");
      payload.put("page_link", pageUrl);

      // The comparison ignores case, so "Paid" also counts; membershipType must not be null, since
      // only JSONException is caught.
      if (SessionManager.getInstance(ProductPricingSummaryActivity.this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {
        payload.put("referral_page", "Purchase Package List Screen");
      } else {
        payload.put("referral_page", "Dashboard Screen");
      }

      payload.put("ip_address", App.androidId);
      payload.put("user_agent", "android" + " | " + App.sdkVersion
          + " | " + App.deviceBrand
          + " | " + App.deviceModel);
      payload.put("date_time", formattedDate);
      payload.put("status", userStatus);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    networkClient.getJson(ApiUrls.storeUserActivityUrl, payload);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 100 produces a toast; the superclass still receives every result.
    if (requestCode == 100) {
      android.widget.Toast.makeText(this, "From chrome", android.widget.Toast.LENGTH_SHORT).show();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick
  public void onApplyCoupon(View view) {
    couponCode = promo_code.getText().toString();
    // An empty field gets an inline error and sends nothing; whitespace-only text is not empty and
    // is sent.
    if (couponCode.equalsIgnoreCase("")) {
      promo_code.setError("Invalid Coupon");
    } else {
      // CouponResponse must be stored before the client is built, because the client is
      // constructed from activeRequest.
      activeRequest = new CouponResponse(this);
      networkClient = new ApiClient(activeRequest, this);
      new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
      JSONObject requestData = new JSONObject();
      try {
        requestData.put("student_id", studentId);
        requestData.put("coupon_code", couponCode);
        requestData.put("product_id", "" + productId);
        requestData.put("device_id", App.androidId);
        // put replaces the student_id set above with the session's value; class_id also comes from
        // the session.
        requestData.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
        requestData.put("class_id", SessionManager.getInstance(this).getUserDetails().classId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      networkClient.postJsonRetry(ApiUrls.checkCouponForStudentUrl, requestData);
    }

  }

  @OnClick
  public void onBackClick(View view) {
    // For crash_course the screen only finishes; otherwise the package list is opened first.
    if (!paymentType.equalsIgnoreCase("crash_course")) {
      Intent intent = new Intent(ProductPricingSummaryActivity.this, PackageListActivity.class);
      startActivity(intent);
    }
    finish();
  }

  @Override
  public final void onBackPressed() {
    // super.onBackPressed finishes the activity before the rest runs, so any new screen is started
    // from a finishing one.
    super.onBackPressed();

    if (chromeOptionPending) {
      android.widget.Toast.makeText(this, "chrome optn", android.widget.Toast.LENGTH_SHORT).show();
    } else {
      if (!paymentType.equalsIgnoreCase("crash_course")) {
        Intent intent = new Intent(ProductPricingSummaryActivity.this, PackageListActivity.class);
        startActivity(intent);
      }
    }
  }

  @OnClick
  public void onBuyNowClick(View view) {
    // orderAmount holds the total the screen shows (after GST and any coupon); the order and the
    // checkout charge it.


    if (paymentGateway.equalsIgnoreCase("razorpay")) {
      // Razorpay gets the total times 100, e.g. 499.0 becomes 49900.0, which placeOrder sends as
      // original_price.
      float amountInPaise = orderAmount * 100;
      activeRequest = new PaymentCallback(this);
      placeOrder(amountInPaise);

    } else if (paymentGateway.equalsIgnoreCase("easypay")) {
      activeRequest = new PaymentCallback(this);
      // Easypay passes the rupee total unchanged; any other gateway value makes the button do
      // nothing.
      placeOrder(orderAmount);
    }
  }

  /**
	 * Lifecycle method executed when the activity is launched.
	 * <p>
	 * Initializes UI components, retrieves intent extras, sets up API response listeners,
	 * and triggers product and payment gateway data fetches.
	 * </p>
	 */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_pricing_summary);
    ButterKnife.bind(this);

    // All student fields come from the session; classCode and courseName both take className.
    studentId = SessionManager.getInstance(this).getUserDetails().studentId;
    studentName = SessionManager.getInstance(this).getUserDetails().firstName
        + " " + SessionManager.getInstance(this).getUserDetails().lastName;
    classCode = SessionManager.getInstance(this).getUserDetails().className;
    courseName = SessionManager.getInstance(this).getUserDetails().className;
    studentPhone = SessionManager.getInstance(this).getUserDetails().mobileNumber;
    batchId = SessionManager.getInstance(this).getUserDetails().batchId;
    // orderDate is fixed when the screen opens and sent unchanged in every verification.
    orderDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    productId = getIntent().getStringExtra("productId");
    // Without a from extra, paymentType keeps "package".
    if (getIntent().hasExtra("from")) {
      paymentType = getIntent().getStringExtra("from");
    }

    student_name.setText(studentName);
    class_id.setText(classCode);

    // fetchProductDetails builds its client while this listener is stored; the field is replaced
    // afterwards for the gateway request.
    activeRequest = new ProductPricingResponseListener(this);
    fetchProductDetails();

    activeRequest = new ProductPricingResponseListener2(this);
    networkClient = new ApiClient(activeRequest, this);
    JSONObject requestData = new JSONObject();
    // The gateway request carries an empty JSON body.
    networkClient.postJsonRetry(ApiUrls.activePaymentGatewayUrl, requestData);

  }

  // Razorpay payment failed
  @Override
  public void onPaymentError(int errorCode, String responseMessage) {
    try {

      android.widget.Toast.makeText(this, "Payment failed: " + errorCode + " " + responseMessage, android.widget.Toast.LENGTH_SHORT).show();
      // The verification carries the total charged, in rupees as on success.
      float actualAMount = orderAmount;

      JSONObject requestData = new JSONObject();

      // On failure, "0" is sent for the payment id and for the signature, with the same order
      // fields that success sends.
      requestData.put("razorpay_payment_id", "0");
      requestData.put("razorpay_order_id", razorpayOrderId);
      requestData.put("product_id", productId);
      requestData.put("order_number", orderNumber);
      requestData.put("transaction_from", "android");
      requestData.put("student_id", studentId);
      requestData.put("orderDate", orderDate);
      requestData.put("order_id", orderId);
      requestData.put("orderAmt", actualAMount);
      requestData.put("razorpay_signature", "0");
      requestData.put("coupon_code", couponCode);
      requestData.put("discount_amount", "" + discountAmount);
      // Unlike the success path, this sends the literal "package" rather than paymentType.
      requestData.put("payment_type", "package");

      activeRequest = new ProductPurchaseResponseListener(this);
      networkClient = new ApiClient(activeRequest, this);
      networkClient.postJsonRetry(ApiUrls.paymentVerifyUrl, requestData);

    } catch (Exception e) {
      // Any exception, including a JSONException from put, is only printed, and no verification is
      // sent.
      e.printStackTrace();

    }
  }

  // Razorpay payment success
  @Override
  public void onPaymentSuccess(String razorpayPaymentId) {

    try {
      android.widget.Toast.makeText(this, "Payment Successful: " + razorpayPaymentId, android.widget.Toast.LENGTH_SHORT).show();

      // The signed text is the order id, a pipe, then the payment id, e.g. "order_A|pay_B", keyed
      // with signingSecret.
      String payloadToSign = razorpayOrderId + "|" + razorpayPaymentId;
      // If signing fails, computeHmacSha256 returns "" and that empty signature is sent.
      String signature = computeHmacSha256(payloadToSign, signingSecret);

      JSONObject requestData = new JSONObject();

      requestData.put("razorpay_payment_id", razorpayPaymentId);
      requestData.put("razorpay_order_id", razorpayOrderId);
      requestData.put("product_id", productId);
      requestData.put("order_number", orderNumber);
      requestData.put("transaction_from", "android");
      requestData.put("student_id", studentId);
      requestData.put("orderDate", orderDate);
      requestData.put("order_id", orderId);
      requestData.put("orderAmt", orderAmount);
      requestData.put("razorpay_signature", signature);
      requestData.put("coupon_code", couponCode);
      requestData.put("discount_amount", "" + discountAmount);
      requestData.put("payment_type", paymentType);

      activeRequest = new ProductPurchaseResponseListener(this);
      networkClient = new ApiClient(activeRequest, this);
      // A new ProductPurchaseResponseListener is stored first, so the verification reply goes to a
      // listener built with this activity.
      networkClient.postJsonRetry(ApiUrls.paymentVerifyUrl, requestData);

    } catch (Exception e) {
    }

  }

  @Override
  public final void onResume() {
    super.onResume();
    if (chromeOptionPending) {
      // Cleared before posting, so a later resume does not send the check again.
      chromeOptionPending = false;
      activeRequest = new ProductPaymentResponseHandler(this);
      networkClient = new ApiClient(activeRequest, this);
      JSONObject requestData = new JSONObject();

      try {
        requestData.put("student_id", studentId);
        // rid and crn come from requestId and customerRef; no method in this class assigns either
        // value.
        requestData.put("rid", requestId);
        requestData.put("crn", customerRef);
        requestData.put("product_id", productId);
        requestData.put("payment_type", paymentType);
        requestData.put("coupon_code", couponCode);
        requestData.put("discount_amount", "" + discountAmount);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      networkClient.postJsonRetry(ApiUrls.easypayResponseUrl, requestData);

    }
  }
}
