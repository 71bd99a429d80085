/*
 * Registration OTP screen that sends a four-character code to verifyLoginUrl. The code comes
 * either from an incoming SMS parsed in the SmsReceiver listener or from the user typing four
 * characters into otp_verification_code. Both paths first put a new OtpVerifyResponseListener into
 * pendingRequest and then call verifyOtp, which hands that listener to a fresh ApiClient.
 * setResendOtp swaps pendingRequest for an OtpResendCallback and posts only the mobile number, and
 * logOtpEvent posts an activity record with no callback.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;


import app.listeners.ActivityCallback;
import app.listeners.BaseLayoutActivity;
import app.listeners.OtpResendCallback;
import app.listeners.OtpVerifyResponseListener;

import app.network.AppSignatureHelper;
import app.network.SmsReceiver;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import connectivity.NetworkUtils;
import util.DateUtils;

public class OTPVerificationActivity extends BaseLayoutActivity {

    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.otp_verification_code)
    public EditText otp_verification_code;
    public ApiCallback pendingRequest = null;
    public ApiClient apiClient;
    public SmsReceiver smsReceiver;
    /**
     * Holds the text "true" or "false", set in onCreate from whether the launching intent carried
     * a registerFrom extra, not from that extra's value.
     */
    public String isRegisterFlow = "";
    public String  mobileNumber = "";
    public String firebaseToken ="";
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens LoginActivity after the default back handling, so going back from this screen
        // leads to the login screen.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);

        // The token fetch is asynchronous and its result goes to ActivityCallback, while verifyOtp
        // sends whatever firebaseToken holds when it runs, which starts as an empty string.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ActivityCallback(this, 0));

        ButterKnife.bind(this);

        smsReceiver = new SmsReceiver(this);
        // Null when the intent has no mobile_number extra; org.json's put with a null value drops
        // the key, so requests would then lack mobile_number.
        mobileNumber = getIntent().getStringExtra("mobile_number");
        isRegisterFlow = String.valueOf(getIntent().hasExtra("registerFrom"));

        new AppSignatureHelper(this);

        /** ===================OTP retriever code==================   **/
        smsReceiver.setListener(new SmsReceiver.SmsListener() {
            @Override
            public void onOtpReceived(String s) {

                String otp = "";
                // The \b word boundaries make only the standalone word match, so "this" or
                // "island" is not taken as the marker.
                Matcher isMatcher = Pattern.compile("\\bis\\b").matcher(s);
                if (isMatcher.find() && s.length() >= isMatcher.start() + 7) {
                    // Takes 4 characters starting 3 after the first word "is". For example, "Your OTP
                    // is 1234" has "is" at 9, so it reads 12 to 16 and gets "1234". Messages with
                    // fewer than 7 characters after "is" are skipped.
                    otp = s.substring(isMatcher.start() + 3, isMatcher.start() + 7).trim();
                    // Without a network the parsed code is not sent anywhere; only a toast is
                    // shown, and the user can still type the code.
                    if (NetworkUtils.isNetworkAvailable(OTPVerificationActivity.this)) {
                        pendingRequest = new OtpVerifyResponseListener(OTPVerificationActivity.this);
                        verifyOtp(otp);
                    } else {
                        Toast.makeText(OTPVerificationActivity.this, R.string.internate_check, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onSmsTimeout() {

            }

            @Override
            public void onSmsStarted() {

            }
        });
        /** ===================OTP verification code==================   **/
        otp_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends on every edit that leaves exactly four characters. A fifth character sends
                // nothing, while deleting back from five to four sends again.
                if (s.length() ==  4 ) {
                    String validote = otp_verification_code.getText().toString();
                    pendingRequest = new OtpVerifyResponseListener(OTPVerificationActivity.this);
                    verifyOtp(validote);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Expects pendingRequest to be set first, because the new ApiClient is built with it as the
     * response handler; each call replaces apiClient.
     */
    public void verifyOtp(String otp) {
        apiClient = new ApiClient(pendingRequest, OTPVerificationActivity.this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("mobile_number", mobileNumber);
            jsonObject.put("otp", otp);
            // Marks this request as the registration path; the login screen sends "login" to the
            // same URL.
            jsonObject.put("call_from", "register");
            jsonObject.put("device_id", App.androidId);
            jsonObject.put("android_os_version", App.sdkVersion);
            jsonObject.put("mobile_model", App.deviceBrand);
            jsonObject.put("mobile_model_no", App.deviceModel);
            jsonObject.put("firebase_token",firebaseToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.verifyLoginUrl, jsonObject);
    }

    @OnClick
    public void setResendOtp(View view) {
        // Replaces the verify listener in pendingRequest; a later verify call installs its own
        // OtpVerifyResponseListener again before sending.
        pendingRequest = new OtpResendCallback(OTPVerificationActivity.this);
        apiClient = new ApiClient(pendingRequest, OTPVerificationActivity.this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("mobile_number", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.resendOtpUrl, jsonObject);
    }


    /**
     * Posts an OTP screen event through getJson. The student id comes from the stored user details
     * and falls back to the mobile number when SessionManager has none. date_time uses the
     * yyyy-MM-dd HH:mm:ss pattern.
     */
    public void logOtpEvent(String event, String page, String full_page) {
        apiClient = new ApiClient(OTPVerificationActivity.this);

        String created_at = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        SessionManager sessionManager = SessionManager.getInstance(OTPVerificationActivity.this);
        String studentId = sessionManager.getUserDetails() != null ? sessionManager.getUserDetails().studentId : mobileNumber;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", studentId);
            jsonObject.put("title", page);
            jsonObject.put("page_name", "OTP Verification Screen");
            jsonObject.put("page_link", full_page);
            jsonObject.put("referral_page", "Registration Screen");
            jsonObject.put("ip_address", App.androidId);
            // Joins the SDK version, brand and model with " | " after the "android" prefix.
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", created_at);
            jsonObject.put("status", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }
}
