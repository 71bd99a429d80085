/*
 * Shows a parent the analysis of a child's test-series result. onCreate reads the test and child
 * ids from the launching intent, binds the layout, gives both recycler lists a vertical layout,
 * and posts an analysis request. The request goes through an ApiClient paired with a
 * PracticeTestAnalysisListener, which is handed this activity. The back button and system back
 * both reopen the parent test list with the same child and class extras. The solutions button
 * opens the solution screen with the test details. logPageStatus posts a page-activity record
 * through a separate client.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;



import app.listeners.PracticeTestAnalysisListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class PracticeTestAnalysisParentActivity extends AppCompatActivity {

    @BindView(R.id.total_question)
    public TextView total_question;
    @BindView(R.id.total_attempted)
    public TextView total_attempted;
    @BindView(R.id.total_correct_que)
    public TextView total_correct;
    @BindView(R.id.total_incorrect)
    public TextView total_incorrect;
    @BindView(R.id.total_score)
    public TextView total_score;
    @BindView(R.id.total_marks)
    public TextView total_marks;
    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;
    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;
    @BindView(R.id.total_test_time)
    public TextView total_test_time;
    @BindView(R.id.total_que_time)
    public TextView total_que_time;
    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_chapter_analysis;
    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;
    @BindView(R.id.bonus_marks)
    public TextView bonus_marks;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    /**
     * Created empty in onCreate, so it is null before that and must not be read earlier.
     */
    public ArrayList chapterList;
    public ArrayList topicList;
    public int totalObtainedMarks = 0, totalQuestions = 0;
    public float correctMarks = 0, incorrectMarks = 0, negativeMarks = 0, totalMarksScored = 0;
    public float accuracyPercent = 0, attemptedAccuracy = 0, negativePercent = 0;
    public float skippedPercent = 0, averageTime = 0;
    public float maxMarks = 0, attemptedPercent = 0, cutoffScore = 0;
    public String[] timeParts;
    /**
     * testId, testName, studentId and classId are replaced in onCreate by getStringExtra, so they
     * become null when an extra is absent; the other strings keep their empty defaults unless
     * changed elsewhere.
     */
    public String examName = "", studentId = "", classId = "", subjectName = "", categoryName = "", testId = "", testName = "";
    public ArrayList optionList = new ArrayList();
    public ArrayList solutionList = new ArrayList();
    public int hours = 0, minutes = 0, seconds = 0;
    /**
     * Forwarded unchanged to the solution screen, so it is sent as an empty string unless it is
     * set before the button is pressed.
     */
    public String totalTimeTaken = "";
    public int bonusCount = 0;
    /**
     * Holds the listener-backed client from onCreate until logPageStatus replaces it with a client
     * built without a listener.
     */
    public ApiClient apiClient;
    public static final int DEFAULT_ORDER = 0;
    @BindView(R.id.topic)
    public PieChartView pieChartView;
    @BindView(R.id.score)
    public PieChartView pieChartViewScore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitsanalysis);
        // Must come after setContentView because it looks up the views in the inflated layout; the
        // recycler setup below depends on the bound views and fails with a NullPointerException
        // without it.
        ButterKnife.bind(this);

        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        studentId = getIntent().getStringExtra("childId");
        classId = getIntent().getStringExtra("class_id");
        chapterList = new ArrayList();
        topicList = new ArrayList();

        // vertical list layout for the topic analysis
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(recycle_topic_analysis.getContext()));
        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(PracticeTestAnalysisParentActivity.this));

        // The listener gets this activity so that the response handling can reach its fields and
        // views.
        PracticeTestAnalysisListener analyzerListener = new PracticeTestAnalysisListener(PracticeTestAnalysisParentActivity.this);
        apiClient = new ApiClient(analyzerListener, PracticeTestAnalysisParentActivity.this);

        // If a put throws, the object built so far is still sent below. With Android's JSONObject,
        // putting a null value removes that key, so a missing extra drops its field from the
        // request.
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject();
            jsonParams.put("testseries_id", testId);
            jsonParams.put("student_id", studentId);
            jsonParams.put("device_id", App.androidId);
            jsonParams.put("parent_id", SessionManager.getInstance(PracticeTestAnalysisParentActivity.this).getParentDetail().parentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.parentTestseriesAnalysisUrl, jsonParams);
    }

    /**
     * Opens the parent test list with the same child and class extras, and finishes this
     * screen.
     */
    @OnClick(R.id.ic_back_btn)
    public void backActivity(View view) {
        startActivity(new Intent(PracticeTestAnalysisParentActivity.this, PracticeTestListParentActivity.class)
                .putExtra("childId", studentId)
                .putExtra("class_id", classId));
        finish();
    }

    /**
     * Builds one activity record and sends it to parentActivityUrl. The title joins the class
     * name, exam, subject, category, test name and id with " | "; with the empty defaults it reads
     * like "... Detail: X  |  |  | name | id".
     */
    public final void logPageStatus(String pageStatus) {
        // Overwrites the shared field, so the analysis listener is no longer reachable through
        // apiClient after this runs.
        apiClient = new ApiClient(PracticeTestAnalysisParentActivity.this);
        // 24-hour pattern, so afternoon times are written as 13 to 23 rather than with AM/PM.
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = DateUtils.formatNow(currentDate);
        JSONObject jsonParams = new JSONObject();
        try {
            // The + "" turns the id into a string, and a null id is sent as the text "null".
            jsonParams.put("parent_id", SessionManager.getInstance(PracticeTestAnalysisParentActivity.this).getParentDetail().parentId + "");
            jsonParams.put("title", " JEE Shikhar Test Analysis Detail: " + MainDashboardActivity.className + " " + examName + " | " + subjectName + " | " + categoryName + " | " + testName + " | " + testId);
            jsonParams.put("page_name", "JEE Shikhar Test Analysis Screen");
            jsonParams.put("page_link", ApiUrls.jeeshikharAnalysisUrl);
            jsonParams.put("referral_page", "JEE Shikhar Test List Screen");
            // The field named ip_address is filled with the Android ID, not with a network
            // address.
            jsonParams.put("ip_address", App.androidId);
            jsonParams.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonParams.put("date_time", date);
            jsonParams.put("status", pageStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.parentActivityUrl, jsonParams);
    }

    /**
     * Starts the solution screen with from set to "test". This activity is not finished, so going
     * back from solutions returns here.
     */
    @OnClick(R.id.answer_solution)
    public void showTestSoliutions(View view) {
        startActivity(new Intent(PracticeTestAnalysisParentActivity.this, PracticeTestSolutionParentActivity.class)
                .putExtra("testId", testId)
                .putExtra("from", "test")
                .putExtra("testName", testName)
                .putExtra("totalTimeTaken", totalTimeTaken)
                .putExtra("childId", studentId)
                .putExtra("class_id", classId));
    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity first, so unlike backActivity no explicit finish is needed
        // before the list is started.
        super.onBackPressed();
        startActivity(new Intent(PracticeTestAnalysisParentActivity.this, PracticeTestListParentActivity.class)
                .putExtra("childId", studentId)
                .putExtra("class_id", classId));
    }
}
