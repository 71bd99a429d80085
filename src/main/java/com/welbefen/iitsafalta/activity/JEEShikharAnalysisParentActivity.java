/*
 * Shows a parent a student's JEE Shikhar test analysis. It reads the test and child ids from the
 * launching Intent, binds its views and posts an analysis request whose replies go to a
 * JeeAnalysisResponseListener holding this activity. The counters, labels and lists are public
 * fields that other classes can read directly; the two lists are also exposed through static
 * getters. Navigation goes either to the solutions screen, carrying the test and child details, or
 * back to one of two test lists chosen by AnalyserTestListParentActivity.testType. sendAnalysisLog
 * posts a visit record built from the same fields.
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


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.JeeAnalysisResponseListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class JEEShikharAnalysisParentActivity extends AppCompatActivity {
    @BindView(R.id.score)
    public PieChartView pieChartView, pieChartViewScore;
    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_topic_analysis, recycle_chapter_analysis;
    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;
    @BindView(R.id.total_attempted)
    public TextView total_attempted;
    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;
    @BindView(R.id.total_correct_que)
    public TextView total_correct;
    @BindView(R.id.bonus_que)
    public TextView total_incorrect, bonus_marks, bonus_que;
    @BindView(R.id.total_marks)
    public TextView total_marks;
    @BindView(R.id.total_que_time)
    public TextView total_que_time;
    @BindView(R.id.total_question)
    public TextView total_question;
    @BindView(R.id.total_test_time)
    public TextView total_test_time;
    @BindView(R.id.total_score)
    public TextView total_score;
    /**
     * These are null until onCreate creates them, so the static getters return null if called
     * earlier.
     */
    public ArrayList chapterList, topicList;
    public String[] timeParts;
    public ApiClient apiClient;

    /**
     * Counters and scores for the analysis start at zero; being public, they can be set from other
     * classes.
     */
    public int correctCount = 0;
    public int incorrectCount = 0;
    public float accuracy = 0.0f;
    public float attemptedAccuracy = 0.0f;
    public int totalQuestionCount = 0;
    public float negativeMarks = 0.0f;
    public float totalMarksValue = 0.0f;
    public float timeTakenValue = 0.0f;
    public float incorrectPercent = 0.0f;
    public float bonusMarks = 0.0f;
    public float bonusQuestions = 0.0f;
    public float maxMarks = 0.0f;
    public float attemptedPercent = 0.0f;
    public float averageTime = 0.0f;


    /**
     * String fields start empty rather than null, so an unset value gives an empty segment in
     * sendAnalysisLog's title instead of the word null. testId, testName, childId and classId are
     * reset from the Intent in onCreate and may become null there.
     */
    public String batchName = "";
    public String childId = "";
    public String classId = "";
    public String classLabel = "";
    public String subjectLabel = "";
    public String testId = "";
    public String testName = "";
    public ArrayList solutionList = new ArrayList();
    public ArrayList questionList = new ArrayList();
    public int hours = 0;
    public int minutes = 0;
    public int seconds = 0;
    public String totalTimeTaken = "";
    public int bonusCount = 0;

    /**
     * Same value as Context.MODE_PRIVATE, which is inherited through the activity class.
     */
    public static final int defaultMode = MODE_PRIVATE;

    /**
     * Returns whatever the instance's field holds, with no copy, so callers share the same list.
     */
    public static ArrayList getChapterList(JEEShikharAnalysisParentActivity activity) {
        return activity.chapterList;
    }

    public static ArrayList getTopicList(JEEShikharAnalysisParentActivity activity) {
        return activity.topicList;
    }

    // Reports this screen visit with the given status.
    public final void sendAnalysisLog(String status) {
        // A new ApiClient is built on each call and stored in apiClient, replacing the one
        // onCreate set up with the analysis listener.
        apiClient = new ApiClient(this);
        // HH gives a 24-hour clock, so five past two in the afternoon prints as 14:05 in the time
        // part.
        String deviceTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject navigationParams = new JSONObject();
        try {
            // Prefixing an empty string turns parentId into its text form whatever its type.
            navigationParams.put("parent_id", "" + SessionManager.getInstance(this).getParentDetail().parentId);
            // With unset labels the middle segments stay empty. For example, class name X, test T
            // and id 7 give " JEE Shikhar Test Analysis Detail: X  |  |  | T | 7", including the
            // leading space.
            navigationParams.put("title", " JEE Shikhar Test Analysis Detail: " +
                    MainDashboardActivity.className + " " +
                    batchName + " | " +
                    classLabel + " | " +
                    subjectLabel + " | " +
                    testName + " | " +
                    testId);
            navigationParams.put("page_name", "JEE Shikhar Test Analysis Screen");
            navigationParams.put("page_link", ApiUrls.jeeshikharAnalysisUrl);
            navigationParams.put("referral_page", "JEE Shikhar Test List Screen");
            // The ip_address key carries App.androidId, not a network address.
            navigationParams.put("ip_address", App.androidId);
            navigationParams.put("user_agent", "android" + " | " +
                    App.sdkVersion + " | " +
                    App.deviceBrand + " | " +
                    App.deviceModel);
            navigationParams.put("date_time", deviceTime);
            navigationParams.put("status", status);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        // The parameter object is sent to parentActivityUrl and the reply is not used here.
        apiClient.getJson(ApiUrls.parentActivityUrl, navigationParams);
    }

    @OnClick
    public void backActivity(View view) {
        // testType picks the list to return to, with case ignored, so "jee" matches too. A null
        // testType throws here.
        if (AnalyserTestListParentActivity.testType.equalsIgnoreCase("JEE")) {
            startActivity(new Intent(this, AnalyserTestListParentActivity.class).putExtra("childId", childId).putExtra("class_id", classId));
        } else {
            // Any other testType, including an empty one, returns to
            // JEEShikharTestListParentActivity.
            startActivity(new Intent(this, JEEShikharTestListParentActivity.class).putExtra("childId", childId)
                    .putExtra("class_id", classId));
        }
        // finish removes this analysis screen, so Back from the list screen does not return to it.
        finish();

    }

    @OnClick
    public void showTestSoliutions(View view) {
        // totalTimeTaken is passed as it is held, which is the empty string unless set, and from
        // is always "test".
        startActivity(new Intent(this, JEEShikharSolutionParentActivity.class).putExtra("testId", testId)
                .putExtra("from", "test").putExtra("testName", testName).putExtra("totalTimeTaken", totalTimeTaken)
                .putExtra("childId", childId).putExtra("class_id", classId));
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first and normally finishes this activity. The same list
        // screen as in backActivity is then opened, but here there is no explicit finish call.
        super.onBackPressed();

        if (AnalyserTestListParentActivity.testType.equalsIgnoreCase("JEE")) {
            startActivity(new Intent(this, AnalyserTestListParentActivity.class).putExtra("childId", childId).putExtra("class_id", classId));
        } else {
            startActivity(new Intent(this, JEEShikharTestListParentActivity.class).putExtra("childId", childId)
                    .putExtra("class_id", classId));
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitsanalysis);
        // The layout must be set first, because ButterKnife.bind finds
        // JEEShikharAnalysisParentActivity_ViewBinding by name and runs its constructor against
        // this window's views. Binding must come before the RecyclerView calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this);

        // getStringExtra returns null for a missing key, so any of these four fields can become
        // null here despite their empty defaults.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        childId = getIntent().getStringExtra("childId");
        classId = getIntent().getStringExtra("class_id");

        // Both lists are created before the request is sent, so from here on the getters return
        // empty lists rather than null.
        chapterList = new ArrayList();
        topicList = new ArrayList();
        // Each RecyclerView gets a LinearLayoutManager, which lays items out vertically by
        // default.
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(recycle_topic_analysis.getContext()));

        recycle_chapter_analysis.setLayoutManager(new LinearLayoutManager(JEEShikharAnalysisParentActivity.this));
        // Responses to the analysis request go to a JeeAnalysisResponseListener that holds this
        // activity.
        apiClient = new ApiClient(new JeeAnalysisResponseListener(this), this);
        JSONObject parameterObject = null;
        try {
            parameterObject = new JSONObject();
            // org.json's put removes the key when the value is null, so a missing testId or
            // childId extra leaves that key out of the request.
            parameterObject.put("jeeshikhar_test_id", testId);
            parameterObject.put("student_id", childId);
            parameterObject.put("device_id", App.androidId);
            parameterObject.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
        } catch (JSONException jSONException2) {
            jSONException2.printStackTrace();
        }
        // new JSONObject cannot throw, so parameterObject is always non-null by the time it is
        // posted to parentJeeshikharAnalysisUrl.
        apiClient.postJsonRetry(ApiUrls.parentJeeshikharAnalysisUrl, parameterObject);
    }


}
