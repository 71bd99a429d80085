/*
 * Shows the analysis of one practice sheet result. onCreate reads the subject, chapter and test
 * extras, sets the title, hides the answer-solution button, and posts the sheet, student, result
 * and device ids to the practice sheet analysis URL, with a PracticeAnalysisResponseListener as
 * the callback. The public counters, percentages and lists keep their initial values in this file.
 * logAnalysisStatus records the visit in the user-activity log. The back button and system back
 * both return to the chapter view, using the subject and chapter extras this screen received.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseLayoutActivity;
import app.listeners.PracticeAnalysisResponseListener;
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

public class PracticeSheetAnalaysisActivity extends BaseLayoutActivity {

    /**
     * There are two pie charts, one bound to the topic id and one to the score id.
     */
    @BindView(R.id.topic)
    public PieChartView pieChartView;
    @BindView(R.id.score)
    public PieChartView pieChartViewScore;

    @BindView(R.id.recycle_topic_analysis)
    public RecyclerView recycle_topic_analysis;
    @BindView(R.id.total_marks)
    public TextView total_marks;
    @BindView(R.id.total_question)
    public TextView total_question;
    @BindView(R.id.total_score)
    public TextView total_score;

    @BindView(R.id.total_attempted)
    public TextView total_attempted;
    @BindView(R.id.total_correct_que)
    public TextView total_correct;
    @BindView(R.id.total_incorrect)
    public TextView total_incorrect;
    @BindView(R.id.total_accuracy)
    public TextView total_accuracy;
    @BindView(R.id.total_attempted_accuracy)
    public TextView total_attempted_accuracy;
    /**
     * Only the initial zero values are set in this file.
     */
    public int totalObtainedMarks = 0, totalQuestions = 0;
    public float accuracyPercent = 0F, attemptedAccuracyPercent = 0F, scorePercent = 0F, maxScore = 0F, totalScoreValue = 0F;
    public float correctMarks = 0F, correctpercent = 0F, incorrectpercent = 0F, notattemptedpercent = 0F, positiveMarksPercent = 0F;
    public float timeTaken = 0F, attemptedPercent = 0F;
    /**
     * The intent-backed fields are overwritten in onCreate, and any extra that is absent leaves
     * the field null rather than empty.
     */
    public String mainSubjectName = "", mainSubjectId = "", studentId = "", subSubjectId = "", subSubjectName = "",
            chapterId = "", chapterName = "", testId = "", testName = "", psResultId = "";
    @BindView(R.id.test_name)
    public TextView test_name;

    @BindView(R.id.answer_solution)
    public Button answer_solution;

    /**
     * topicAnalysisList has no initializer and is assigned in onCreate, while topicScores and
     * questionList start empty at declaration.
     */
    public ArrayList topicAnalysisList, topicScores = new ArrayList();
    public ArrayList questionList = new ArrayList();
    public ApiClient apiRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ps_analaysis);
        ButterKnife.bind(this);
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        psResultId = getIntent().getStringExtra("ps_result_id");
        test_name.setText("PS Analysis " + testName);
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        String courseId = SessionManager.getInstance(this).getUserDetails().classId;
        topicAnalysisList = new ArrayList<>();
        recycle_topic_analysis.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The answer-solution button is hidden as soon as the screen opens.
        answer_solution.setVisibility(View.GONE);

        PracticeAnalysisResponseListener mCallBack = new PracticeAnalysisResponseListener(this);
        apiRequest = new ApiClient(mCallBack, PracticeSheetAnalaysisActivity.this);
        // The object stays null only if the JSONObject constructor itself fails; otherwise the try
        // assigns it before any put.
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("ps_id", testId);
            object.put("student_id", studentId);
            object.put("ps_result_id", psResultId);
            object.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response goes to the PracticeAnalysisResponseListener held by this ApiClient.
        apiRequest.postJsonRetry(ApiUrls.psAnalysisUrl, object);
    }


    /**
     * This replaces apiRequest with a client built without a callback before sending the record to
     * storeUserActivityUrl. The title joins MainDashboardActivity.className and the subject,
     * chapter and test fields; for example, "12", "Physics", "Optics", "Lenses", "Set A" and "7"
     * give "PS Analysis Detail: 12 Physics | Optics | Lenses | Set A | 7".
     */
    public final void logAnalysisStatus(String status) {
        apiRequest = new ApiClient(PracticeSheetAnalaysisActivity.this);
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = DateUtils.formatNow(dtf);
        JSONObject object = new JSONObject();
        try {
            object.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            object.put("title", "PS Analysis Detail: " + MainDashboardActivity.className + " " + mainSubjectName + " | " + subSubjectName + " | " + chapterName + " | " + testName + " | " + testId);
            object.put("page_name", "PS Analysis Screen");
            object.put("page_link", ApiUrls.psAnalysisUrl);
            object.put("referral_page", "Chapter Content Screen");
            object.put("ip_address", App.androidId);
            object.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            object.put("date_time", currentDate);
            object.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, object);
    }


    /**
     * Returns to the chapter view with "from" set to "study" and the subject and chapter extras
     * this screen received, and finishes this activity.
     */
    @OnClick
    public void backActivity(View view) {
        startActivity(new Intent(this, SubjectChapterVIewActivity.class).
                putExtra("from", "study").putExtra("chapterId", chapterId)
                .putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName)
                .putExtra("chapterName", chapterName));
        finish();
    }

    /**
     * super.onBackPressed runs first and finishes this activity. The chapter view then opens with
     * the same extras as backActivity, including "from" set to "study".
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, SubjectChapterVIewActivity.class).
                putExtra("from", "study").putExtra("chapterId", chapterId)
                .putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName)
                .putExtra("chapterName", chapterName));
    }


}
