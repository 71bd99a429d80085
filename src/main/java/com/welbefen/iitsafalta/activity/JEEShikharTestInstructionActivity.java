/*
 * Shows the instructions for one test, named by the "aits_id" intent extra, and lets the student
 * start it once the terms box is ticked. onCreate reads the test id and the logged-in student id,
 * and sends them with the device id through an ApiClient tied to a
 * JeeShikharInstructionsResponseListener. It then stamps startTime. The back icon, the system back
 * key and starting the test each stamp endTime and log the visit with both times.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.JeeShikharInstructionsResponseListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import app.db.QuizDatabase;

import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;


public class JEEShikharTestInstructionActivity extends AppCompatActivity {

    @BindView(R.id.test_name)
    public TextView test_name;

    @BindView(R.id.num_question)
    public TextView num_question;

    @BindView(R.id.total_time)
    public TextView total_time;

    @BindView(R.id.agree_terms)
    public CheckBox agree_terms;

    @BindView(R.id.instruction_text)
    public
    MathJaxWebView instruction_text;

    /**
     * Holds whichever client was built last: the listener-backed one from onCreate, or a plain one
     * once logPageView runs.
     */
    public ApiClient apiClient;

    public String aitsId = "";
    public String studentId = "";
    /**
     * testTime and instruction start empty and are not assigned in this class; they are passed on
     * as they stand when the test starts.
     */
    public String testTime = "";
    public String instruction = "";
    /**
     * startTime is stamped at the end of onCreate, and endTime on each exit or start, both in
     * yyyy-MM-dd HH:mm:ss form for the visit log.
     */
    public String startTime ="";
    public String endTime ="";
    public QuizDatabase sessionStore;

    /**
     * Sends one activity record as JSON through getJson on a new ApiClient built without a
     * listener, which replaces the apiClient field.
     */
    public final void logPageView(String pageLink, String status) {
        apiClient = new ApiClient(this);
        String date_time = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject = new JSONObject();
        try {

            // Concatenation turns a null studentId into the text "null" rather than leaving the
            // key out.
            jsonObject.put("student_id", "" + studentId);
            jsonObject.put("title", "JEE Shikhar Instruction " + aitsId);
            jsonObject.put("page_name", "JEE Shikhar Instruction Screen");
            jsonObject.put("page_link", pageLink);
            jsonObject.put("referral_page", "JEE Shikhar List Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", date_time);
            jsonObject.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_series_insctruction);
        ButterKnife.bind(this);
        sessionStore = new QuizDatabase(this);
        // Without the extra this is null, and JSONObject.put with a null value leaves
        // jeeshikhar_test_id out of the request.
        aitsId = getIntent().getStringExtra("aits_id");
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        if(NetworkUtils.isNetworkAvailable(this))
        {

            // The listener receives this activity, so the response handling can reach its public
            // fields and views.
            JeeShikharInstructionsResponseListener listener = new JeeShikharInstructionsResponseListener(this);
            apiClient = new ApiClient(listener,this);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("jeeshikhar_test_id", aitsId);
                jsonObject.put("student_id", studentId);
                jsonObject.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiClient.postJsonRetry(ApiUrls.jeeshikharQuestionsUrl, jsonObject);
        }
        else
        {
            // When offline, nothing is requested and the screen stays open with its fields at
            // their initial values.
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_LONG).show();
        }

        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    }

    @OnClick(R.id.ic_back_btn)
    public void onBackPress(View view)
    {
        // Like onBackPressed, this finishes the activity and puts the list in place of the one below.
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The visit name is built from whatever test_name shows at this moment, plus a fixed
        // suffix.
        new ApiClient(this).logPageView(test_name.getText().toString()+" Analyser Test Instruction", "Analyser Test Instruction Screen", ApiUrls.jeeshikharQuestionsUrl, "Analyser Test Instruction Screen",startTime,endTime,"success");
        // testType must be set before this runs. "JEE" in any letter case returns to
        // AnalyserTestListActivity, and any other value goes to JEEShikharTestListActivity.
        if(AnalyserTestListActivity.testType.equalsIgnoreCase("JEE")){
            startActivity(new Intent(JEEShikharTestInstructionActivity.this, AnalyserTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }else {
            startActivity(new Intent(JEEShikharTestInstructionActivity.this, JEEShikharTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();

    }

    @OnClick(R.id.start_test)
    public void onStartTest(View view)
    {
        // If the box is unticked, only a toast appears. If it is ticked, the test opens on top and
        // this screen is not finished, so it stays below it.
        if(agree_terms.isChecked())
        {
            endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            new ApiClient(this).logPageView(test_name.getText().toString()+" Analyser Test Instruction", "Analyser Test Instruction Screen", ApiUrls.jeeshikharQuestionsUrl, "Analyser Test Instruction Screen",startTime,endTime,"success");
            startActivity(new Intent(this, JEEShikharTestActivity.class).putExtra("test_id",aitsId).putExtra("testTime", testTime).putExtra("testName", test_name.getText().toString()).putExtra("instruction",instruction));

        }
        else
        {
            Toast.makeText(this, "Please agree to the Terms and Conditions", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // super finishes the activity first, but its views are still readable, so the log below
        // still gets the test name.
        super.onBackPressed();
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView(test_name.getText().toString()+" Analyser Test Instruction", "Analyser Test Instruction Screen", ApiUrls.jeeshikharQuestionsUrl, "Analyser Test Instruction Screen",startTime,endTime,"success");
        // CLEAR_TOP puts the new list in place of the one below, not on top of it.
        if(AnalyserTestListActivity.testType.equalsIgnoreCase("JEE")){
            startActivity(new Intent(JEEShikharTestInstructionActivity.this, AnalyserTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }else {
            startActivity(new Intent(JEEShikharTestInstructionActivity.this, JEEShikharTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }

    }
}
