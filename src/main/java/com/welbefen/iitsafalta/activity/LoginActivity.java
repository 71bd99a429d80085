/*
 * Runs the login screen for students and parents. onCreate binds views, starts an asynchronous
 * Firebase token fetch, and shows or hides the registration link based on the loginFrom extra.
 * performLogin checks the length of the entered id against the chosen role. When the network is
 * available, it then posts the credentials, device details and token to the login endpoint, and
 * the reply goes to LoginResponseListener. showDeviceRemoveDialog asks whether to log out other
 * devices and hands the choice, with the roll number and password, to
 * LogoutDevicesCheckedListener.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseLayoutActivity;
import app.listeners.LoginResponseListener;
import app.listeners.LogoutDevicesCheckedListener;

import app.network.AppSignatureHelper;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import connectivity.NetworkUtils;
import androidx.core.app.ActivityCompat;

public class LoginActivity extends BaseLayoutActivity {
    public static final int NO_FLAG = 0;
    public String tag = LoginActivity.class.getName();
    @BindView(R.id.register_here_layout)
    public RelativeLayout register_here_layout;
    @BindView(R.id.user_mobile_input)
    public TextInputLayout user_mobile_input;
    @BindView(R.id.user_mobile_numebr)
    public EditText user_mobile_numebr;
    @BindView(R.id.user_password)
    public EditText user_password;
    @BindView(R.id.user_password_input)
    public TextInputLayout user_password_input;
    /**
     * Set from the trimmed input only when validation passes, just before the login request is
     * built.
     */
    public String rollNumber = "";
    public String password = "";
    public ApiCallback loginListener = null;
    public ApiClient loginRequest;
    public String firebaseToken = "";
    /**
     * The role chosen by the caller. It stays empty when the loginFrom extra is absent, and then
     * no length rule applies in performLogin.
     */
    public String loginFrom = "";

    /**
     * Builds and shows a confirmation dialog naming the device the account is already logged in
     * from.
     */
    public final void showDeviceRemoveDialog(String rollNumber, String deviceName, String password) {
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
        // adds content.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_user_device_remove_cofirmation);
        dialog.show();

        RadioGroup rg_logout_device = (RadioGroup) dialog.findViewById(R.id.rg_logout_device);
        RadioButton rb_yes = (RadioButton) dialog.findViewById(R.id.rb_yes);
        RadioButton rb_no = (RadioButton) dialog.findViewById(R.id.rb_no);

        ((TextView) dialog.findViewById(R.id.message))
                .setText("You are already Logged In from " + deviceName + ". Are you sure want to logout from Other devices");
        // Picking a radio option is handled by LogoutDevicesCheckedListener, which receives the
        // dialog, the roll number and the password.
        rg_logout_device.setOnCheckedChangeListener(new LogoutDevicesCheckedListener(this, dialog, rollNumber, password));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The token arrives asynchronously. Until a successful result, firebaseToken keeps its
        // initial value, and that value is what a login submitted earlier sends.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                firebaseToken = task.getResult();
            }
        });
        new AppSignatureHelper(this);
        if (getIntent().hasExtra("from")) {
            getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("loginFrom")) {
            loginFrom = getIntent().getStringExtra("loginFrom");
        }
        // 0 is View.VISIBLE and 8 is View.GONE; for any other role the layout keeps its XML
        // visibility.
        if (loginFrom.equals("student")) {
            register_here_layout.setVisibility(0);
        }
        if (loginFrom.equals("parent")) {
            register_here_layout.setVisibility(8);
        }
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then ActivityCompat.finishAffinity.
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back does not return to earlier screens.
        ActivityCompat.finishAffinity(this);
    }

    @OnClick
    public void onForgetPassClick(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @OnClick
    public void onRegisterClick(View view) {
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    /**
     * After trimming, students must enter 6 or 10 characters and parents 7 or 11. For example, a
     * student entering "12345" gets an error on the field and no request is sent. Any other
     * loginFrom value skips both length rules.
     */
    @OnClick
    public void performLogin(View view) {
        boolean checkValidation = false;
        boolean mobileValid;

        if (loginFrom.equals("student") && user_mobile_numebr.getText().toString().trim().length() != 6
                && user_mobile_numebr.getText().toString().trim().length() != 10) {
            user_mobile_numebr.setError("Enter Valid Roll No or Mobile No");
            mobileValid = false;
        } else {
            mobileValid = true;
        }

        // Runs after the student check, so for a parent it can turn the true set above back to
        // false.
        if (loginFrom.equals("parent") && user_mobile_numebr.getText().toString().trim().length() != 7
                && user_mobile_numebr.getText().toString().trim().length() != 11) {
            user_mobile_numebr.setError("Enter Valid Roll No or Mobile No");
            mobileValid = false;
        }
        if (user_mobile_numebr.getText().toString().trim().length() < 0) {
            user_mobile_input.setError("Enter Valid Roll Number");
            mobileValid = false;
        }
        if (user_password.getText().toString().trim().length() < 0) {
            user_password_input.setError("Enter Valid Password");
        } else {
            checkValidation = mobileValid;
        }
        if (checkValidation) {

            rollNumber = user_mobile_numebr.getText().toString().trim();
            password = user_password.getText().toString().trim();

            // Without a network, nothing is sent and no message is shown.
            if (NetworkUtils.isNetworkAvailable(this)) {
                loginListener = new LoginResponseListener(this);
                loginRequest = new ApiClient((LoginResponseListener) loginListener, LoginActivity.this);
                JSONObject jsonObject = null;

                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("roll_number", "" + rollNumber);
                    jsonObject.put("device_id", App.androidId);
                    jsonObject.put("password", password);
                    jsonObject.put("android_os_version", App.sdkVersion);
                    jsonObject.put("mobile_model", App.deviceBrand);
                    jsonObject.put("mobile_model_no", App.deviceModel);
                    jsonObject.put("firebase_token", firebaseToken);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                loginRequest.postJsonRetry(ApiUrls.loginUrl, jsonObject);
            }
        }

    }

}
