/*
 * Shows a summary screen before a timed test is submitted and then sends or queues the submission.
 * onCreate reads the remaining and total test times from the launching Intent, works out the time
 * spent, reads answer counts from the local QuizDatabase into the counter views and starts a
 * countdown timer. submitTest builds one JSON payload from the stored answers and posts it when a
 * network is available. Offline, it stores a PendingSubmission row and returns to the dashboard.
 * logTestStatus sends a separate activity-log record and relies on the section, type and name
 * fields that the other methods use.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.db.QuizDatabase;
import app.listeners.BaseLayoutActivity;
import app.listeners.SubmitAitsTestResponseListener;
import app.listeners.SubmitAitsTimer;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.AnswerRecord;
import model.PendingSubmission;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import connectivity.NetworkUtils;
import util.DateUtils;


public class SubmitAitsTestActivity extends BaseLayoutActivity {
    @BindView(R.id.total_answered)
    public TextView total_answered;
    @BindView(R.id.total_not_answered)
    public TextView total_not_answered;
    @BindView(R.id.total_mark_review)
    public TextView total_mark_review;
    @BindView(R.id.test_time_left)
    public TextView test_time_left;
    @BindView(R.id.total_skip)
    public TextView total_skip;
    /**
     * Fields that onCreate does not assign, such as section, sectionType and testType, keep their
     * empty-string defaults, and those values then go into the submit and log payloads.
     */
    public String section = "", subjectId = "", studentId = "", subjectName = "", chapterName = "", sectionType = "", testType = "", type = "", testId = "", testDuration = "", testName = "", testLeftTime = "", sectionTitle = "", timeSpent = "";
    /**
     * The left* values come from the "testLeftTime" extra and total* from "testTime"; leftMillis
     * and spentMillis are the millisecond forms that the timer and the timeSpent string are built
     * from.
     */
    public int leftHours, leftMinutes, leftSeconds, leftTotalMinutes;
    public long leftMillis =0, spentMillis = 0;
    public int totalHours, totalMinutes;
    public QuizDatabase localDatabase;
    public ApiClient apiRequest;
    public JSONArray answerList = new JSONArray();
    /**
     * Counts per answer state for this test; notAnsweredCount is derived from the other four
     * rather than read from the database.
     */
    public int savedCount = 0 , notAnsweredCount = 0, reviewCount = 0, skipCount = 0, totalCount = 0;

    @OnClick
    public void onBackClick(View view){
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_aits);
        ButterKnife.bind(this);
        // Both time extras must be "H:M:S" strings with three integer parts. A missing extra or a
        // missing part makes split or parseInt throw here and stops the screen from opening.
        testId = getIntent().getStringExtra("test_id");
        testDuration = getIntent().getStringExtra("testTime");
        testLeftTime = getIntent().getStringExtra("testLeftTime");
        testName = getIntent().getStringExtra("testName");
        String[] leftTimeSplit = testLeftTime.split(":");
        leftHours = Integer.parseInt(leftTimeSplit[0]);
        leftMinutes = Integer.parseInt(leftTimeSplit[1]);
        leftSeconds = Integer.parseInt(leftTimeSplit[2]);
        // For example, "00:45:30" gives 0*60+45 = 45 minutes, so leftMillis = 45*60*1000 + 30*1000
        // = 2,730,000.
        leftTotalMinutes = leftHours * 60 + leftMinutes ;
        leftMillis = leftTotalMinutes * 60 * 1000 + leftSeconds * 1000;
        String[] testDurationSplit = testDuration.split(":");
        totalHours = Integer.parseInt(testDurationSplit[0]);
        totalMinutes = Integer.parseInt(testDurationSplit[1]);
        int totalSeconds = Integer.parseInt(testDurationSplit[2]);
        // The 1000L makes this product long. With a "01:00:00" duration, totalTime is 3,600,000,
        // and against the example above spentMillis is 870,000.
        long totalTime = (totalHours * 60 + totalMinutes) * 60 * 1000L + totalSeconds * 1000;
        spentMillis = totalTime - leftMillis;
        // Each unit is found by subtracting the larger unit already counted, so 870,000 ms becomes
        // 0 hours, 14 minutes and 870-840 = 30 seconds, formatted as "00:14:30".
        timeSpent = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(spentMillis),
                TimeUnit.MILLISECONDS.toMinutes(spentMillis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(spentMillis)),
                TimeUnit.MILLISECONDS.toSeconds(spentMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(spentMillis))
        );
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        localDatabase = new QuizDatabase(this);
        localDatabase.getWritableDatabase();
        localDatabase.getReadableDatabase();
        // All counts are filtered by this testId and the "aits" type. Any question without a save,
        // review or skip record counts as not answered: for example, 30 - (12+3+5) = 10.
        totalCount = localDatabase.countQuestions(testId, "aits");
        savedCount = localDatabase.countAnswersByTestType("save", testId, "aits");
        reviewCount = localDatabase.countAnswersByTestType("review", testId, "aits");
        skipCount = localDatabase.countAnswersByTestType("skip", testId, "aits");
        notAnsweredCount = totalCount - (savedCount + reviewCount + skipCount);
        // Prefixing "" turns the int into a String, so setText shows the number itself rather than
        // treating it as a resource id.
        total_answered.setText(new StringBuilder().append("").append(savedCount).toString());
        total_not_answered.setText(new StringBuilder().append("").append(notAnsweredCount).toString());
        total_mark_review.setText(new StringBuilder().append("").append(reviewCount).toString());
        total_skip.setText(new StringBuilder().append("").append(skipCount).toString());
        // The timer gets only the remaining milliseconds computed above, so it starts from where
        // the test left off rather than from the full duration.
        new SubmitAitsTimer(this, leftMillis).start();
    }

    @OnClick
    public void submitTest(View view){
        // The network check alone decides whether answers are posted now or saved as a pending
        // submission for later.
        if (NetworkUtils.isNetworkAvailable(this)){
            final ArrayList<AnswerRecord> answers = localDatabase.getAnswersByTestType(testId, "aits");
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("section",section);
                jsonBody.put("analyzer_test_id",testId);
                jsonBody.put("student_id",studentId);
                jsonBody.put("total_time_left",testLeftTime);
                jsonBody.put("device_id",App.androidId);
                jsonBody.put("total_duration",testDuration);
                jsonBody.put("total_time_spent",timeSpent);
                // The array is rebuilt on each call, so a repeated submit does not append
                // duplicate entries to an earlier list.
                answerList = new JSONArray();
                for (int i = 0; i < answers.size(); i++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("question_type", answers.get(i).questionType);
                        object.put("question_id", answers.get(i).questionId);
                        // Every entry sends a zero per-question time; only the test-level totals
                        // carry real durations.
                        object.put("question_time", "00:00:00");
                        // Issue fields fall back to "N" and an empty description when no report
                        // was stored for the question.
                        if (answers.get(i).errorType != null) {
                            object.put("report_an_issue", answers.get(i).errorType);
                        } else {
                            object.put("report_an_issue", "N");
                        }
                        if (answers.get(i).errorDescription != null) {
                            object.put("report_description", answers.get(i).errorDescription);
                        } else {
                            object.put("report_description", "");
                        }
                        // An option is sent only for answers stored as "save" (case-insensitive);
                        // review, skip or null answer types send an empty option. Both
                        // question-type branches currently put the same value.
                        if (answers.get(i).answerType != null) {
                            if (answers.get(i).answerType.equalsIgnoreCase("save")) {
                                if(answers.get(i).questionType.equalsIgnoreCase("multiple")){
                                    if(answers.get(i).optionValue != null){
                                        object.put("option", answers.get(i).optionValue);
                                    }else {
                                        object.put("option", "");
                                    }
                                }else {
                                    if(answers.get(i).optionValue != null){
                                        object.put("option", answers.get(i).optionValue);
                                    }else {
                                        object.put("option", "");
                                    }
                                }

                            } else {
                                object.put("option", "");
                            }
                        } else {
                            object.put("option", "");
                        }
                    } catch (JSONException ex) {
                        // If one put fails, the partly filled object is still appended below, so
                        // the list keeps one entry per stored answer.
                        ex.printStackTrace();
                    }

                    answerList.put(object);
                }
                // The answer array is sent as a JSON text string inside the body, not as a nested
                // array.
                jsonBody.put("answerList",String.valueOf(answerList));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // Replies to this post go to SubmitAitsTestResponseListener, which is given this
            // activity. The apiRequest field is replaced with a client bound to that listener.
            SubmitAitsTestResponseListener requestListener = new SubmitAitsTestResponseListener(this);
            apiRequest = new ApiClient(requestListener, this);
            String url = ApiUrls.storeAnalyzer2Url;
            apiRequest.postJsonRetry(url,jsonBody);
        } else{
            // The pending row keeps only the identifiers and the three time strings, not the
            // answers; the stored section value goes into subjectName.
            PendingSubmission submission = new PendingSubmission();
            submission.studentId = studentId;
            submission.subjectName = section;
            submission.testId = testId;
            submission.testTime = testDuration;
            submission.testTimeLeft = testLeftTime;
            submission.testTimeSpent = timeSpent;
            localDatabase.insertTest(submission);
            Toast.makeText(this, "Internet Connection not available, Test Will auto submit When Internet Available", Toast.LENGTH_SHORT).show();
            // After queuing, the user is sent to the dashboard. This activity is not finished
            // here.
            startActivity(new Intent(this, MainDashboardActivity.class));
        }
    }

    /**
     * Sends a user-activity record to storeUserActivityUrl, with the given status and a title
     * assembled from the dashboard class name and this test's section, type, name and id. It also
     * replaces apiRequest with a client that has no response listener.
     */
    public final void logTestStatus(String status) {
        apiRequest = new ApiClient(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currDateTime = DateUtils.formatNow(dateFormat);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("student_id",""+SessionManager.getInstance(this).getUserDetails().studentId);
            jsonBody.put("title","Analyser Submit Test: "+MainDashboardActivity.className + " "+section +" | " + sectionType + " | " + testType + " | " + testName + " | " + testId);
            jsonBody.put("page_name","Analyser Submit Test Screen" );
            jsonBody.put("page_link",ApiUrls.storeAnalyzer2Url);
            jsonBody.put("referral_page","Analyser Test Question Screen" );
            // The ip_address field carries the device's Android id, the same value used as
            // device_id in the submission.
            jsonBody.put("ip_address", App.androidId );
            jsonBody.put("user_agent","android | "+App.sdkVersion+" | "+App.deviceBrand+" | "+App.deviceModel );
            jsonBody.put("date_time",currDateTime );
            jsonBody.put("status",status);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String url =ApiUrls.storeUserActivityUrl;
        apiRequest.getJson(url,jsonBody);
    }

}
