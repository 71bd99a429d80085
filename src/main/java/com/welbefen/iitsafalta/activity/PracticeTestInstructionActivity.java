/*
 * Shows the instructions before a practice test starts. onCreate takes the test series id from the
 * intent and the student id from the session. When a network is available, it posts a questions
 * request through an ApiClient paired with a PracticeTestInstructionListener; otherwise it shows a
 * toast. It records startTime at the end of onCreate. The start button, the back button and system
 * back each stamp endTime and log a page view spanning the two times. Start needs the terms box
 * ticked and opens PracticeTestActivity; the two back paths open different list screens.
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



import app.listeners.PracticeTestInstructionListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import app.db.QuizDatabase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

public class PracticeTestInstructionActivity extends AppCompatActivity {

    @BindView(R.id.test_name)
    public TextView test_name;
    @BindView(R.id.num_question)
    public TextView num_question;
    @BindView(R.id.agree_terms)
    public CheckBox agree_terms;
    @BindView(R.id.total_time)
    public TextView total_time;
    @BindView(R.id.instruction_text)
    public MathJaxWebView instruction_text;
    /**
     * testTime and instruction are forwarded as they are to the test screen, so they stay empty
     * strings unless they are set before start is pressed.
     */
    public String testSeriesId = "", studentId = "", testTime = "", instruction = "",startTime="",endTime="";
    public ApiClient apiClient;
    public QuizDatabase localStorage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_series_insctruction);
        ButterKnife.bind(this);

        localStorage = new QuizDatabase(this);

        // getStringExtra returns null if "aits_id" is absent, and the null is then sent as
        // testseries_id.
        testSeriesId = getIntent().getStringExtra("aits_id");
        studentId = SessionManager.getInstance(PracticeTestInstructionActivity.this).getUserDetails().studentId;
        SessionManager.getInstance(PracticeTestInstructionActivity.this).getUserDetails();

        // Without a network no request is sent, but startTime is still recorded below, so the
        // later page-view logs still work.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The listener gets this activity so that the response handling can reach its views
            // and fields.
            PracticeTestInstructionListener practiceListener = new PracticeTestInstructionListener(PracticeTestInstructionActivity.this);
            apiClient = new ApiClient(practiceListener, PracticeTestInstructionActivity.this);

            // If a put throws, the partly filled object is still posted.
            JSONObject jsonParams = null;
            try {
                jsonParams = new JSONObject();
                jsonParams.put("testseries_id", testSeriesId);
                jsonParams.put("student_id", studentId);
                jsonParams.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = ApiUrls.testseriesQuestionsUrl;
            apiClient.postJsonRetry(url, jsonParams);
        } else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_LONG).show();
        }

        // Taken after the request is posted, so the logged duration is measured from the end of
        // onCreate.
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = DateUtils.formatNow(currentDate);
    }

    /**
     * Posts one activity record for this screen to storeUserActivityUrl. The caller supplies the
     * page link and status, and the title is the fixed text followed by the series id.
     */
    public final void logPageEvent(String pageLink, String pageStatus) {
        apiClient = new ApiClient(PracticeTestInstructionActivity.this);
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = DateUtils.formatNow(currentDate);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("student_id", studentId + "");
            jsonParams.put("title", "Analyser Instruction " + testSeriesId);
            jsonParams.put("page_name", "Analyser Instruction Screen");
            jsonParams.put("page_link", pageLink);
            jsonParams.put("referral_page", "Analyser List Screen");
            // The field named ip_address is filled with the Android ID, not with a network
            // address.
            jsonParams.put("ip_address", App.androidId);
            jsonParams.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonParams.put("date_time", date);
            jsonParams.put("status", pageStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonParams);
    }

    /**
     * With the box unticked, only a toast is shown: nothing is logged and endTime is left
     * unchanged.
     */
    @OnClick(R.id.start_test)
    public void onStartTest(View view) {
        if (agree_terms.isChecked()) {

            SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Overwritten on every press, while startTime stays fixed, so each log covers the time
            // from onCreate to this press.
            endTime = DateUtils.formatNow(currentDate);
            // This local client shadows the field, so the listener-backed client stored in
            // apiClient is left in place.
            ApiClient apiClient = new ApiClient(this);
            apiClient.logPageView(test_name.getText().toString() + " Analyser Test Instruction",
                    "Analyser Test Instruction Screen",
                    ApiUrls.analyzerQuestionsUrl, "Analyser Test Instruction Screen", startTime, endTime, "success");

            // This screen is not finished, so back from the test screen returns here.
            startActivity(new Intent(PracticeTestInstructionActivity.this, PracticeTestActivity.class)
                    .putExtra("test_id", testSeriesId)
                    .putExtra("testTime", testTime)
                    .putExtra("testName", test_name.getText().toString())
                    .putExtra("instruction", instruction));
        } else {
            Toast.makeText(PracticeTestInstructionActivity.this, "Please agree to the Terms and Conditions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Goes to AnalyserTestListActivity, while system back goes to PracticePaperTestListActivity;
     * both pass "test" and the list's static type and year.
     */
    @OnClick(R.id.ic_back_btn)
    public void onBackPress(View view) {
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(currentDate);
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView(test_name.getText().toString() + " Analyser Test Instruction",
                "Analyser Test Instruction Screen",
                ApiUrls.analyzerQuestionsUrl, "Analyser Test Instruction Screen", startTime, endTime, "success");

        startActivity(new Intent(PracticeTestInstructionActivity.this, AnalyserTestListActivity.class)
                .putExtra("from", "test")
                .putExtra("type_id", PracticePaperTestListActivity.typeId)
                .putExtra("year", PracticePaperTestListActivity.year)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super finishes the activity first; test_name can still be read afterwards because the
        // views stay bound.
        super.onBackPressed();
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(currentDate);
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView(test_name.getText().toString() + " Analyser Test Instruction",
                "Analyser Test Instruction Screen",
                ApiUrls.analyzerQuestionsUrl, "Analyser Test Instruction Screen", startTime, endTime, "success");

        // CLEAR_TOP puts the new list in place of the one below, not on top of it.
        startActivity(new Intent(PracticeTestInstructionActivity.this, PracticePaperTestListActivity.class)
                .putExtra("from", "test")
                .putExtra("type_id", PracticePaperTestListActivity.typeId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("year", PracticePaperTestListActivity.year));
    }
}
