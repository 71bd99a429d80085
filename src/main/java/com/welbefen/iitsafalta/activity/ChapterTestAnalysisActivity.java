/*
 * Shows a chapter test's analysis. On creation it binds the views, records the start time, sets up
 * the two lists and posts the test, student and device ids to the test-analysis URL. A
 * ChapterTestAnalysisListener built on this activity handles the reply. Most score, time and list
 * fields are public, so code outside this class can reach them. Each exit (the back button, system
 * back or opening the solutions) stamps endTime and logs a page view running from startTime to
 * endTime before starting the next screen. logTestAnalysisEvent sends a separate activity record
 * built from the name fields.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.listeners.ChapterTestAnalysisListener;
import app.network2.ApiClient;
import app.network2.ApiUrls;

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

import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

public class ChapterTestAnalysisActivity extends AppCompatActivity {
    /**
     * These score and timing figures start at zero, and nothing in this class assigns them after
     * that.
     */
    public int totalObtainedMarks = 0;
    public int totalQuestions = 0;
    public float totalScore = 0;
    public float accuracyValue = 0, attemptedAccuracyValue = 0;
    public float correctMarks = 0, incorrectMarks = 0, bonusMarksValue = 0, correctPercent = 0, totalMarksValue = 0, questionTimeValue = 0, testTimeValue = 0, bonusQuestionValue = 0;
    @BindView(R.id.topic)
    public PieChartView pieChartView;

    @BindView(R.id.score)
    public PieChartView pieChartViewScore;

    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;
    @BindView(R.id.total_attempted)
    public TextView total_attempted;
    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;
    @BindView(R.id.total_correct_que)
    public TextView total_correct;
    @BindView(R.id.total_incorrect)
    public TextView total_incorrect;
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

    @BindView(R.id.bonus_marks)
    public TextView bonus_marks;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;

    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;
    @BindView(R.id.recycle_chapter_analysis)
    public RecyclerView recycle_chapter_analysis;

    public ApiClient apiHelper;

    public float attemptedPercent = 0, maxMarks = 0;
    public String subjectName = "";
    public String studentId = "";
    public String testId = "", testName="";
    /**
     * chapterList and topicList stay null until onCreate creates them, unlike topicItems and
     * chapterItems, which exist from construction.
     */
    public ArrayList chapterList ;

    public ArrayList topicList ;
    public String[] timeParts;
    public ArrayList topicItems = new ArrayList<>();
    public ArrayList chapterItems = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;
    public int hours = 0, minutes = 0, seconds=0;
    public String totalTimeTaken = "";

    public String startTime = "", endTime = "";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitsanalysis);
        ButterKnife.bind(this);

        // If the launching intent lacks either extra, it becomes null in place of the empty-string
        // default, and later code uses it as it is.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        SessionManager.getInstance(this).getUserDetails().getClass();
        SimpleDateFormat sdfnowtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // startTime is recorded once, here, in 24-hour yyyy-MM-dd HH:mm:ss form. Each page-view
        // log pairs it with the endTime taken at that exit.
        startTime = DateUtils.formatNow(sdfnowtime);

        chapterList = new ArrayList();
        topicList = new ArrayList();

        // Both lists use vertical LinearLayoutManagers; they differ only in which context builds
        // them.
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(recycle_topic_analysis.getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_chapter_analysis.setLayoutManager(linearLayoutManager);

        // The listener is built on this activity and handed to apiHelper, which sends the analysis
        // request. logTestAnalysisEvent later replaces apiHelper with a client built without this
        // listener.
        ChapterTestAnalysisListener responseListener = new ChapterTestAnalysisListener(this);
        apiHelper = new ApiClient(responseListener, this);

        JSONObject params = null;
        // A JSONException is only printed. The request still goes out with whichever keys were
        // added before the failure.
        try {
            params = new JSONObject();
            params.put("test_id", testId);
            params.put("student_id", studentId);
            params.put("device_id", App.androidId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiHelper.postJsonRetry(ApiUrls.testAnalysisUrl, params);

    }

    /**
     * Logs the page view, then opens the test list with from=test and finishes this activity.
     */
    @OnClick
    public void backActivity(View v) {
        // endTime is stamped at exit, so the logged visit covers the span from onCreate to now.
        // Calling finish() after startActivity drops this screen, so going back from the test list
        // does not return here.
        SimpleDateFormat sdfnowtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(sdfnowtime);
        new ApiClient(this).logPageView(testName+" Analyser Analysis", "Analyser Analysis Screen", ApiUrls.analyzerAnalysisUrl,
                "Analyser test List Screen", startTime, endTime, "success");
        startActivity(new Intent(this, AnalyserTestListActivity.class).putExtra("from", "test"));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first. Then the same page view is logged and the test list
        // opens with from=test, as in backActivity but without an explicit finish().
        super.onBackPressed();

        SimpleDateFormat sdfnowtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(sdfnowtime);
        new ApiClient(this).logPageView(testName+" Analyser Analysis", "Analyser Analysis Screen", ApiUrls.analyzerAnalysisUrl,
                "Analyser test List Screen", startTime, endTime, "success");
        startActivity(new Intent(this, AnalyserTestListActivity.class).putExtra("from", "test"));
    }


    /**
     * These static accessors return the given activity's own lists, not copies, and give null if
     * called before that activity's onCreate.
     */
    public static ArrayList getChapterList(ChapterTestAnalysisActivity dashboardAnalyserTestActivity) {
        return dashboardAnalyserTestActivity.chapterList;
    }

    public static ArrayList getTopicList(ChapterTestAnalysisActivity dashboardAnalyserTestActivity) {
        return dashboardAnalyserTestActivity.topicList;
    }

    public String chapterName = "", className = "";
    public int bonusCount = 0;


    /**
     * Runs through the answer_solution button's debounced listener. Unlike the back paths, it
     * leaves this activity open beneath the solution screen. It passes totalTimeTaken, which this
     * class never changes from its empty default.
     */
    @OnClick
    public void showTestSoliutions(View v) {
        SimpleDateFormat sdfnowtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(sdfnowtime);
        new ApiClient(this).logPageView(testName+" Analyser Analysis", "Analyser Analysis Screen", ApiUrls.analyzerAnalysisUrl,
                "Analyser test List Screen", startTime, endTime, "success");
        startActivity(new Intent(this, AnalyserSolutionActivity.class)
                .putExtra("testId", testId)
                .putExtra("from", "test")
                .putExtra("testName",testName)
                .putExtra("totalTimeTaken",totalTimeTaken)

        );
    }

    public final void logTestAnalysisEvent(String status) {

        // Replaces apiHelper with a client built only from the activity, so the field no longer
        // holds the analysis listener.
        apiHelper = new ApiClient(this);
        SimpleDateFormat sdfnowtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = DateUtils.formatNow(sdfnowtime);

        JSONObject params = new JSONObject();
        try {
            // Concatenating with "" turns a null studentId into the text "null" rather than
            // throwing.
            params.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            // Example: with MainDashboardActivity.className X, subject Physics, chapter Optics,
            // class XI, test T1 and id 42, the title reads "Analyser Test Analysis Detail: X
            // Physics | Optics | XI | T1 | 42". Unset names leave empty slots between the bars.
            params.put("title", "Analyser Test Analysis Detail: " + MainDashboardActivity.className + " " + subjectName + " | " + chapterName + " | " + className + " | " + testName+" | "+ testId);
            params.put("page_name", "Analyser Test Analysis Screen");
            params.put("page_link", ApiUrls.analyzerAnalysisUrl);
            params.put("referral_page", "Analyzer Test List Screen");
            params.put("ip_address", App.androidId);
            // user_agent joins the platform, SDK version, brand and model with " | ".
            params.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time", nowTime);
            params.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent with getJson to the user-activity URL; nothing here examines the response.
        apiHelper.getJson(ApiUrls.storeUserActivityUrl, params);
    }

}
