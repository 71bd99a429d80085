/*
 * Login OTP screen. On create it starts fetching the Firebase token into firebaseToken, collects
 * app signature hashes, and starts an OtpCountdownTimer that writes into otp_time. As on the
 * registration screen, a code parsed from SMS or four typed characters sets pendingRequest to a
 * new OtpLoginResponseListener and then calls verifyOtp, which posts to verifyLoginUrl through a
 * client built with that listener. setResendOtp resets the counters, restarts the timer, swaps the
 * visible views and posts the number with a ResendOtpCallback. logOtpEvent posts an activity
 * record and skips it when no user details are stored.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseLayoutActivity;
import app.listeners.OtpCountdownTimer;
import app.listeners.OtpLoginResponseListener;
import app.listeners.ResendOtpCallback;

import app.network.AppSignatureHelper;
import app.network.SmsReceiver;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import connectivity.NetworkUtils;

/**
 * OTP screen for the login path. It uses the same layout as the registration screen, but sends
 * call_from "login", runs a countdown, and resends to the number it was opened with.
 */
public class OTPVerificationLoginActivity extends BaseLayoutActivity {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.otp_time)
    public TextView otp_time;
    @BindView(R.id.otp_verification_code)
    public EditText otp_verification_code;
    @BindView(R.id.progress_otp)
    public ProgressBar progress_otp;
    public ApiClient apiClient;
    public ApiCallback pendingRequest = null;
    public SmsReceiver smsReceiver;
    public String savedMobileNumber = "";
    public String mobileNumber = "";

    /**
     * Set to zero in setResendOtp together with resendCount.
     */
    public int otpRetryCount;

    //firebaseToken
    public String firebaseToken="";

    public int resendCount;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        // Fills firebaseToken only when the task succeeds, so a code verified before then, or
        // after a failed fetch, is sent with an empty token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                firebaseToken = task.getResult();
            }
        });
        ButterKnife.bind(this);

        smsReceiver = new SmsReceiver(this);
        mobileNumber = getIntent().getStringExtra("mobile_number");
        if (getIntent().hasExtra("from")) {
            getIntent().getStringExtra("from");
        }
        // Builds a hash for each signing signature with buildHash and skips null results. Any
        // exception during the lookup is swallowed, leaving appCodes with whatever was added so
        // far.
        AppSignatureHelper appSignature = new AppSignatureHelper(this);
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = appSignature.getPackageName();
            PackageInfo packageInfo = appSignature.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                String hash = AppSignatureHelper.buildHash(packageName, signature.toCharsString());
                if (hash != null) {
                    // Formatting with "%s" yields the hash string unchanged.
                    appCodes.add(String.format("%s", hash));

                }
            }
        } catch (Exception e) {

        }

        // Needs at least one hash: if appCodes is empty, get(0) throws IndexOutOfBoundsException
        // and the rest of onCreate, including the listeners, never runs.
        String appSignatures = appCodes.get(0);
        // 3 * 7000 gives 21000, passed together with otp_time so the timer can update that view.
        new OtpCountdownTimer(OTPVerificationLoginActivity.this, 3 * 7000, otp_time).start();
        smsReceiver.setListener(new SmsReceiver.SmsListener() {
            @Override
            public void onOtpReceived(String s) {
                String otp = "";
                Matcher isMatcher = Pattern.compile("\\bis\\b").matcher(s);
                if (isMatcher.find() && s.length() >= isMatcher.start() + 7) {
                    // Same parsing as the registration screen: 4 characters from 3 past the first
                    // word "is". Messages with a short tail after "is" are skipped.
                    otp = s.substring(isMatcher.start() + 3, isMatcher.start() + 7).trim();
                    // Offline, the parsed code is dropped with a toast instead of being kept for
                    // later.
                    if (NetworkUtils.isNetworkAvailable(OTPVerificationLoginActivity.this)) {
                        pendingRequest = new OtpLoginResponseListener(OTPVerificationLoginActivity.this);
                        verifyOtp(otp);
                    } else {
                        Toast.makeText(OTPVerificationLoginActivity.this, R.string.internate_check, Toast.LENGTH_SHORT).show();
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

        otp_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit that leaves exactly four characters, so deleting one
                // character and retyping it sends a second verify request.
                if (s.length() ==  4 ) {
                    String validOtp = otp_verification_code.getText().toString();
                    pendingRequest = new OtpLoginResponseListener(OTPVerificationLoginActivity.this);
                    verifyOtp(validOtp);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The response is handled by whatever listener pendingRequest holds at the moment of the call,
     * so callers set it first.
     */
    public void verifyOtp(String OTPValidate) {
        apiClient = new ApiClient(pendingRequest, OTPVerificationLoginActivity.this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("mobile_number", mobileNumber);
            jsonObject.put("otp", OTPValidate);
            // Separates this from the registration screen, which posts "register" to the same
            // verifyLoginUrl.
            jsonObject.put("call_from", "login");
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

    /**
     * Resets both counters and shows "Please Wait 00:00 secs" until the new timer updates it. It
     * then shows the progress bar and timer text and hides the code field before the resend
     * request goes out. Each click starts another OtpCountdownTimer.
     */
    @OnClick
    public void setResendOtp(View view) {
        otpRetryCount = 0;
        resendCount = 0;
        otp_time.setText("Please Wait 00:00 secs");
        new OtpCountdownTimer(OTPVerificationLoginActivity.this, 3 * 7000,   otp_time).start();
        progress_otp.setVisibility(View.VISIBLE);
        otp_time.setVisibility(View.VISIBLE);
        otp_verification_code.setVisibility(View.GONE);

        // Installs ResendOtpCallback as the handler for this client; the next verify call installs
        // its own listener again.
        pendingRequest = new ResendOtpCallback(OTPVerificationLoginActivity.this);
        apiClient = new ApiClient(pendingRequest, OTPVerificationLoginActivity.this);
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
     * The whole body sits inside a NullPointerException catch: if getUserDetails() returns null,
     * the stack trace is printed and no event is posted. A null studentId inside non-null details
     * becomes the text "null" through the string concatenation.
     */
    public void logOtpEvent(String event, String page, String full_page) {
        apiClient = new ApiClient(OTPVerificationLoginActivity.this);
        String created_at = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formats the current time with the yyyy-MM-dd HH:mm:ss pattern in the default time
            // zone.
            created_at = sdf.format(Calendar.getInstance().getTimeInMillis());
            SessionManager sessionManager = SessionManager.getInstance(OTPVerificationLoginActivity.this);
            String studentId = "" + sessionManager.getUserDetails().studentId;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("student_id", studentId);
                jsonObject.put("title", page);
                jsonObject.put("page_name", "OTP Verification Screen");
                jsonObject.put("page_link", full_page);
                // Names the login screen as the referrer; the registration screen sends
                // "Registration Screen".
                jsonObject.put("referral_page", "Login Screen");
                jsonObject.put("ip_address", App.androidId);
                jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
                jsonObject.put("date_time", created_at);
                jsonObject.put("status", event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
        } catch (NullPointerException en) {
            en.printStackTrace();
        }
    }
}
