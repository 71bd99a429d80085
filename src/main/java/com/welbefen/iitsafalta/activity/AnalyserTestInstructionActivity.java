/*
 * Shows the instructions for one analyser test and lets the student start it only after ticking a
 * terms checkbox. onCreate reads the test id from the intent and the student id from the session.
 * When a network is available, it posts both ids and the device id to the analyser questions URL
 * through a client wired to AnalyserInstructionListener; otherwise it shows a toast. startTime is
 * stamped once at the end of onCreate. Each exit (toolbar back, system back, start) stamps endTime
 * and logs a page view spanning the two.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;


import app.db.QuizDatabase;
import app.listeners.AnalyserInstructionListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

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
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

public class AnalyserTestInstructionActivity  extends AppCompatActivity {

    /**
     * testId comes from the "aits_id" extra. testTime and instruction are forwarded unchanged as
     * extras on start, so the test screen gets whatever they hold at click time.
     */
    public String testId = "", studentId = "", testTime = "", instruction = "";
    /**
     * Holds the listener-wired client created in onCreate; logPageVisit overwrites it with a plain
     * client, so the field then no longer references the listener-bound one.
     */
    public ApiClient eventTracker;

    /**
     * Both use the "yyyy-MM-dd HH:mm:ss" pattern. startTime is set once, but endTime is
     * overwritten on every exit, so a second exit logs a longer span from the same start.
     */
    public String startTime = "", endTime = "";
    public QuizDatabase localDb;

    @BindView(R.id.test_name)
    public TextView test_name;
    @BindView(R.id.num_question)
    public TextView num_question;
    @BindView(R.id.total_time)
    public TextView total_time;
    @BindView(R.id.instruction_text)
    public MathJaxWebView instruction_text;
    @BindView(R.id.agree_terms)
    public CheckBox agree_terms;

    /**
     * Toolbar back icon. It logs the view, opens the test list in place of the one below and
     * finishes this screen.
     */
    @OnClick(R.id.ic_back_btn)
    public void onBackPress(View view) {
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The logged title is the bound test name plus a fixed suffix, which reads test_name; that
        // field is only set after ButterKnife.bind in onCreate.
        new ApiClient(this).logPageView(test_name.getText().toString() + " " + "Analyser Test Instruction", "Analyser Test Instruction Screen", ApiUrls.analyzerQuestionsUrl, "Analyser Test Instruction Screen", startTime, endTime, "success");
        startActivity(new Intent(AnalyserTestInstructionActivity.this, AnalyserTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen by default. The page view is logged afterwards,
        // so endTime marks the moment of leaving.
        super.onBackPressed();
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView(test_name.getText().toString() + " " + "Analyser Test Instruction", "Analyser Test Instruction Screen", ApiUrls.analyzerQuestionsUrl, "Analyser Test Instruction Screen", startTime, endTime, "success");
        // CLEAR_TOP puts the new list in place of the one below, not on top of it.
        startActivity(new Intent(AnalyserTestInstructionActivity.this, AnalyserTestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks up each required view in this
        // inflated layout and throws if one is absent.
        setContentView(R.layout.activity_all_test_series_insctruction);
        ButterKnife.bind(this);

        localDb = new QuizDatabase(this);

        // Null when the extra is missing. org.json's put drops a key whose value is null, so the
        // request would then lack analyzer_test_id.
        testId = getIntent().getStringExtra("aits_id");
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;

        // Offline, no request is sent and only a long toast appears; startTime is still stamped,
        // so exits still log a page view.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // AnalyserInstructionListener is handed to this client so it can receive the reply to
            // the post below.
            eventTracker = new ApiClient(new AnalyserInstructionListener(this), this);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("analyzer_test_id", testId);
                jsonObject.put("student_id", studentId);
                jsonObject.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            eventTracker.postJsonRetry(ApiUrls.analyzerQuestionsUrl, jsonObject);
        } else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_LONG).show();
        }
        // Stamped after the request is handed off, so it marks the end of screen creation rather
        // than the arrival of data.
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    @OnClick(R.id.start_test)
    public void onStartTest(View view) {
        // If the box is unchecked, only a short toast appears; nothing is logged and no screen
        // opens.
        if (agree_terms.isChecked()) {
            endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            new ApiClient(this).logPageView(test_name.getText().toString() + " " + "Analyser Test Instruction", "Analyser Test Instruction Screen", ApiUrls.analyzerQuestionsUrl, "Analyser Test Instruction Screen", startTime, endTime, "success");
            // This screen is not finished here, so it stays below the test screen. The extras are
            // keyed "test_id", "testTime", "testName" and "instruction".
            startActivity(new Intent(AnalyserTestInstructionActivity.this, AnalyserTestActivity.class)
                    .putExtra("test_id", testId)
                    .putExtra("testTime", testTime)
                    .putExtra("testName", test_name.getText().toString())
                    .putExtra("instruction", instruction));
        } else {
            Toast.makeText(this, "Please agree to the Terms and Conditions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a user-activity record and sends it with getJson to the store-activity URL. The
     * referral page is fixed as the analyser list.
     */
    public final void logPageVisit(String page_link, String status) {
        eventTracker = new ApiClient(this);
        String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        JSONObject jsonObject = new JSONObject();
        try {
            // Concatenating with "" turns a null studentId into the text "null" instead of
            // dropping the key.
            jsonObject.put("student_id", "" + studentId);
            jsonObject.put("title", "Analyser Instruction " + testId);
            jsonObject.put("page_name", "Analyser Instruction Screen");
            jsonObject.put("page_link", page_link);
            jsonObject.put("referral_page", "Analyser List Screen");
            // The ip_address key carries the Android id, not a network address.
            jsonObject.put("ip_address", App.androidId);
            // Joins four device fields with " | ", giving a value shaped like "android | sdk |
            // brand | model".
            jsonObject.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", dateTime);
            jsonObject.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventTracker.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }
}
