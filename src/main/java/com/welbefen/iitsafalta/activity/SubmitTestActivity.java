/*
 * Shows a summary of one test before it is submitted, then sends it. onCreate reads the test
 * context and two "HH:mm:ss" times from the intent and derives the time spent. It counts saved,
 * review, skipped and unanswered questions in the local QuizDatabase, shows those counts and
 * starts a SubmitTestTimer with the remaining milliseconds. submitTest posts every stored answer
 * as JSON when the network is up; otherwise it saves a PendingSubmission row and opens the
 * dashboard. submitTest and the log methods read testId, subjectName, timeSpent and the other
 * fields set in onCreate, so onCreate must have run first.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.db.QuizDatabase;
import app.listeners.BaseLayoutActivity;
import app.listeners.SubmitTestResponseHandler;
import app.listeners.SubmitTestTimer;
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
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import connectivity.NetworkUtils;
import util.DateUtils;
import model.AnswerRecord;
import model.PendingSubmission;

public class SubmitTestActivity extends BaseLayoutActivity {

    @BindView(R.id.total_skip)
    public TextView total_answered, total_not_answered, total_mark_review, test_time_left, total_skip;

    public String tag = SubmitTestActivity.class.getSimpleName();
    /**
     * Remaining time (left*) and total duration (duration*), split out of the two intent strings
     * in onCreate.
     */
    public int leftHours, leftMinutes, leftSeconds, durationHours, durationMinutes;
    /**
     * Remaining hours folded into minutes, e.g. "01:05:10" gives 65, with the 10 seconds kept in
     * leftSeconds.
     */
    public int leftTotalMinutes;
    /**
     * Filled from intent extras in onCreate; getStringExtra returns null for a missing key, which
     * replaces these empty defaults.
     */
    public String subjectName = "", subjectId = "", studentId = "", subSubjectId = "", subSubjectName = "", chapterId = "", chapterName = "", type = "", testId = "", testTime = "", testName = "", testLeftTime = "";
    public String testTimeText = "", timeSpent = "";
    /**
     * leftMillis is the remaining time and spentMillis the elapsed time, both in milliseconds.
     */
    public long leftMillis = 0, spentMillis = 0;
    public ApiClient apiClient;
    public QuizDatabase testDatabase;
    /**
     * Replaced with a new array on every submitTest call, so a second tap does not append to the
     * earlier list.
     */
    public JSONArray answerList = new JSONArray();
    /**
     * notAnsweredCount is what remains of totalQuestions after the saved, review and skip counts
     * are taken out.
     */
    public int savedCount = 0, notAnsweredCount = 0, reviewCount = 0, skipCount = 0, totalQuestions = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_test);
        // ButterKnife.bind finds SubmitTestActivity_ViewBinding, which assigns the TextViews and
        // wires the submit and back buttons, so it must run after setContentView.
        ButterKnife.bind(this);

        subjectName = getIntent().getStringExtra("mainSubjectName");
        subjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        type = getIntent().getStringExtra("type");
        // This screen reads "test_id", while TestAnalaysisActivity reads "testId".
        testId = getIntent().getStringExtra("test_id");
        testTime = getIntent().getStringExtra("testTime");
        testLeftTime = getIntent().getStringExtra("testLeftTime");
        testName = getIntent().getStringExtra("testName");

        // both times come as "HH:mm:ss"
        String[] parts_testLeftTime = testLeftTime.split(":");
        // testLeftTime needs at least three numeric parts; a null string, a missing part or a
        // non-number throws here and stops onCreate.
        leftHours = Integer.parseInt(parts_testLeftTime[0]);
        leftMinutes = Integer.parseInt(parts_testLeftTime[1]);
        leftSeconds = Integer.parseInt(parts_testLeftTime[2]);
        leftTotalMinutes = leftHours * 60 + leftMinutes;
        // Example: "00:45:20" gives 45 minutes, so 45*60*1000 + 20*1000 = 2,720,000 ms.
        leftMillis = (leftTotalMinutes * 60 * 1000) + (leftSeconds * 1000);


        String[] parts_testTime = testTime.split(":");
        durationHours = Integer.parseInt(parts_testTime[0]);
        durationMinutes = Integer.parseInt(parts_testTime[1]);
        int testSecond = Integer.parseInt(parts_testTime[2]);
        long testHL = durationHours * 60;
        long testML = durationMinutes;
        long testMS = (testHL + testML) * 60 * 1000;
        long testMillis = (testSecond * 1000);

        // Example: a duration of "01:30:00" is 90*60*1000 = 5,400,000 ms; minus 2,720,000 left
        // gives 2,680,000 ms spent.
        spentMillis = testMS + testMillis - leftMillis;

        // Each unit is reduced by the larger units already counted, so 2,680,000 ms is 0 hours, 44
        // minutes and 2680 - 2640 = 40 seconds, giving "00:44:40".
        timeSpent = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(spentMillis),
                TimeUnit.MILLISECONDS.toMinutes(spentMillis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(spentMillis)),
                TimeUnit.MILLISECONDS.toSeconds(spentMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(spentMillis)));
        // The student id comes from the stored session, not the intent.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        testDatabase = new QuizDatabase(this);
        testDatabase.getWritableDatabase();
        testDatabase.getReadableDatabase();
        // Counts every question row for this test whose test_type is 'test', whether or not it has
        // been answered.
        totalQuestions = testDatabase.getWritableDatabase().rawQuery(
                "SELECT * FROM questions where test_id=? and questions.test_type='test'",
                new String[]{testId}).getCount();

        savedCount = testDatabase.countAnswersByType("save",testId,"test");


        reviewCount = testDatabase.countAnswersByType("review",testId,"test");
        skipCount = testDatabase.countAnswersByType("skip",testId,"test");

        // Example: 30 questions with 12 saved, 3 review and 5 skipped leaves 10 not answered.
        notAnsweredCount = totalQuestions - (savedCount + reviewCount + skipCount);

        // The count is turned into text first, because TextView.setText(int) would treat the
        // number as a string resource id.
        total_answered.setText(new StringBuilder().append(savedCount).toString());
        total_not_answered.setText(new StringBuilder().append(notAnsweredCount).toString());
        total_mark_review.setText(new StringBuilder().append(reviewCount).toString());
        total_skip.setText(new StringBuilder().append(skipCount).toString());
        // Computes the same remaining milliseconds as leftMillis again, in int arithmetic, for the
        // timer.
        int testTotalMinutes = leftTotalMinutes * 60 * 1000;
        int testTotalSeconds = leftSeconds * 1000;

        long testTotalTime = testTotalMinutes + testTotalSeconds;
        // The timer is started with the remaining time, not the full duration.
        SubmitTestTimer submitTestTimer = new SubmitTestTimer(SubmitTestActivity.this, testTotalTime);
        submitTestTimer.start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick
    public void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void submitTest(View view) {
        if (NetworkUtils.isNetworkAvailable(SubmitTestActivity.this)) {
            // Loads the stored answer rows for this test with type "test"; each one becomes one
            // entry of answerList.
            ArrayList<AnswerRecord> testAnswerList = testDatabase.getTableAnswers(testId,"test");

            JSONObject jsonObjectTest = new JSONObject();
            try {
                jsonObjectTest.put("section", subjectName);
                jsonObjectTest.put("test_id", testId);
                jsonObjectTest.put("student_id", studentId);
                // Time left and duration are sent as the raw intent strings, while
                // total_time_spent is the value derived in onCreate.
                jsonObjectTest.put("total_time_left", testLeftTime);
                jsonObjectTest.put("device_id", App.androidId);
                jsonObjectTest.put("total_duration", testTime);
                jsonObjectTest.put("total_time_spent", timeSpent);
                answerList = new JSONArray();

                // Each entry always gets question_type, question_id, question_time,
                // report_an_issue, report_description and option, with defaults filled in where a
                // field is null.
                for (int i = 0; i < testAnswerList.size(); i++) {
                    JSONObject temp = new JSONObject();
                    try {
                        temp.put("question_type", testAnswerList.get(i).questionType);
                        temp.put("question_id", testAnswerList.get(i).questionId);

                        if (testAnswerList.get(i).idealTime != null) {
                            // idealTime holds whole seconds. Example: "125" becomes 125,000 ms,
                            // which is "00:02:05". A non-numeric value throws
                            // NumberFormatException, which the JSONException handlers here do not
                            // catch.
                            long millis = Integer.parseInt(testAnswerList.get(i).idealTime) * 1000;
                            String convertTime = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                                    TimeUnit.MILLISECONDS.toMinutes(millis) -
                                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                                    TimeUnit.MILLISECONDS.toSeconds(millis) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

                            temp.put("question_time", convertTime);
                        } else {
                            temp.put("question_time", "00:00:00");
                        }
                        // A record with no error type is reported as "N" with an empty
                        // description.
                        if (testAnswerList.get(i).errorType != null) {
                            temp.put("report_an_issue", testAnswerList.get(i).errorType);
                            temp.put("report_description", testAnswerList.get(i).errorDescription);
                        } else {
                            temp.put("report_an_issue", "N");
                            temp.put("report_description", "");
                        }

                        // Only "save" and "review" answers send their optionValue (or "" when it
                        // is null); skipped answers, any other type and unanswered questions send
                        // an empty option.
                        if (testAnswerList.get(i).answerType != null) {
                            if (testAnswerList.get(i).answerType.equalsIgnoreCase("save") || testAnswerList.get(i).answerType.equalsIgnoreCase("review")) {
                                //it means user has answered, we check type of question
                                if (testAnswerList.get(i).questionType.equalsIgnoreCase("multiple")) {
                                    // multiple choice quests

                                    if (testAnswerList.get(i).optionValue != null) {
                                        temp.put("option", testAnswerList.get(i).optionValue);
                                    } else {
                                        temp.put("option", "");
                                    }

                                } else {
                                    //non-multiple quests
                                    if (testAnswerList.get(i).optionValue != null) {
                                        temp.put("option", testAnswerList.get(i).optionValue);
                                    } else {
                                        temp.put("option", "");
                                    }

                                }
                            } else {
                                //user skipped question
                                temp.put("option", "");
                            }

                        } else {
                            //it means user has not answered question yet
                            temp.put("option", "");
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // The entry is appended even if one of its puts threw, so it may hold only the
                    // fields set before the failure.
                    answerList.put(temp);
                }
                // The array is stored as its JSON text, so the server receives answerList as a
                // string field rather than a nested array.
                jsonObjectTest.put("answerList", String.valueOf(answerList));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // The response to the post goes to SubmitTestResponseHandler, which is given this
            // activity.
            final SubmitTestResponseHandler submitTestResponseHandler = new SubmitTestResponseHandler(SubmitTestActivity.this);
            apiClient = new ApiClient(submitTestResponseHandler, SubmitTestActivity.this);
            apiClient.postJson(ApiUrls.storeTest2Url, jsonObjectTest);

        } else {
            // Offline path: the record holds the test and time fields only; the answers stay in
            // their own table.
            PendingSubmission pendingSubmission = new PendingSubmission();
            pendingSubmission.studentId = studentId;
            pendingSubmission.subjectName = subjectName;
            pendingSubmission.testId = testId;
            pendingSubmission.testTime = testTime;
            pendingSubmission.testTimeLeft = testLeftTime;
            pendingSubmission.testTimeSpent = timeSpent;
            testDatabase.insertTest(pendingSubmission);
            Toast.makeText(SubmitTestActivity.this, "Internet Connection not available, Test Will auto submit When Internet Available", Toast.LENGTH_SHORT).show();
            Intent intentMain = new Intent(SubmitTestActivity.this, MainDashboardActivity.class);
            startActivity(intentMain);
        }
    }

    /**
     * Posts one activity-log entry for this submission, with a caller-supplied status and the
     * current time formatted as "yyyy-MM-dd HH:mm:ss".
     */
    public void sendSubmitLog(String status) {
        apiClient = new ApiClient(this);
        String date = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        String dateFinal = date;

        JSONObject submitLogJson = new JSONObject();
        try {
            submitLogJson.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            // Title example: class name, subject, sub-subject, chapter, test name and test id,
            // joined with " | ".
            submitLogJson.put("title", "Submit Test: " + MainDashboardActivity.className + " " + subjectName + " | " + subSubjectName + " | " + chapterName + " | " + testName + " | " + testId);
            submitLogJson.put("page_name", "Submit Test Screen");
            submitLogJson.put("page_link", ApiUrls.storeTest2Url);
            submitLogJson.put("referral_page", "Test Question Screen");
            // The device id is sent in the ip_address field.
            submitLogJson.put("ip_address", App.androidId);
            submitLogJson.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            submitLogJson.put("date_time", dateFinal);
            submitLogJson.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This ApiClient is built without a response handler, replacing the one used by
        // submitTest.
        apiClient.getJson(ApiUrls.storeUserActivityUrl, submitLogJson);
    }


    /**
     * Posts the student, type "test", the test id and the device id to changeViewStatusUrl.
     */
    public void sendTestStatusLog() {
        apiClient = new ApiClient(this);
        JSONObject jsonEvaluationStatus = new JSONObject();
        try {
            jsonEvaluationStatus.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
            jsonEvaluationStatus.put("type", "test");
            jsonEvaluationStatus.put("type_id", testId);
            jsonEvaluationStatus.put("device_id", App.androidId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.changeViewStatusUrl, jsonEvaluationStatus);
    }


    /**
     * Shows a modal dialog with the given message, a button that opens the dashboard, and a close
     * icon.
     */
    public void showSubmittedDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content is added.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_test_submitted);
        dialog.show();
        // With cancelable off, back presses and outside touches leave the dialog open; only the
        // close icon dismisses it.
        dialog.setCancelable(false);
        Button go_to_dashboard = dialog.findViewById(R.id.go_to_dashboard);
        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
        TextView message = dialog.findViewById(R.id.message);
        message.setText(msg);
        go_to_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the dashboard without dismissing the dialog or finishing this activity.
                Intent intent = new Intent(SubmitTestActivity.this, MainDashboardActivity.class);
                startActivity(intent);

            }
        });
        close_dialog.setOnClickListener(new DialogDismissListener(dialog));
    }
}
