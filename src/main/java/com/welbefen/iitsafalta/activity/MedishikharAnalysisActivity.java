/*
 * Shows a student's analysis of one test. onCreate binds the layout, reads the test id and name
 * from the launching intent, takes the student id from the session and records a start time. It
 * then posts the analysis request through an ApiClient built with an AnalysisResponseListener that
 * holds this activity. The chapter and topic lists are exposed to other code through static
 * getters. Leaving by the back icon, the system back action or the solutions button logs a page
 * view from startTime to the current time before the next screen starts.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.PieChartView;

import app.listeners.AnalysisResponseListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class MedishikharAnalysisActivity extends AppCompatActivity {
    /**
     * Built in onCreate around the AnalysisResponseListener; sendAnalyticsEvent replaces it with a
     * client that has no listener.
     */
    public ApiClient analytics;
    /**
     * Raw lists created in onCreate before the request is posted and read by other code through
     * getChapterList and getTopicList.
     */
    public ArrayList chapterList, topicList;
    public int correctCount = 0, incorrectCount = 0;
    public float attempted_accuracy = 0, totalAccuracy = 0, score_percent = 0, totalMarks = 0, total_obtain_marks = 0, totalQueTime = 0, rawScore = 0, bonusMarks = 0, negativeMarks = 0,
            attempted = 0, skipped = 0, student_rank = 0, student_percentile = 0;
    public String test_subject_name = "", student_id = "", class_name = "", exam_type = "", test_id = "", test_name = "";
    public String[] timeParts;
    public ArrayList<String> questionList = new ArrayList<>();
    public ArrayList<String> solution = new ArrayList<>();
    public int totalCorrect = 0, totalIncorrect = 0, total_skipped = 0;
    public int bonusQuestions, hours, minutes, seconds, accuracy, totalObtainedMarks, totalQuestions;
    public float totalMarksValue, obtainedMarks, timeTakenValue, correctPercent, bonusMarksValue, attemptedPercent, attemptedCount, skippedCount, percentile;
    @BindView(R.id.total_test_time)
    public TextView total_test_time;
    /**
     * startTime is set once in onCreate and endTime on every exit or solutions click; both use the
     * yyyy-MM-dd HH:mm:ss pattern and are passed together to logPageView.
     */
    public String timeTakenStr="",startTime="",endTime="";
    public int counter = 0;
    @BindView(R.id.total_marks)
    public TextView total_marks;
    @BindView(R.id.total_question)
    public TextView total_question;
    @BindView(R.id.total_score)
    public TextView total_score;
    @BindView(R.id.total_que_time)
    public TextView total_que_time;
    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;
    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;
    @BindView(R.id.total_attempted)
    public TextView total_attempted;
    @BindView(R.id.total_correct_que)
    public TextView total_correct;
    @BindView(R.id.total_incorrect)
    public TextView total_incorrect;

    @BindView(R.id.topic)
    public PieChartView pieChartView;
    @BindView(R.id.score)
    public PieChartView pieChartViewScore;

    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;

    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_chapter_analysis;

    @BindView(R.id.bonus_marks)
    public TextView bonus_marks;

    @BindView(R.id.bonus_que)
    public TextView bonus_que;


    /**
     * Logs the page view, then opens the test list with from="test" and finishes this activity.
     */
    @OnClick({R.id.ic_back_btn})
    public void backActivity(View view) {
        // startTime is not reset here, so the logged span always begins at onCreate, not at the
        // last return to this screen.
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // A new listener-less ApiClient does the logging, leaving analytics untouched; if the
        // testName extra was absent, concatenation gives the title "null Medishikhar Analysis".
        new ApiClient(this).logPageView(test_name+" Medishikhar Analysis","Medishikhar Analysis Screen", ApiUrls.medishikharAnalysisUrl,"Medishikhar test List Screen",startTime,endTime,"success");
        startActivity(new Intent(MedishikharAnalysisActivity.this, MedishikharTestListActivity.class).putExtra("from", "test"));
        // Finishing after startActivity removes this screen, so backing out of the list screen
        // doesn't return to this analysis.
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super runs first, so AppCompatActivity's default back handling happens before the log
        // and the launch of the list screen; this path calls no finish() of its own.
        super.onBackPressed();
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView(test_name+" Medishikhar Analysis","Medishikhar Analysis Screen", ApiUrls.medishikharAnalysisUrl,"Medishikhar test List Screen",startTime,endTime,"success");
        startActivity(new Intent(MedishikharAnalysisActivity.this, MedishikharTestListActivity.class).putExtra("from", "test"));
    }

    @OnClick({R.id.answer_solution})
    public void showTestSoliutions(View view) {
        // timeTakenStr starts empty and this class never assigns it, so totalTimeTaken carries
        // whatever other code stored in the public field before the click.
        Intent i = new Intent(MedishikharAnalysisActivity.this, MedishikharSolutionActivity.class)
                .putExtra("testId", test_id).putExtra("from", "test")
                .putExtra("testName", test_name)
                .putExtra("totalTimeTaken", timeTakenStr);
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView(test_name+" Medishikhar Analysis","Medishikhar Analysis Screen", ApiUrls.medishikharAnalysisUrl,"Medishikhar test List Screen",startTime,endTime,"success");
        // This activity isn't finished here, so returning from solutions comes back to it, and
        // each click logs another page view with the same startTime.
        startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitsanalysis);
        // bind must follow setContentView: ButterKnife runs
        // MedishikharAnalysisActivity_ViewBinding against the inflated views, and without it the
        // layout-manager calls below would hit null fields.
        ButterKnife.bind(this);
        // Either extra may be null; JSONObject.put with a null value removes the key, so a missing
        // testId sends no medishikhar_test_id at all.
        test_id = getIntent().getStringExtra("testId");
        test_name = getIntent().getStringExtra("testName");
        student_id = SessionManager.getInstance(MedishikharAnalysisActivity.this).getUserDetails().studentId;
        SessionManager.getInstance(MedishikharAnalysisActivity.this).getUserDetails();
        startTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        chapterList = new ArrayList();
        topicList = new ArrayList();
        // Orientation 1 is vertical, and false keeps items in normal, not reversed, order.
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(this, 1, false));
        AnalysisResponseListener responseListener = new AnalysisResponseListener( MedishikharAnalysisActivity.this);
        analytics =new ApiClient(responseListener, this);
        JSONObject jsonObject = null;
        // If a put failed, the exception is only printed and the partly filled object is still
        // posted below.
        try {
            jsonObject = new JSONObject();
            jsonObject.put("medishikhar_test_id", test_id);
            jsonObject.put("student_id", student_id);
            jsonObject.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        analytics.postJsonRetry(ApiUrls.medishikharAnalysisUrl, jsonObject);
    }

    /**
     * Return the activity's own list objects, not copies, so entries added through them appear in
     * the activity; both are null before onCreate runs.
     */
    public static ArrayList getChapterList(MedishikharAnalysisActivity topic_wise_analysis) {
        return topic_wise_analysis.chapterList;
    }

    public static ArrayList getTopicList(MedishikharAnalysisActivity topic_wise_analysis) {
        return topic_wise_analysis.topicList;
    }

    /**
     * Sends a user-activity record with the given status to storeUserActivityUrl. It reassigns
     * analytics to a listener-less client, so after a call the field no longer refers to the
     * client built in onCreate.
     */
    public final void sendAnalyticsEvent(String status) {
        analytics = new ApiClient(this);
        String currentDateTime = DateUtils.formatNow(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject = new JSONObject();
        try {
            // Appending "" turns the id into a string, giving "null" if the session has none.
            jsonObject.put("student_id", SessionManager.getInstance(MedishikharAnalysisActivity.this).getUserDetails().studentId + "");
            // test_subject_name, class_name and exam_type start empty and aren't set in this
            // class; with className C, test_name "Mock 1", test_id "42" and those still empty, the
            // title is "Medishikhar Test Analysis Detail: C  |  |  | Mock 1 | 42".
            jsonObject.put("title", "Medishikhar Test Analysis Detail: " + MainDashboardActivity.className + " " + test_subject_name + " | " + class_name + " | " + exam_type + " | " + test_name + " | " + test_id);
            jsonObject.put("page_name", "Medishikhar Test Analysis Screen");
            jsonObject.put("page_link", ApiUrls.medishikharAnalysisUrl);
            jsonObject.put("referral_page", "Analyzer Test List Screen");
            // The ip_address key carries App.androidId, the same value onCreate sends as
            // device_id.
            jsonObject.put("ip_address", App.androidId);
            // Built as "android | " followed by SDK version, brand and model, each separated by "
            // | ".
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", currentDateTime);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        analytics.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }
}
