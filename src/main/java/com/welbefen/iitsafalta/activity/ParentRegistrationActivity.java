/*
 * Collects a parent's registration details, validates them and posts them as JSON to the register
 * endpoint. onCreate inflates the layout, binds the fields through ButterKnife and maps the gender
 * radio group into the gender field. setRegister, reached from the register button, checks every
 * input, stores the mobile number in mobileNumber and sends the request with a
 * ParentRegistrationResponseHandler. logPageEvent sends a separate activity record whose
 * student_id is that stored mobileNumber, so the id is empty until a valid submit has happened.
 * Both methods replace apiRequest with a new ApiClient on each call.
 */
package com.welbefen.iitsafalta.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;


import app.listeners.ParentRegistrationResponseHandler;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;


public class ParentRegistrationActivity extends AppCompatActivity {

    @BindView(R.id.first_name_edt)
    public EditText first_name_edt;
    @BindView(R.id.last_name_edt)
    public EditText last_name_edt;
    @BindView(R.id.mobile_edt)
    public EditText mobile_edt;
    @BindView(R.id.email_edt)
    public EditText email_edt;
    @BindView(R.id.student_roll_num)
    public EditText student_roll_num;
    @BindView(R.id.radio_grp_gender)
    public RadioGroup radio_grp_gender;
    @BindView(R.id.input_first_name)
    public TextInputLayout input_first_name;
    @BindView(R.id.input_last_name)
    public TextInputLayout input_last_name;
    @BindView(R.id.input_mobile)
    public TextInputLayout input_mobile;
    @BindView(R.id.input_email)
    public TextInputLayout input_email;
    @BindView(R.id.input_student_roll_num)
    public TextInputLayout input_student_roll_num;

    public ApiClient apiRequest;
    /**
     * Stays empty until the radio listener maps a checked button; setRegister treats an empty
     * value as no gender chosen.
     */
    public String gender= "";
    /**
     * Sent as firebase_token. Nothing in this class assigns it, so it goes out as the initial
     * empty string unless another class sets it.
     */
    public String firebaseToken = "";
    public String mobileNumber = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_registration);
        ButterKnife.bind(this);

        // The checked button's label, compared case-insensitively, picks the code: "female" gives
        // F and "Male" gives M. Any other label leaves gender unchanged.
        radio_grp_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

                if(radioButton.getText().toString().equalsIgnoreCase("Female")){
                    gender = "F";
                }
                if(radioButton.getText().toString().equalsIgnoreCase("Male")){
                    gender = "M";
                }
            }
        });


    }

    public String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    /**
     * Every check runs even after one has failed, so all invalid fields show their errors at once;
     * the request is built only when none fail.
     */
    @OnClick()
    public void setRegister(View view){
        // true while every field is valid
        boolean isError = true;
        if (first_name_edt.getText().toString().trim().length() == 0) {
            input_first_name.setError("First Name Required");
            isError = false;
        }
        if (last_name_edt.getText().toString().trim().length() == 0) {
            input_last_name.setError("Last Name Required");
            isError = false;
        }
        if (gender.equalsIgnoreCase("")){

            Toast.makeText(this,"Please select Gender",Toast.LENGTH_SHORT).show();
            isError = false;
        }
        // The email is matched untrimmed, so a trailing space fails here even though the value
        // sent later is trimmed.
        if(!email_edt.getText().toString().matches(emailPattern) || email_edt.getText().toString().length()==0){
            input_email.setError("Enter Valid Email");
            isError = false;
        }
        // Accepts any untrimmed length from 1 to 10 characters, with no check for digits. "98765"
        // passes; an 11-character entry fails.
        if (mobile_edt.getText().toString().length() == 0 || mobile_edt.getText().toString().length()>10) {
            input_mobile.setError("Enter Valid Mobile Number");
            isError = false;
        }

        // Rejects fewer than six characters: "12345" fails and "123456" passes.
        if (student_roll_num.getText().toString().length() == 0 || student_roll_num.getText().toString().length()<6) {
            input_student_roll_num.setError("Enter Valid Roll Number");
            isError = false;
        }

        if(isError){
            String first_name = first_name_edt.getText().toString().trim();
            String last_name = last_name_edt.getText().toString().trim();
            String email_address = email_edt.getText().toString().trim();
            String roll_num = student_roll_num.getText().toString().trim();
            // Kept in the field rather than a local, so later logPageEvent calls report it as
            // student_id.
            mobileNumber = mobile_edt.getText().toString().trim();
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("mobile_number", mobileNumber);
                jsonObject.put("first_name", first_name);
                jsonObject.put("last_name", last_name);
                jsonObject.put("gender", gender);
                jsonObject.put("email", email_address);
                jsonObject.put("student_roll_number", roll_num);
                jsonObject.put("device_id", App.androidId);
                jsonObject.put("android_os_version", App.sdkVersion);
                jsonObject.put("mobile_model", App.deviceBrand);
                jsonObject.put("mobile_model_no", App.deviceModel);
                jsonObject.put("firebase_token", firebaseToken);
                jsonObject.put("register_from", "android");

                ParentRegistrationResponseHandler responseHandler = new ParentRegistrationResponseHandler(this);
                // A new ApiClient replaces any earlier one on each valid submit; its response
                // goes to ParentRegistrationResponseHandler.
                apiRequest = new ApiClient(responseHandler,this);
                apiRequest.postJsonRetry(ApiUrls.registerUrl, jsonObject);
            } catch (JSONException e) {
                // A failure while filling the body skips the post, so nothing is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only status and pageName from the parameters reach the body; title and page_name are fixed
     * strings. The request is sent even if a put fails, carrying whatever keys were added before
     * the failure.
     */
    public final void logPageEvent(String status,String title,String pageName) {

        apiRequest = new ApiClient(this);
        // Gives a 24-hour timestamp laid out as year-month-day hour:minute:second.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp = DateUtils.formatNow(s);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("student_id", "" + mobileNumber);
            jsonObject.put("title", "Parent Registration");
            jsonObject.put("page_name", "Parent Registration Screen");
            jsonObject.put("page_link", pageName);
            jsonObject.put("referral_page", "Login Screen");
            jsonObject.put("ip_address", App.androidId);
            // The parts are joined with " | " into the form android | sdk | brand | model.
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", timeStamp);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiRequest.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

}
