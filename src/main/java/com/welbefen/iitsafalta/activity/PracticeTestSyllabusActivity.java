/*
 * Shows the syllabus of one test series in a vertical list. On creation it reads the series ID and
 * student ID, records the entry time and, when a network is available, posts a syllabus request
 * whose response goes to PracticeTestSyllabusResponseHandler. Leaving by the back key or the
 * on-screen back button logs the visit from entry time to now and reopens
 * PracticePaperTestListActivity with its static type and year.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;


import app.listeners.PracticeTestSyllabusResponseHandler;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

public class PracticeTestSyllabusActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.recycle_syllabus)
    public RecyclerView recycle_syllabus;
    /**
     * Overwritten in onCreate by the "aits_id" extra, which is null when the launching intent
     * omits it.
     */
    public String testSeriesId = "";
    public String studentId = "";
    /**
     * Assigned only in onCreate on the network-available path, so it stays null when the screen
     * opens offline.
     */
    public ApiClient apiRequest;
    /**
     * Entry time, set once in onCreate and used as the start of the visit logged on leaving.
     */
    public String currentDateTime = "";
    public ArrayList subjectList;


    /**
     * Builds the activity payload with the page link and the current time in the 19-character
     * yyyy-MM-dd HH:mm:ss form; needs apiRequest already set by onCreate.
     */
    public void sendPageAnalytics(String status) {

        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date_time = DateUtils.formatNow(ft);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("student_id", "" + studentId);
            jsonRequest.put("title", "Test Series Syllabus :" + testSeriesId);
            jsonRequest.put("page_name", "Test Series Syllabus Screen");
            jsonRequest.put("page_link", ApiUrls.testseriesSyllabusUrl);
            jsonRequest.put("referral_page", "Test Series List Screen");
            jsonRequest.put("ip_address", App.androidId);
            jsonRequest.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonRequest.put("date_time", date_time);
            jsonRequest.put("status", status);


        } catch (JSONException e) {
            // On failure the request is still sent, carrying only the fields put before the
            // exception.
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, jsonRequest);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the screen, yet the logging and the new
        // activity below still run because finishing does not end this method.
        super.onBackPressed();
        SimpleDateFormat ft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String previousPageTime = DateUtils.formatNow(ft2);
        ApiClient activityLogger = new ApiClient(this);
        // The logged visit runs from currentDateTime, taken in onCreate, to previousPageTime,
        // taken just above.
        activityLogger.logPageView(
                "Test Series Syllabus", "Test Series Syllabus Screen", ApiUrls.jeeshikharSyllabusUrl, "Test Series Test List Screen", currentDateTime, previousPageTime, "success");

        Intent intent = new Intent(PracticeTestSyllabusActivity.this, PracticePaperTestListActivity.class);
        intent.putExtra("from", "test");
        // Reads static fields of PracticePaperTestListActivity, so they carry whatever that screen
        // last stored there.
        intent.putExtra("type_id", PracticePaperTestListActivity.typeId);
        intent.putExtra("year", PracticePaperTestListActivity.year);
        startActivity(intent);
    }

    @OnClick(R.id.id_back_btn)
    public void onBackclick(View v) {
        SimpleDateFormat ft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String previousPageTime = DateUtils.formatNow(ft2);
        ApiClient activityLogger = new ApiClient(this);
        activityLogger.logPageView(
                "Test Series Syllabus", "Test Series Syllabus Screen", ApiUrls.jeeshikharSyllabusUrl, "Test Series Test List Screen", currentDateTime, previousPageTime, "success");

        Intent intent = new Intent(PracticeTestSyllabusActivity.this, PracticePaperTestListActivity.class);
        intent.putExtra("from", "test");
        intent.putExtra("type_id", PracticePaperTestListActivity.typeId);
        intent.putExtra("year", PracticePaperTestListActivity.year);
        startActivity(intent);
        // finish is called explicitly here because, unlike onBackPressed, this path never calls
        // super.onBackPressed.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_india_test_syllabus);
        ButterKnife.bind(this);

        Intent testIds = getIntent();
        testSeriesId = testIds.getStringExtra("aits_id");

        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        SessionManager.getInstance(this).getUserDetails();
        // Starts empty on every creation.
        subjectList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(PracticeTestSyllabusActivity.this);
        recycle_syllabus.setLayoutManager(layoutManager);

        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDateTime = DateUtils.formatNow(ft);
        // Offline, only a toast is shown: no request is sent and apiRequest stays null.
        if (NetworkUtils.isNetworkAvailable(this)) {
            PracticeTestSyllabusResponseHandler getThisPractiseTestSyllabusResponseHandler = new PracticeTestSyllabusResponseHandler(this);
            apiRequest = new ApiClient(getThisPractiseTestSyllabusResponseHandler, this);
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("student_id", "" + studentId);
                jsonRequest.put("testseries_id", testSeriesId);
                jsonRequest.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply is delivered to the handler built with this activity, which is expected to
            // fill recycle_syllabus.
            apiRequest.postJsonRetry(ApiUrls.testseriesSyllabusUrl, jsonRequest);
        } else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }
    }
}
