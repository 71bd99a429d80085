/*
 * Runs a two-step password reset screen. onCreate inflates the layout and binds the views.
 * onProceedClick checks the trimmed roll number and posts it to mobNoDigitUrl, with
 * ForgotPasswordResponseListener handling the reply. confirmMobileClick checks the mobile number
 * and posts it with the roll number to generateNewPasswordUrl, with ForgotPasswordCallback
 * handling the reply. Both steps overwrite the shared rollNumber and apiRequest fields, and
 * logPageView reports whatever rollNumber holds at call time.
 */
package com.welbefen.iitsafalta.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ForgotPasswordCallback;
import app.listeners.ForgotPasswordResponseListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.google.android.material.textfield.TextInputLayout;


import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.user_roll_input)
    public TextInputLayout user_roll_input;
    @BindView(R.id.user_roll_number)
    public EditText user_roll_number;
    @BindView(R.id.user_mobile_input)
    public TextInputLayout user_mobile_input;
    @BindView(R.id.user_mobile)
    public EditText user_mobile;
    @BindView(R.id.procees)
    public Button procees;
    @BindView(R.id.confirm_mobile_number_text)
    public TextView confirm_mobile_number_text;
    @BindView(R.id.confirm_mobile)
    public Button confirm_mobile;

    /**
     * Replaced by every request method with a newly built client, so it only refers to the most
     * recent request.
     */
    public ApiClient apiRequest;

    /**
     * Written by both click handlers and read by logPageView; it stays empty until the first
     * click.
     */
    public String rollNumber = "";

    @OnClick(R.id.procees)
    public void onProceedClick(View view) {
        rollNumber = user_roll_number.getText().toString().trim();
        // A roll number needs at least 6 characters after trimming: "12345" shows the error, while
        // "123456" goes on to the request.
        if (rollNumber.equalsIgnoreCase("") || rollNumber.length() < 6) {
            user_roll_input.setError("Enter Valid Roll Number");
        } else {
            // A fresh client is built for each click, so its reply goes to a new
            // ForgotPasswordResponseListener bound to this activity.
            apiRequest = new ApiClient(new ForgotPasswordResponseListener(ForgotPasswordActivity.this), ForgotPasswordActivity.this);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("roll_number", rollNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiRequest.postJsonRetry(ApiUrls.mobNoDigitUrl, jsonObject);
        }
    }


    @OnClick(R.id.confirm_mobile)
    public void confirmMobileClick(View view) {
        // Read again from the field, without trim, so the value sent reflects the field as it is
        // now rather than at the proceed step.
        rollNumber = user_roll_number.getText().toString();
        String mobileNumber = user_mobile.getText().toString();
        // Only the length is checked: "98765" shows the error, and any entry of 10 or more
        // characters is sent, digits or not.
        if (mobileNumber.equalsIgnoreCase("") || mobileNumber.length() < 10) {
            user_mobile_input.setError("Enter Valid Mobile Number");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("roll_number", rollNumber);
                jsonObject.put("mobile_number", mobileNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply to the reset request goes to ForgotPasswordCallback and not to the
            // listener used in the first step.
            apiRequest = new ApiClient(new ForgotPasswordCallback(ForgotPasswordActivity.this), ForgotPasswordActivity.this);
            JSONObject jsonObject1 = null;
            try {
                jsonObject1 = new JSONObject();
                jsonObject1.put("roll_number", rollNumber);
                jsonObject1.put("mobile_number", mobileNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts to generateNewPasswordUrl with the retrying variant, as the first step does.
            apiRequest.postJsonRetry(ApiUrls.generateNewPasswordUrl, jsonObject1);
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Has to come after setContentView because binding looks the views up in the inflated
        // layout; until then the bound fields are null.
        ButterKnife.bind(this);

    }

    /**
     * Builds a login-activity record with fixed page and referral names, App.androidId as
     * ip_address, a user-agent string joined with " | ", and the current time as "yyyy-MM-dd
     * HH:mm:ss". It sends the record with getJson on a client built without a response callback.
     */
    public final void logPageView(String title, String pageLink, String status) {
        apiRequest = new ApiClient(this);
        String formattedDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", rollNumber + "");
            jsonObject.put("title", title);
            jsonObject.put("page_name", "Forgot Password Screen");
            jsonObject.put("page_link", pageLink);
            jsonObject.put("referral_page", "Login Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", formattedDate);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserLoginActivityUrl, jsonObject);
    }
}
