/*
 * Loads one test's syllabus for the signed-in student and logs how long the screen was shown.
 * onCreate wires the back button with a lambda, takes the test id from the intent and the student
 * id from the session, records the open time and posts the syllabus request. The request uses an
 * ApiClient holding a TestSyllabusResponseHandler that is given this activity. The back button and
 * the system back key both go through onBackclick, which sends a timed page view and starts a list
 * screen chosen by AnalyserTestListActivity.testType.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TestSyllabusResponseHandler;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import model.SyllabusItem;

import org.json.JSONException;
import org.json.JSONObject;

import connectivity.NetworkUtils;
import session.SessionManager;
import util.DateUtils;

/**
 * Shows the syllabus of one JEE Shikhar test for the student stored in the session. The test id
 * arrives as the "aits_id" extra; TestSyllabusResponseHandler fills syllabusItems and the list.
 */
public class JEEShikharTestSyllabusActivity extends AppCompatActivity {
    /**
     * Found with findViewById rather than ButterKnife, so it must be looked up after
     * setContentView.
     */
    public RecyclerView recycle_syllabus;

    public String testId = "", studentId = "";
    /**
     * Created only when the network check in onCreate passes.
     */
    public ApiClient apiHelper;
    /**
     * Created empty before the request is posted, so it is never null while this activity is
     * running.
     */
    public ArrayList<SyllabusItem> syllabusItems;
    public String currentDateTime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_india_test_syllabus);
        recycle_syllabus = findViewById(R.id.recycle_syllabus);
        findViewById(R.id.id_back_btn).setOnClickListener(view -> onBackclick());
        testId = getIntent().getStringExtra("aits_id");
        // Taken from the session rather than from an intent extra.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        syllabusItems = new ArrayList<>();
        recycle_syllabus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Start of the visit; both back paths send it with the time the screen is left.
        currentDateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        if (NetworkUtils.isNetworkAvailable(this)) {
            apiHelper = new ApiClient(new TestSyllabusResponseHandler(this), this);
            JSONObject object = new JSONObject();
            try {
                // Concatenating with an empty string sends a null studentId as the text "null"
                // instead of dropping the key.
                object.put("student_id", "" + studentId);
                // If the aits_id extra was missing, testId is null and org.json's put removes the
                // key rather than storing a null.
                object.put("jeeshikhar_test_id", testId);
                object.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiHelper.postJsonRetry(ApiUrls.jeeshikharSyllabusUrl, object);
        } else {
            // Offline, only a toast is shown; the list stays empty and apiHelper stays null.
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }
    }

    public void sendAnalytics(String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", studentId + "");
            jsonObject.put("title", "JEE Shikhar Syllabus :" + testId);
            jsonObject.put("page_name", "JEE Shikhar Syllabus Screen");
            jsonObject.put("page_link", ApiUrls.jeeshikharSyllabusUrl);
            jsonObject.put("referral_page", "JEE Shikhar Test List Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            // Unlike onBackclick, this records only the moment of the call, not a start and end.
            jsonObject.put("date_time", DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The record goes to storeUserActivityUrl, while page_link names the syllabus URL.
        apiHelper.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; onBackclick then logs and starts a list screen.
        super.onBackPressed();
        onBackclick();
    }

    /**
     * Logs the visit and returns to the list the test was picked from: the Analyser list when it
     * marked the test as "JEE", the JEE Shikhar list otherwise.
     */
    public void onBackclick() {
        // Together with currentDateTime from onCreate, this bounds the visit, for example an open
        // at 10:00:00 and a back at 10:02:30 log a visit of 2.5 minutes.
        String endDateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // Uses a new ApiClient rather than apiHelper, so the page view is still sent after an
        // offline start.
        new ApiClient(this).logPageView("JEE Shikhar Syllabus", "JEE Shikhar Syllabus Screen", ApiUrls.jeeshikharSyllabusUrl,
                "JEE Shikhar Test List Screen", currentDateTime, endDateTime, "success");
        // testType is static, so whatever value was last stored in it in this process decides the
        // destination.
        if (AnalyserTestListActivity.testType.equalsIgnoreCase("JEE")) {
            startActivity(new Intent(this, AnalyserTestListActivity.class));
        } else {
            startActivity(new Intent(this, JEEShikharTestListActivity.class));
        }
    }
}
