/*
 * Shows the instructions for a chapter test and, when the device is online, requests that test's
 * questions from the server. onCreate reads the subject, chapter and test identifiers from the
 * launching intent into fields and titles the header from the chapter name. It then clears stored
 * data for this test and posts a request whose response goes to a
 * SubjectTestInstructionResponseHandler built around this activity. The same fields are later
 * copied back into intents: to ChapterTestActivity when the user starts with the terms box ticked,
 * or to SubjectChapterVIewActivity when leaving. They must therefore be filled before any click
 * handler runs.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.db.QuizDatabase;
import app.listeners.BaseLayoutActivity;
import app.listeners.SubjectTestInstructionResponseHandler;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import connectivity.NetworkUtils;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;

public class SubjectTestInstructionActivity extends BaseLayoutActivity {

    /**
     * Filled from intent extras in onCreate; getStringExtra returns null for an absent key, which
     * replaces these empty defaults.
     */
    public String mainSubjectName = "", mainSubjectId = "", studentId = "";
    public String subSubjectId = "", subSubjectName = "", chapterId = "", chapterName = "", type = "", testId = "", testTime = "", testName = "";

    /**
     * Built by appending in onCreate, so it relies on starting empty each time the activity is
     * created.
     */
    public String subjectTitle = "";

    public QuizDatabase dbHelper;

    public ApiClient apiRequest;

    @BindView(R.id.test_name)
    public TextView test_name;

    @BindView(R.id.sub_name)
    public TextView sub_name;

    @BindView(R.id.num_question)
    public TextView num_question;

    @BindView(R.id.total_time)
    public TextView total_time;

    @BindView(R.id.instruction_text)
    public MathJaxWebView instruction_text;

    @BindView(R.id.agree_terms)
    public CheckBox agree_terms;

    /**
     * Sends one page-visit record to the activity-logging endpoint. A JSONException is only
     * printed, so the request still goes out with whichever fields were put before the failure.
     * The device's Android id is sent in the ip_address field, and the user agent is assembled
     * from values held on App.
     */
    public final void logPageVisit(String page_link, String from_page) {

        apiRequest = new ApiClient(SubjectTestInstructionActivity.this);
        String now_date = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        JSONObject jRequest = new JSONObject();

        try {
            jRequest.put("student_id", SessionManager.getInstance(SubjectTestInstructionActivity.this).getUserDetails().studentId + "");
            jRequest.put("title", "Test Question Data");
            jRequest.put("page_name", "Test Instruction Screen");
            jRequest.put("page_link", page_link);
            jRequest.put("referral_page", "Chapter Content Screen");
            jRequest.put("ip_address", App.androidId);
            jRequest.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jRequest.put("date_time", now_date);
            jRequest.put("status", from_page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, jRequest);
    }

    @OnClick(R.id.ic_back_btn)
    public void backActivity(View view) {
        // Passes the chapter identifiers back so the chapter screen can rebuild itself; CLEAR_TOP
        // plus finish leaves that screen, not this one, on top.
        Intent i = new Intent(SubjectTestInstructionActivity.this, SubjectChapterVIewActivity.class).putExtra("from", "test").putExtra("chapterId", chapterId).putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // The default handling finishes this activity first; the chapter screen is then started
        // with the same extras as in backActivity.
        super.onBackPressed();

        Intent i = new Intent(SubjectTestInstructionActivity.this, SubjectChapterVIewActivity.class).putExtra("from", "test").putExtra("chapterId", chapterId).putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName);
        // CLEAR_TOP puts the new hub in place of the one below, not on top of it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subject_test_instruction);
        ButterKnife.bind(this);

        dbHelper = new QuizDatabase(this);
        dbHelper.getReadableDatabase();
        dbHelper.getWritableDatabase();

        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        type = getIntent().getStringExtra("type");
        testId = getIntent().getStringExtra("test_id");
        testName = getIntent().getStringExtra("testName");

        studentId = SessionManager.getInstance(SubjectTestInstructionActivity.this).getUserDetails().studentId;

        // Header shows the chapter name with each word capitalised
        if (chapterName.contains(" ")){
            // Splitting on single spaces yields empty pieces where spaces repeat, and the check
            // below skips them; for example "organic  chemistry" gives "Organic Chemistry " with
            // one trailing space.
            String[] array = chapterName.split(" ");
            for (int i = 0; i < array.length; i++) {
                String s1 = array[i];
                if (!s1.equalsIgnoreCase("")) {
                    subjectTitle = subjectTitle + Character.toUpperCase(s1.charAt(0)) + s1.substring(1) + " ";
                }
            }
            sub_name.setText(subjectTitle);
        }else {
            // A one-word name is capitalised the same way and also ends in a space.
            subjectTitle = subjectTitle + Character.toUpperCase(chapterName.charAt(0)) + chapterName.substring(1)+ " ";
            sub_name.setText(subjectTitle);
        }



        sub_name.setText(subjectTitle);

        JSONObject jsonObject = null;
        // Offline, no request is made and whatever the database already holds for this test is
        // left untouched.
        if (NetworkUtils.isNetworkAvailable(SubjectTestInstructionActivity.this)) {

            // Cleared only on the online path, just before the fresh request, so a failed
            // connectivity check never discards stored data.
            dbHelper.deleteTestData(testId, "test");

            SubjectTestInstructionResponseHandler handler = new SubjectTestInstructionResponseHandler(SubjectTestInstructionActivity.this);
            apiRequest = new ApiClient(handler, SubjectTestInstructionActivity.this);

            try {
                jsonObject = new JSONObject();
                jsonObject.put("type", type);
                jsonObject.put("test_id", testId);
                jsonObject.put("student_id", studentId);
                jsonObject.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts the body to the test-questions URL; the reply goes to the handler given to
            // ApiClient above, not back to this method.
            apiRequest.postJsonRetry(ApiUrls.testQuestionsUrl, jsonObject);
        }


    }

    @OnClick(R.id.id_bacck_home)
    public void onHomeBackClick(View view) {
        // Opens the dashboard as a plain new activity and finishes this one, with no clear flags
        // set.
        startActivity(new Intent(SubjectTestInstructionActivity.this, MainDashboardActivity.class));
        finish();
    }

    @OnClick(R.id.start_test)
    public void startTest(View view) {
        // The terms checkbox gates the start; if it is unticked, only a short toast is shown and
        // the screen stays.
        if (agree_terms.isChecked()) {
            // Unlike the back paths, this adds test_id, type, testTime and testName and does not
            // finish, so this screen stays beneath the test.
            Intent i = new Intent(SubjectTestInstructionActivity.this, ChapterTestActivity.class).putExtra("from", "test").putExtra("chapterId", chapterId).putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName).putExtra("test_id", testId).putExtra("type", type).putExtra("testTime", testTime).putExtra("testName", testName);
            startActivity(i);
        } else {
            Toast.makeText(SubjectTestInstructionActivity.this, "Please agree to the Terms and Conditions", Toast.LENGTH_SHORT).show();
        }

    }
}
