/*
 * Shows the instruction screen before a practice sheet. onCreate reads the chapter, subject and
 * sheet values from the launching intent, title-cases the chapter name for the header and, when a
 * network is available, posts the sheet id together with the student and device ids to the
 * practice-sheet questions endpoint through a client built with PracticeSheetCallback. The start
 * button opens the practice sheet only once the terms checkbox is ticked and forwards the same
 * values, while the back and home actions return to the chapter view or the dashboard. logPageView
 * sends a separate activity-log request.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import session.SessionManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseLayoutActivity;
import app.listeners.PracticeSheetCallback;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import app.db.QuizDatabase;
import connectivity.NetworkUtils;
import util.DateUtils;


public class SubjectPracticeSheetInstructionActivity extends BaseLayoutActivity {

    /**
     * Opened in onCreate, where the readable and writable database calls only force it open; the
     * handles they return are not kept.
     */
    public QuizDatabase dbHelper;

    @BindView(R.id.timer_layout)
    public RelativeLayout timer_layout;

    /**
     * These empty defaults hold only until onCreate, and getStringExtra returns null for any
     * missing extra, so a field can end up null rather than empty.
     */
    public String mainSubjectName = "";
    public String mainSubjectId = "";
    public String studentId = "";
    public String subSubjectId = "";
    public String subSubjectName = "";
    public String chapterId = "";
    public String chapterName = "";
    public String type = "";
    public String psId = "";
    public String testTime = "";
    public String psTestName = "";
    /**
     * Collects the title-cased chapter name built in onCreate; it starts empty so that each word
     * can be appended to it.
     */
    public String subjectName = "";

    @BindView(R.id.num_question)
    public TextView sub_name, test_name, num_question;
    @BindView(R.id.agree_terms)
    public CheckBox agree_terms;
    /**
     * Reassigned both in onCreate and in logPageView, so it refers to whichever client was created
     * last.
     */
    public ApiClient apiRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_test_instruction);

        // butterknife binding
        ButterKnife.bind(this);

        // creating database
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
        psId = getIntent().getStringExtra("ps_id");
        psTestName = getIntent().getStringExtra("ps_test_name");

        // The student id comes from the saved session rather than the intent and is sent with the
        // questions request.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;

        // chapterName must be present and non-empty, since contains on null, or charAt(0) on an
        // empty name in the else branch, throws. Example: 'organic  chemistry' splits into
        // 'organic', '' and 'chemistry'; the empty piece from the double space is skipped, which
        // gives 'Organic Chemistry ' with a trailing space.
        if (chapterName.contains(" ")) {
            String[] words = chapterName.split(" ");
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                if (!word.equalsIgnoreCase("")) {
                    word = Character.toUpperCase(word.charAt(0)) + word.substring(1) + " ";
                    subjectName += word;
                }
            }
            sub_name.setText(subjectName);
        }
        else {
            // A single-word name gets the same treatment, so 'thermodynamics' becomes
            // 'Thermodynamics ', also with a trailing space.
            subjectName = subjectName + Character.toUpperCase(chapterName.charAt(0)) + chapterName.substring(1) + " ";
            sub_name.setText(subjectName);
        }

        // set subject
        sub_name.setText(subjectName);

        // set test name
        test_name.setText(psTestName);
        // The timer row is hidden on this screen but keeps its space in the layout, because
        // INVISIBLE is used rather than GONE.
        timer_layout.setVisibility(View.INVISIBLE);

        // When offline, no request is made and no message is shown here, but the terms and start
        // buttons still work.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Unlike logPageView, this client is built with a callback that holds this activity.
            PracticeSheetCallback callback = new PracticeSheetCallback(this);
            apiRequest = new ApiClient(callback, this);
            // If a put fails, the error is only printed and the request is still sent with
            // whatever params already holds.
            JSONObject params = null;
            try {
                params = new JSONObject();
                params.put("ps_id", psId);
                params.put("student_id", studentId);
                params.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            apiRequest.postJsonRetry(ApiUrls.psQuestionsUrl, params);
        }
    }

    /**
     * Log Store User Activity
     */
    public void logPageView() {
        // No callback is passed here, unlike the questions request in onCreate.
        apiRequest = new ApiClient(this);
        // The pattern gives a 24-hour, zero-padded timestamp in year-month-day hour:minute:second
        // form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateTime = DateUtils.formatNow(simpleDateFormat);

        JSONObject params = new JSONObject();
        try {
            SessionManager session = SessionManager.getInstance(this);
            // Prefixing with an empty string turns the id into text, so a null id becomes the
            // string 'null'.
            params.put("student_id", "" + session.getUserDetails().studentId);
            params.put("title", "PS Question Data");
            params.put("page_name", "PS Instruction Screen");
            params.put("page_link", ApiUrls.psQuestionsUrl);
            params.put("referral_page", "Chapter Content Screen");
            // The ip_address field carries the Android device id, which is the same value onCreate
            // sends as device_id.
            params.put("ip_address", App.androidId);
            // user_agent is the word android followed by the SDK version, brand and model, joined
            // with ' | ' separators.
            params.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time", currentDateTime);
            params.put("status", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This request goes through getJson, while the questions request uses postJsonRetry.
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    /**
     * The extras repeat the chapter context so the chapter view can reload the same chapter, with
     * 'from' set to 'ps'.
     */
    @OnClick
    public void backActivity(View view) {
        // Opens the chapter view in place of the one below and finishes this screen.
        startActivity(new Intent(this, SubjectChapterVIewActivity.class)
                .putExtra("from", "ps")
                .putExtra("chapterId", chapterId)
                .putExtra("mainSubjectName", mainSubjectName)
                .putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId)
                .putExtra("subSubjectName", subSubjectName)
                .putExtra("chapterName", chapterName)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        );
        // Finishing removes this instruction screen, so going back from the chapter view does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass handling runs first, then a fresh chapter view opens with the same extras
        // as backActivity.
        // CLEAR_TOP puts the new hub in place of the one below, not on top of it.
        startActivity(new Intent(this, SubjectChapterVIewActivity.class)
                .putExtra("from", "ps")
                .putExtra("chapterId", chapterId)
                .putExtra("mainSubjectName", mainSubjectName)
                .putExtra("mainSubjectId", mainSubjectId)
                .putExtra("subSubjectId", subSubjectId)
                .putExtra("subSubjectName", subSubjectName)
                .putExtra("chapterName", chapterName)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        );
    }

    // home back activity
    @OnClick
    public void onHomeBackClick(View view) {
        // No intent flags are added here, and only this screen is finished.
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    /**
     * Start Test on Click
     *
     * @param view referance of start test button
     */
    @OnClick
    public void startTest(View view) {
        // The terms checkbox gates the start, and this screen is not finished, so it stays open
        // beneath the practice sheet.
        if (agree_terms.isChecked()) {
            startActivity(new Intent(this, SubjectWisePracticeSheetActivity.class)
                    .putExtra("from", "ps")
                    .putExtra("chapterId", chapterId)
                    .putExtra("mainSubjectName", mainSubjectName)
                    .putExtra("mainSubjectId", mainSubjectId)
                    .putExtra("subSubjectId", subSubjectId)
                    .putExtra("subSubjectName", subSubjectName)
                    .putExtra("chapterName", chapterName)
                    .putExtra("ps_id", psId)
                    .putExtra("type", type)
                    .putExtra("testTime", testTime)
                    .putExtra("ps_test_name", psTestName)
            );
        } else {
            // With the box unticked only a short toast appears and nothing is launched.
            Toast.makeText(this, "Please agree to the Terms and Conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
