/*
 * Shows the analysis of one finished test. onCreate reads the test and chapter context from the
 * intent, sets the title and gives the topic RecyclerView a vertical LinearLayoutManager. It then
 * posts test_id, student_id and device_id to testAnalysisUrl, and a TestAnalysisListener built
 * with this activity handles the reply. The other methods go back to the chapter screen or on to
 * the solutions screen with the same context extras, or post an activity log.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.listeners.BaseLayoutActivity;
import app.listeners.TestAnalysisListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;

public class TestAnalaysisActivity extends BaseLayoutActivity {

    @BindView(R.id.test_name)
    public TextView total_test_time, total_question, total_attempted, total_que_time, total_score, total_marks, total_incorrect, total_correct, total_accuracy, total_attempted_accuracy, test_name;
    @BindView(R.id.topic)
    public PieChartView pieChartViewScore, pieChartView;
    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;
    public int totalObtainedMarks = 0;
    public int totalQuestions = 0;
    public float accuracyValue = 0, attemptedAccuracyValue = 0, scoreValue = 0, marksValue = 0, queTimeValue = 0, testTimeValue = 0, notAttemptedValue = 0, incorrectValue = 0, skippedValue = 0, negativeMarksValue = 0, scorePercentValue = 0;
    public float attemptedPercent = 0;
    public String[] timeParts;

    public ArrayList topicList;
    public String subjectName = "", subjectId = "", studentId = "", subSubjectId = "", subSubjectName = "", chapterId = "", chapterName = "", type = "", testId = "", testName = "";
    public ApiClient apiClient;
    public ArrayList analysisList = new ArrayList();
    public ArrayList topicAnalysisList = new ArrayList();
    public int hours = 0, minutes = 0, seconds = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_analaysis);
        ButterKnife.bind(this);

        subjectName = getIntent().getStringExtra("mainSubjectName");
        subjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        type = getIntent().getStringExtra("type");
        // This screen reads "testId", while SubmitTestActivity reads "test_id".
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        // Example: a testName of "Mock 1" shows "Test Analysis Mock 1".
        test_name.setText("Test Analysis " + testName);
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        // topicList starts empty on every onCreate.
        topicList = new ArrayList();
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(this));
        final TestAnalysisListener testAnalysisListener = new TestAnalysisListener(this);
        // The reply to the analysis request goes to the listener, which holds this activity.
        apiClient = new ApiClient(testAnalysisListener, this);
        JSONObject testAnalysisJson = null;
        try {

            // If a put throws, the handler only prints the trace and the partly filled object is
            // still posted below.
            testAnalysisJson = new JSONObject();
            testAnalysisJson.put("test_id", testId);
            testAnalysisJson.put("student_id", studentId);
            testAnalysisJson.put("device_id", App.androidId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson(ApiUrls.testAnalysisUrl, testAnalysisJson);
    }

    @OnClick
    public void backActivity(View view) {
        // Returns to the chapter screen with from="test" and the chapter context, and finishes
        // this activity.
        Intent intent = new Intent(this, SubjectChapterVIewActivity.class).putExtra("from", "test").putExtra("chapterId", chapterId).putExtra("mainSubjectName", subjectName).putExtra("mainSubjectId", subjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then the chapter screen is started with from="test" and
        // the same chapter extras as backActivity.
        super.onBackPressed();
        Intent intent = new Intent(this, SubjectChapterVIewActivity.class).putExtra("from", "test").putExtra("chapterId", chapterId).putExtra("mainSubjectName", subjectName).putExtra("mainSubjectId", subjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName);
        startActivity(intent);
    }

    @OnClick
    public void showTestSoliutions(View view) {
        Intent intent = new Intent(this, ChapterTestSolutionActivity.class).putExtra("testId", testId).putExtra("from", "test").putExtra("chapterId", chapterId).putExtra("mainSubjectName", subjectName).putExtra("mainSubjectId", subjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName).putExtra("type", type).putExtra("testName", testName);
        startActivity(intent);
    }



    /**
     * Posts one activity-log entry for this screen with the given status, the current time
     * formatted as "yyyy-MM-dd HH:mm:ss" and the device id as ip_address.
     */
    public void sendAnalysisLog(String status) {
        apiClient = new ApiClient(this);
        String date = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        String dateFinal = date;
        JSONObject activityLogJson = new JSONObject();
        try {
            activityLogJson.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            // Title example: class name, subject, sub-subject, chapter, test name and test id,
            // joined with " | ".
            activityLogJson.put("title", "Test Analysis Detail: " + MainDashboardActivity.className + " " + subjectName + " | " + subSubjectName + " | " + chapterName + " | " + testName + " | " + testId);
            activityLogJson.put("page_name", "Test Analysis Screen");
            activityLogJson.put("page_link", ApiUrls.testAnalysisUrl);
            activityLogJson.put("referral_page", "Chapter Content Screen");
            activityLogJson.put("ip_address", App.androidId);
            activityLogJson.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            activityLogJson.put("date_time", dateFinal);
            activityLogJson.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ApiClient built here has no response handler and replaces the one from onCreate.
        apiClient.getJson(ApiUrls.storeUserActivityUrl, activityLogJson);
    }

}
