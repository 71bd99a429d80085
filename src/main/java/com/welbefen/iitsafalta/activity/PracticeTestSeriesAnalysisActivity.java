/*
 * Shows the analysis of one submitted test-series paper and logs how long it was viewed. onCreate
 * binds the views, reads the test from the extras and posts the analysis request with the student
 * id. PracticeTestAnalysisListener2 fills the public fields and views from the reply. Both exits,
 * solutions and back, call logVisit first so each page view covers startTime to endTime before the
 * next screen opens.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PracticeTestAnalysisListener2;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;
import util.DateUtils;

/**
 * Analysis of one submitted test-series paper, picked by the "testId" and "testName" extras.
 * Opening it posts the analysis request; PracticeTestAnalysisListener2 fills the counts, the two
 * pie charts and the chapter and subject lists. Each way out logs a page view covering startTime
 * to endTime.
 */
public class PracticeTestSeriesAnalysisActivity extends AppCompatActivity {
    /**
     * pieChartView is bound to R.id.topic and pieChartViewScore to R.id.score.
     */
    public PieChartView pieChartView, pieChartViewScore;
    /**
     * Both lists use vertical, non-reversed layout managers set in onCreate.
     */
    public RecyclerView recycle_topic_analysis, recycle_chapter_analysis;
    public TextView total_marks, total_score, total_question, total_correct, total_incorrect, total_attempted,
            total_attempted_accuracy, total_accuracy, total_test_time, total_que_time, bonus_marks, bonus_que;

    /**
     * Filled by PracticeTestAnalysisListener2 from the response.
     */
    public int correctCount, incorrectCount, attemptedAccuracy, accuracyPercent, questionCount, bonusTotal,
            hours, minutes, seconds;
    /**
     * Declared here for PracticeTestAnalysisListener2 to write; this class never reads them.
     */
    public float totalMarksValue, bonusMarksValue, timeValue, incorrectPercent, unansweredPercent,
            attemptedAccuracyPercent, scoreValue, correctMarks, topicPercent;
    public String[] timeParts;
    public ArrayList<String> chapterList = new ArrayList<>(), topicList = new ArrayList<>();
    public ArrayList analysisList = new ArrayList(), analysisList1 = new ArrayList();
    /**
     * Sent as the "totalTimeTaken" extra to the solutions screen; it stays empty unless something
     * sets it before the tap.
     */
    public String totalTimeTaken = "";

    /**
     * testId and testName are replaced in onCreate by intent extras, so they become null if those
     * extras are missing.
     */
    public String testId = "", testName = "", studentId = "";
    /**
     * startTime is set once in onCreate; endTime is set again on every logVisit, so each exit logs
     * its own end time.
     */
    public String startTime = "", endTime = "";
    /**
     * Starts as the client wired to the analysis listener; sendAnalytics replaces it with a client
     * that has no listener.
     */
    public ApiClient apiRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitsanalysis);
        pieChartView = findViewById(R.id.topic);
        pieChartViewScore = findViewById(R.id.score);
        recycle_topic_analysis = findViewById(R.id.recycle_topic_analysis);
        recycle_chapter_analysis = findViewById(R.id.recycle_chapter_analysis);
        total_marks = findViewById(R.id.total_marks);
        total_score = findViewById(R.id.total_score);
        total_question = findViewById(R.id.total_question);
        total_correct = findViewById(R.id.total_correct_que);
        total_incorrect = findViewById(R.id.total_incorrect);
        total_attempted = findViewById(R.id.total_attempted);
        total_attempted_accuracy = findViewById(R.id.total_attempted_accuracy);
        total_accuracy = findViewById(R.id.total_accuracy);
        total_test_time = findViewById(R.id.total_test_time);
        total_que_time = findViewById(R.id.total_que_time);
        bonus_marks = findViewById(R.id.bonus_marks);
        bonus_que = findViewById(R.id.bonus_que);
        // The solutions button and the back icon both go through logVisit before they leave.
        findViewById(R.id.answer_solution).setOnClickListener(view -> showTestSolutions());
        findViewById(R.id.ic_back_btn).setOnClickListener(view -> backActivity());

        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        // Read once, and used for both the analysis request and the analytics record.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        // Marks the start of the visit before any network call, so slow loading counts as viewing
        // time.
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Replies go to PracticeTestAnalysisListener2, which is handed this activity so it can
        // fill the fields and views.
        apiRequest = new ApiClient(new PracticeTestAnalysisListener2(this), this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The server key is "testseries_id", though the extra is named "testId".
            jsonObject.put("testseries_id", testId);
            jsonObject.put("student_id", studentId);
            jsonObject.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with retry; the counts and charts stay empty until the listener handles the reply.
        apiRequest.postJsonRetry(ApiUrls.testseriesAnalysisUrl, jsonObject);
    }

    public final void sendAnalytics(String status) {
        // Overwrites the listener-bound client, so later uses of apiRequest no longer reach
        // PracticeTestAnalysisListener2.
        apiRequest = new ApiClient(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", "" + studentId);
            // Joins className, test name and id with " | ", giving Test Series Analysis Detail:
            // class | name | id.
            jsonObject.put("title", "Test Series Analysis Detail: " + MainDashboardActivity.className + " | " + testName + " | " + testId);
            jsonObject.put("page_name", "Test Series Analysis Screen");
            jsonObject.put("page_link", ApiUrls.testseriesAnalysisUrl);
            jsonObject.put("referral_page", "Series Test List Screen");
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    public void showTestSolutions() {
        // Logged before the new screen starts, so endTime is the moment of the tap.
        logVisit();
        startActivity(new Intent(this, PracticeTestSeriesSolutionActivity.class).putExtra("testId", testId)
                .putExtra("from", "test").putExtra("testName", testName).putExtra("totalTimeTaken", totalTimeTaken));
    }

    /**
     * Back goes to the test list of the type and year the list screen last showed.
     */
    public void backActivity() {
        logVisit();
        // type_id and year come from PracticePaperTestListActivity's static fields, so they hold
        // whatever that screen last stored there.
        startActivity(new Intent(this, PracticePaperTestListActivity.class).putExtra("from", "test")
                .putExtra("type_id", PracticePaperTestListActivity.typeId).putExtra("year", PracticePaperTestListActivity.year));
    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen first, then backActivity logs the visit and opens the test
        // list as a new activity.
        super.onBackPressed();
        backActivity();
    }

    /**
     * Stamps endTime and logs one page view for startTime to endTime with status "success".
     */
    private void logVisit() {
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The title is the test name followed by " Test Series Analysis"; it reads "null Test
        // Series Analysis" if the testName extra was absent.
        new ApiClient(this).logPageView(testName + " Test Series Analysis", "Test Series Analysis Screen", ApiUrls.testseriesAnalysisUrl,
                "Series Test List Screen", startTime, endTime, "success");
    }
}
