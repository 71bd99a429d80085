/*
 * Shows the syllabus of one analyser test to the signed-in student. onCreate takes the test id
 * from the aits_id extra and the student from the session and records the time the screen opened.
 * When online it posts the syllabus request, whose reply goes to AnalyserTestSyllabusListener;
 * when offline it only shows a toast. Both ways back send a page-view log covering the time from
 * opening to leaving, then open the analyser test list.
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

import app.listeners.AnalyserTestSyllabusListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;
import util.DateUtils;

public class AnalyserTestSyllabusActivity extends AppCompatActivity {
    @BindView(R.id.recycle_syllabus)
    public RecyclerView recycle_syllabus;

    public String testId = "", studentId = "";
    public ApiClient apiHelper;
    public ArrayList syllabusList;
    /**
     * Set once in onCreate and used as the start time of the page-view log sent on leaving.
     */
    public String currentDateTime = "";
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_india_test_syllabus);
        ButterKnife.bind(this);
        // getStringExtra returns null if the extra is absent, which leaves testId null despite its
        // "" default.
        testId = getIntent().getStringExtra("aits_id");
        studentId = SessionManager.getInstance(AnalyserTestSyllabusActivity.this).getUserDetails().studentId;
        // fails early when no student is stored in the session
        SessionManager.getInstance(AnalyserTestSyllabusActivity.this).getUserDetails().getClass();
        syllabusList = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(AnalyserTestSyllabusActivity.this, LinearLayoutManager.VERTICAL, false);
        recycle_syllabus.setLayoutManager(layoutManager);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDateTime = DateUtils.formatNow(sdf);

        if (NetworkUtils.isNetworkAvailable(AnalyserTestSyllabusActivity.this)) {
            AnalyserTestSyllabusListener myReqSuccessListener = new AnalyserTestSyllabusListener(this);
            this.apiHelper = new ApiClient(myReqSuccessListener, AnalyserTestSyllabusActivity.this);
            JSONObject object = new JSONObject();
            try {
                // Prefixing "" makes the id a string, so a null studentId is sent as the text
                // "null".
                object.put("student_id", "" + studentId);
                object.put("analyzer_test_id", testId);
                object.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiHelper.postJsonRetry(ApiUrls.analyzerSyllabusUrl, object);
        } else {
            // Offline, apiHelper is never created and only this toast is shown.
            Toast.makeText(AnalyserTestSyllabusActivity.this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a page event for this screen, with the test id in the title and the current time as
     * date_time, and sends it to the user activity endpoint. Call it only after onCreate has
     * created apiHelper, which happens only when the device is online.
     */
    public void logPageEvent(String status) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endDateTime = DateUtils.formatNow(sdf);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", studentId + "");
            jsonObject.put("title", "Analyser Syllabus :" + testId);
            jsonObject.put("page_name", "Analyser Syllabus Screen");
            jsonObject.put("page_link", ApiUrls.analyzerSyllabusUrl);
            jsonObject.put("referral_page", "Analyser List Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", ("android" + " | " + App.sdkVersion) + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", endDateTime);
            jsonObject.put("status", status);

        } catch (JSONException e) {
            // The JSONException is only printed, and the event still goes out with the keys set
            // before it.
            e.printStackTrace();
        }
        apiHelper.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    @Override
    public void onBackPressed() {
        // The default handling normally finishes this activity before the log is sent and the next
        // screen opens.
        super.onBackPressed();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endDateTime = DateUtils.formatNow(sdf);
        // A separate ApiClient built with only the context carries the page-view log, so leaving
        // works whether or not apiHelper exists.
        ApiClient apiClient = new ApiClient(this);
        // The log spans from currentDateTime, set in onCreate, to now, both formatted as
        // yyyy-MM-dd HH:mm:ss.
        apiClient.logPageView("Analyser Syllabus", "Analyser Syllabus Screen", ApiUrls.analyzerSyllabusUrl, "Analyser Test List Screen", currentDateTime, endDateTime, "success");
        AnalyserTestSyllabusActivity.this.startActivity(new Intent(AnalyserTestSyllabusActivity.this, AnalyserTestListActivity.class));
    }

    @OnClick(R.id.id_back_btn)
    public void onBackclick(View view) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endDateTime = DateUtils.formatNow(sdf);
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView("Analyser Syllabus", "Analyser Syllabus Screen", ApiUrls.analyzerSyllabusUrl, "Analyser Test List Screen", currentDateTime, endDateTime, "success");
        AnalyserTestSyllabusActivity.this.startActivity(new Intent(AnalyserTestSyllabusActivity.this, AnalyserTestListActivity.class));
        // finish is called explicitly here, because no default back handling has run.
        finish();
    }
}
