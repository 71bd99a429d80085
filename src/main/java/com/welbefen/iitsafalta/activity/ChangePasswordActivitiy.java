/*
 * Screen for changing the user's six-character PIN. When both fields pass its checks, onPwdUpdate
 * posts the trimmed PIN, student id and device id to the password-reset endpoint, and
 * ChangePasswordResponseHandler handles the reply. onCreate stamps screenOpenedAt, which both back
 * paths send as the start time of a page-view log before opening MainDashboardActivity. logStatus
 * posts an activity record through apiRequest, which is assigned only once onPwdUpdate has sent a
 * request.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;


import app.listeners.BaseLayoutActivity;
import app.listeners.ChangePasswordResponseHandler;
import app.network2.ApiClient;
import app.network2.ApiUrls;


import session.SessionManager;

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

public class ChangePasswordActivitiy extends BaseLayoutActivity {
    /**
     * Timestamp in yyyy-MM-dd HH:mm:ss format, set in onCreate and empty until then.
     */
    public String screenOpenedAt="";
    @BindView(R.id.confirm_password_txin)
    public TextInputLayout confirm_password_txin;
    @BindView(R.id.new_password_txin)
    public TextInputLayout new_password_txin;

    @BindView(R.id.new_password_edtx)
    public EditText new_password_edtx;
    @BindView(R.id.confirm_password_edtx)
    public EditText confirm_password_edtx;
    /**
     * Assigned in onPwdUpdate with the response handler attached; logStatus reuses this same
     * client.
     */
    public ApiClient apiRequest;

    /**
     * Builds an activity-log record for the PIN change with the given status and sends it via
     * getJson. A JSONException is only printed, and the request still goes out with whatever keys
     * were put before the failure.
     */
    public final void logStatus(String status){
        String date_time=DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId + "");
            jsonObject.put("title", "Change M-PIN");
            jsonObject.put("page_name", "Change M-PIN");
            jsonObject.put("page_link", ApiUrls.passwordResetUrl);
            jsonObject.put("referral_page", "Dashboard Screen");
            jsonObject.put("ip_address", App.androidId);

            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", date_time);
            jsonObject.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl,jsonObject);
    }

    @OnClick(R.id.id_back_btn)
    public void onBAckPressed(View view){
        String date_time=DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiClient=new ApiClient(ChangePasswordActivitiy.this);
        apiClient.logPageView("Change Password","Change Password Screen",ApiUrls.generateNewPasswordUrl,"Dashboard Screen",screenOpenedAt,date_time,"success");
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_activitiy);
        ButterKnife.bind(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        screenOpenedAt=DateUtils.formatNow(simpleDateFormat);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        String date_time=DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(ChangePasswordActivitiy.this).logPageView("Change Password","Change Password Screen",ApiUrls.generateNewPasswordUrl,"Dashboard Screen",screenOpenedAt,date_time,"success");
        startActivity(new Intent(this, MainDashboardActivity.class));
    }


    @OnClick(R.id.update_password)
    public void onPwdUpdate(View view) {
        // Every check below runs even after one fails, so all field errors appear together.
        boolean validate = true;

        // Length is measured after trimming, so text of only spaces fails; e.g. "12345" has 5
        // characters and is rejected.
        if (new_password_edtx.getText().toString().equals("") || new_password_edtx.getText().toString().trim().length()<6) {
            validate = false;
            new_password_txin.setError("Enter 6 digit PIN");
        }


        if (confirm_password_edtx.getText().toString().equals("") || confirm_password_edtx.getText().toString().trim().length()<6) {
            validate = false;
            confirm_password_txin.setError("Enter 6 digit Confirm PIN");
        }




        // The match check runs only when both fields have text. It compares untrimmed values
        // ignoring case and puts its error on the EditText rather than the TextInputLayout.
        if (!new_password_edtx.getText().toString().equals("") && !confirm_password_edtx.getText().toString().equals("")) {
            if (!confirm_password_edtx.getText().toString().equalsIgnoreCase(new_password_edtx.getText().toString())) {
                validate = false;

                confirm_password_edtx.setError("Confirm PIN not Matched");
            }
        }


        if (validate) {
            // This trimmed value is what is sent and what the handler receives.
            String new_password = new_password_edtx.getText().toString().trim();

            ChangePasswordResponseHandler handler = new ChangePasswordResponseHandler(this, new_password);
            // A fresh client is created on each valid submit, bound to this handler, and replaces
            // any earlier apiRequest.
            apiRequest = new ApiClient(handler, this);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId + "");
                jsonObject.put("password", new_password);
                jsonObject.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The outcome of this request is handled by ChangePasswordResponseHandler, not here.
            apiRequest.postJsonRetry(ApiUrls.passwordResetUrl, jsonObject);

        }
    }
}
