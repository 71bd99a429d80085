/*
 * Shows the analysis screen for one JEE Shikhar test. onCreate reads the test id and label from
 * the intent and the student id from the session, stamps startTime, sets up two vertical lists and
 * posts the analysis request with a JeeAnalysisResponseHandler bound to this activity. None of the
 * counters, strings or chart views declared here are filled by code in this file; they start at
 * zero or empty. The solutions button, the back arrow and the system back press each log a
 * page-view span from startTime to now before moving to another screen. Both back paths pick their
 * target from AnalyserTestListActivity.testType.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.JeeAnalysisResponseHandler;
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

public class JEEShikharAnalysisActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.topic)
    public PieChartView pieChartView;
    @BindView(R.id.score)
    public PieChartView pieChartViewScore;
    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;
    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_chapter_analysis;
    @BindView(R.id.total_marks)
    public TextView total_marks;
    @BindView(R.id.total_score)
    public TextView total_score;
    @BindView(R.id.total_question)
    public TextView total_question;
    @BindView(R.id.total_correct_que)
    public TextView total_correct;
    @BindView(R.id.total_incorrect)
    public TextView total_incorrect;
    @BindView(R.id.total_attempted)
    public TextView total_attempted;
    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;
    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;
    @BindView(R.id.total_test_time)
    public TextView total_test_time;
    @BindView(R.id.total_que_time)
    public TextView total_que_time;
    @BindView(R.id.bonus_marks)
    public TextView bonus_marks;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    public int totalObtainedMarks = 0;
    public int totalQuestions = 0;
    public float totalMarksValue = 0, totalScoreValue = 0, accuracyValue = 0, attemptedAccuracyValue = 0, bonusMarksValue = 0;
    public float unattemptedValue = 0, incorrectValue = 0, incorrectPercent = 0, questionTimeValue = 0;
    public float attemptedValue = 0, correctValue = 0, attemptedPercent = 0, maxScoreValue = 0;
    public String testName = "", studentId = "", subjectName = "", chapterName = "";
    public String testId = "";
    public String testNameLabel = "";
    public ArrayList topicAnalysisList, chapterAnalysisList, sectionList = new ArrayList(), scoreList = new ArrayList();
    public String[] timeParts;
    public ApiClient apiRequest;
    public int hours = 0, minutes = 0, seconds = 0;
    public String totalTimeTaken = "";
    public String startTime = "", endTime = "";
    public int bonusCount = 0;

    /**
     * Static access to the activity's list; it returns null before onCreate has created it.
     */
    public static ArrayList getTopicAnalysisList(JEEShikharAnalysisActivity activity) {
        return activity.topicAnalysisList;
    }

    public static ArrayList getChapterAnalysisList(JEEShikharAnalysisActivity activity) {
        return activity.chapterAnalysisList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitsanalysis);
        ButterKnife.bind(this);
        testId = getIntent().getStringExtra("testId");
        testNameLabel = getIntent().getStringExtra("testName");
        studentId = SessionManager.getInstance(JEEShikharAnalysisActivity.this).getUserDetails().studentId;
        // Marks when the screen opened; every leave path closes the span with a new endTime.
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // Both lists are created before the request goes out.
        topicAnalysisList = new ArrayList();
        chapterAnalysisList = new ArrayList();
        // Both layout managers give vertical, non-reversed lists; the one-argument constructor
        // defaults to vertical.
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(recycle_topic_analysis.getContext()));
        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        apiRequest = new ApiClient(new JeeAnalysisResponseHandler(JEEShikharAnalysisActivity.this), JEEShikharAnalysisActivity.this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("jeeshikhar_test_id", testId);
            jsonObject.put("student_id", studentId);
            jsonObject.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts test id, student id and device id to jeeshikharAnalysisUrl with the retrying
        // variant.
        apiRequest.postJsonRetry(ApiUrls.jeeshikharAnalysisUrl, jsonObject);
    }

    /**
     * Builds a title from the class name, testName, subjectName, chapterName, testNameLabel and
     * testId joined by " | ". Empty fields leave empty segments: with only the label "L" and id
     * "7" set, the title ends in " |  |  | L | 7". The record is sent with getJson on a client
     * without a callback.
     */
    public final void logPageView(String status) {
        apiRequest = new ApiClient(this);
        String formattedDate = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads the student id from the session again instead of from the studentId field.
            jsonObject.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            jsonObject.put("title", "JEE Shikhar Test Analysis Detail: " + MainDashboardActivity.className + " " + testName + " | " + subjectName + " | " + chapterName + " | " + testNameLabel + " | " + testId);
            jsonObject.put("page_name", "JEE Shikhar Test Analysis Screen");
            jsonObject.put("page_link", ApiUrls.jeeshikharAnalysisUrl);
            jsonObject.put("referral_page", "JEE Shikhar Test List Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", formattedDate);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    @OnClick(R.id.answer_solution)
    public void showTestSoliutions(View view) {
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // Logs the span from screen entry to this tap, then opens the solutions screen with the
        // test id, label and totalTimeTaken. totalTimeTaken stays empty unless something else sets
        // it. This screen is not finished here.
        new ApiClient(this).logPageView(testNameLabel+" JEE Shikhar Analysis", "JEE Shikhar Analysis Screen", ApiUrls.jeeshikharAnalysisUrl, "JEE Shikhar test List Screen", startTime, endTime, "success");

        startActivity(new Intent(JEEShikharAnalysisActivity.this, JEEShikharSolutionActivity.class).putExtra("testId", testId).putExtra("from", "test").putExtra("testName", testNameLabel).putExtra("totalTimeTaken", totalTimeTaken));
    }

    @OnClick(R.id.ic_back_btn)
    public void backActivity(View view) {
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView(testNameLabel+" JEE Shikhar Analysis", "JEE Shikhar Analysis Screen", ApiUrls.jeeshikharAnalysisUrl, "JEE Shikhar test List Screen", startTime, endTime, "success");

        // Case-insensitive match, so "jee" and "JEE" both lead to AnalyserTestListActivity; any
        // other value leads to JEEShikharTestListActivity.
        if (AnalyserTestListActivity.testType.equalsIgnoreCase("JEE")) {
            startActivity(new Intent(JEEShikharAnalysisActivity.this, AnalyserTestListActivity.class).putExtra("from", "test"));
        } else {
            startActivity(new Intent(JEEShikharAnalysisActivity.this, JEEShikharTestListActivity.class).putExtra("from", "test"));
        }
        // Finishing removes this screen, so backing out of the list does not return here.
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super runs first, so the span is logged and the list screen is started after the default
        // back handling.
        super.onBackPressed();
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView(testNameLabel+" JEE Shikhar Analysis", "JEE Shikhar Analysis Screen", ApiUrls.jeeshikharAnalysisUrl, "JEE Shikhar test List Screen", startTime, endTime, "success");
        if (AnalyserTestListActivity.testType.equalsIgnoreCase("JEE")) {
            startActivity(new Intent(JEEShikharAnalysisActivity.this, AnalyserTestListActivity.class).putExtra("from", "test"));
        } else {
            startActivity(new Intent(JEEShikharAnalysisActivity.this, JEEShikharTestListActivity.class).putExtra("from", "test"));
        }
    }
}
