/*
 * Shows a read-only review of a finished JEE Shikhar test, one question at a time, with the
 * student's answers and the correct ones marked. onCreate binds the views and reads the test id,
 * name and time taken from the launching intent. When a network is available, it posts the test,
 * student and device ids to the solution endpoint through ApiClient, with a
 * JeeShikharResultCallback that is given this activity. The next and previous buttons and the
 * number grid's QuestionSelectListener each set the shared currentIndex and currentQuestion and
 * then call showQuestion. showQuestion resets and repaints every question view for the chosen
 * question. A back press logs a page view covering startTime to endTime before the screen closes.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;





import callbacks.QuestionSelectListener;

import app.db.QuizDatabase;
import app.listeners.JeeShikharResultCallback;
import app.listeners.ReportIssueClickListener2;
import app.network.HorizontalDividerDecoration;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberSolutionAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter1;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;


import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;
import connectivity.NetworkUtils;
import util.DateUtils;
import model.Question;

public class JEEShikharSolutionActivity extends AppCompatActivity {

    /**
     * Shows "Q." followed by the question's own questionNumber field, which need not match its
     * position in the questions list.
     */
    @BindView(R.id.current_que_num)
    public TextView current_que_num;

    /**
     * Set to "Attempted" in green or "Not Attempted" in red from the question's attempted flag.
     */
    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;

    @BindView(R.id.ques_type)
    public TextView ques_type;

    @BindView(R.id.bonus_que)
    public TextView bonus_que;

    /**
     * Shows the positive mark with a leading plus, for example pvt "4" gives "+4"; que_minus_mark
     * does the same with nvt and a minus, so "1" gives "-1".
     */
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;

    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;

    /**
     * Renders the question title. Each type branch in showQuestion collapses doubled backslashes
     * before loading text here.
     */
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;

    /**
     * Single-choice markers. showQuestion unchecks and disables all five before every question, so
     * they only display recorded answers and cannot be changed by taps.
     */
    @BindView(R.id.radio_btn_1)
    public RadioButton radio_btn_1;

    @BindView(R.id.radio_btn_2)
    public RadioButton radio_btn_2;

    @BindView(R.id.radio_btn_3)
    public RadioButton radio_btn_3;

    @BindView(R.id.radio_btn_4)
    public RadioButton radio_btn_4;

    @BindView(R.id.radio_btn_5)
    public RadioButton radio_btn_5;

    /**
     * Row behind option 1 of the single-choice layout. Its background is neutral (button_white_1),
     * right (bg_webview_right) or wrong (bg_webview_wrong); the other four radio rows work the
     * same way.
     */
    @BindView(R.id.layout_radio_1)
    public LinearLayout layout_radio_1;

    @BindView(R.id.layout_radio_2)
    public LinearLayout layout_radio_2;

    @BindView(R.id.layout_radio_3)
    public LinearLayout layout_radio_3;

    @BindView(R.id.layout_radio_4)
    public LinearLayout layout_radio_4;

    @BindView(R.id.layout_radio_5)
    public LinearLayout layout_radio_5;

    /**
     * Row behind option 1 of the multiple-choice layout, coloured like the single-choice rows but
     * driven by comma-separated answers.
     */
    @BindView(R.id.layout_1_multi)
    public LinearLayout layout_1_multi;

    @BindView(R.id.layout_2_multi)
    public LinearLayout layout_2_multi;

    @BindView(R.id.layout_3_multi)
    public LinearLayout layout_3_multi;

    @BindView(R.id.layout_4_multi)
    public LinearLayout layout_4_multi;

    @BindView(R.id.layout_5_multi)
    public LinearLayout layout_5_multi;

    /**
     * Each option has two WebViews, one in the single layout and one in the multi layout.
     * showQuestion fills only the one for the current question type.
     */
    @BindView(R.id.option_1)
    public MathJaxWebView option_1;

    @BindView(R.id.option_1_multi)
    public MathJaxWebView option_1_multi;

    @BindView(R.id.option_2)
    public MathJaxWebView option_2;

    @BindView(R.id.option_2_multi)
    public MathJaxWebView option_2_multi;

    @BindView(R.id.option_3)
    public MathJaxWebView option_3;

    @BindView(R.id.option_3_multi)
    public MathJaxWebView option_3_multi;

    @BindView(R.id.option_4)
    public MathJaxWebView option_4;

    @BindView(R.id.option_4_multi)
    public MathJaxWebView option_4_multi;

    @BindView(R.id.option_5)
    public MathJaxWebView option_5;

    @BindView(R.id.option_5_multi)
    public MathJaxWebView option_5_multi;

    /**
     * Holds a shared passage; it is hidden when the question's paragraph is empty.
     */
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;

    /**
     * Shows the recorded numeric answer. It is visible only for the integer and numerical types.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;

    /**
     * Worked solution for the shown question, loaded with wide viewport on and doubled backslashes
     * collapsed.
     */
    @BindView(R.id.solution)
    public MathJaxWebView solution;

    /**
     * Full-screen overlay with the whole question list. It is opened by the question_paper button
     * and hidden by close_question_view.
     */
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;

    /**
     * Side panel holding the number grid. It is hidden again whenever a number is picked or
     * close_side_view is tapped.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;

    @BindView(R.id.test_name)
    public TextView test_name;

    /**
     * Shows the totalTimeTaken intent extra exactly as received, with no formatting.
     */
    @BindView(R.id.test_time)
    public TextView test_time;

    /**
     * Built in onCreate with the result callback, and only when a network is available, so it
     * stays null offline.
     */
    public ApiClient apiClient;

    /**
     * Five-column grid of question numbers. Its adapter reports taps through listener.
     */
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;

    /**
     * Multi-choice markers. Like the radio buttons, they are reset, unchecked and disabled before
     * each question.
     */
    @BindView(R.id.checkbox_1)
    public CheckBox checkbox_1;

    @BindView(R.id.checkbox_2)
    public CheckBox checkbox_2;

    @BindView(R.id.checkbox_3)
    public CheckBox checkbox_3;

    @BindView(R.id.checkbox_4)
    public CheckBox checkbox_4;

    @BindView(R.id.checkbox_5)
    public CheckBox checkbox_5;

    /**
     * Flag icon whose image shows whether the current question already carries a report
     * (reportAnIssue "Y").
     */
    @BindView(R.id.report_error)
    public ImageView report_error;

    /**
     * Starts empty in onCreate and is passed to both the number-grid adapter and the question-list
     * adapter. All navigation indexes into it.
     */
    public ArrayList<Question> questions;

    /**
     * Tick labels for the single layout. They are made visible only beside the student's own
     * choice, and only when resultCode is "R".
     */
    @BindView(R.id.ans_1_option)
    public TextView ans_1_option;

    @BindView(R.id.ans_2_option)
    public TextView ans_2_option;

    @BindView(R.id.ans_3_option)
    public TextView ans_3_option;

    @BindView(R.id.ans_4_option)
    public TextView ans_4_option;

    @BindView(R.id.ans_5_option)
    public TextView ans_5_option;

    /**
     * Same labels for the multi layout, shown for each of the student's choices when the whole
     * answer is marked "R".
     */
    @BindView(R.id.ans_1_multi)
    public TextView ans_1_multi;
    @BindView(R.id.ans_2_multi)
    public TextView ans_2_multi;
    @BindView(R.id.ans_3_multi)
    public TextView ans_3_multi;
    @BindView(R.id.ans_4_multi)
    public TextView ans_4_multi;
    @BindView(R.id.ans_5_multi)
    public TextView ans_5_multi;

    /**
     * testId and testName come from the intent and studentId from the session. questionId is
     * overwritten with the shown question's id on every showQuestion call.
     */
    public String studentId = "", testId = "",
            testName = "", questionId = "";

    /**
     * Type of the question last shown; it selects the layout and the answer colouring in
     * showQuestion.
     */
    public String questionType = "";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Container for the five radio rows; visible only for the "single" type.
     */
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;

    /**
     * Container for the five checkbox rows; visible only for the "multiple" type.
     */
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;

    /**
     * Keeps a reference to the result callback created for the solution request.
     */
    public ApiCallback apiCallback1 = null;

    /**
     * Hidden on the last question, so the student cannot step past the end.
     */
    @BindView(R.id.next_que)
    public ImageView next_que;

    /**
     * One-based position of the shown question, so the question is questions.get(currentIndex -
     * 1). The value 0 means no question has been shown yet; nextQue then moves to 1 and shows the
     * first entry.
     */
    public int currentIndex = 0;
    /**
     * Always assigned before showQuestion is called, which reads its paragraph alongside the
     * question argument.
     */
    public Question currentQuestion;

    /**
     * Handles taps on the number grid. The same instance is handed to every grid adapter that
     * showQuestion recreates.
     */
    public QuestionSelectListener listener;

    public QuizDatabase database;
    /**
     * reportDescription holds the stored report text of the shown question, or "" when it is not
     * flagged. It is refreshed at the end of showQuestion.
     */
    public String reportDescription = "", sectionId = "";

    /**
     * Copy of the shown question's reportAnIssue value; "Y" switches the flag icon to its enabled
     * image.
     */
    public String reportFlag = "";
    public String extraValue = "";
    /**
     * The jeeshikhar_result_id of the solution response, sent back with a question report.
     */
    public String studentResults = "";

    /**
     * Both timestamps use the "yyyy-MM-dd HH:mm:ss" pattern. startTime is set in onCreate and
     * endTime on back press, and the two are sent together in the page-view log.
     */
    public String startTime = "";
    public String endTime = "";

    @Override
    public final void onBackPressed() {
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        new ApiClient(this).logPageView(testName + " JEE Shikhar Solution", "JEE Shikhar Solution Screen", ApiUrls.jeeshikharSolutionUrl, "JEE Shikhar Solution Screen", startTime, endTime, "success");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_analyzer_analysis);
        // Keeps the display awake while this window is showing, so long solutions can be read
        // without the screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        questions =
                new ArrayList<Question>();

        database = new QuizDatabase(this);
        database.getWritableDatabase();
        database.getReadableDatabase();

        // getStringExtra returns null for a missing extra. org.json's JSONObject.put with a null
        // value removes the key, so a missing testId would drop jeeshikhar_test_id from the
        // request.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        String totalTimeTaken = getIntent().getStringExtra("totalTimeTaken");
        test_time.setText(totalTimeTaken);

        studentId = SessionManager.getInstance(JEEShikharSolutionActivity.this).getUserDetails().studentId;
        SessionManager.getInstance(JEEShikharSolutionActivity.this).getUserDetails();
        // Five cells per row, so for example 12 questions give rows of 5, 5 and 2 numbers.
        GridLayoutManager layoutManager
                = new GridLayoutManager(JEEShikharSolutionActivity.this, 5);
        recycle_question_layout.setLayoutManager(layoutManager);

        test_name.setText(testName);

        // JavaScript is enabled and zoom buttons are hidden on the question, option and paragraph
        // views once, here, before showQuestion loads any content into them. The solution view is
        // not in this list and only gets wide-viewport in showQuestion.
        question_text.getSettings().setJavaScriptEnabled(true);
        question_text.getSettings().setDisplayZoomControls(false);

        option_1.getSettings().setJavaScriptEnabled(true);
        option_1.getSettings().setDisplayZoomControls(false);

        option_2.getSettings().setJavaScriptEnabled(true);
        option_2.getSettings().setDisplayZoomControls(false);

        option_3.getSettings().setJavaScriptEnabled(true);
        option_3.getSettings().setDisplayZoomControls(false);

        option_4.getSettings().setJavaScriptEnabled(true);
        option_4.getSettings().setDisplayZoomControls(false);

        option_5.getSettings().setJavaScriptEnabled(true);
        option_5.getSettings().setDisplayZoomControls(false);

        option_1_multi.getSettings().setJavaScriptEnabled(true);
        option_1_multi.getSettings().setDisplayZoomControls(false);

        option_2_multi.getSettings().setJavaScriptEnabled(true);
        option_2_multi.getSettings().setDisplayZoomControls(false);

        option_3_multi.getSettings().setJavaScriptEnabled(true);
        option_3_multi.getSettings().setDisplayZoomControls(false);

        option_4_multi.getSettings().setJavaScriptEnabled(true);
        option_4_multi.getSettings().setDisplayZoomControls(false);

        option_5_multi.getSettings().setJavaScriptEnabled(true);
        option_5_multi.getSettings().setDisplayZoomControls(false);

        question_paragraph.getSettings().setJavaScriptEnabled(true);
        question_paragraph.getSettings().setDisplayZoomControls(false);

        // Start of the page-view interval that onBackPressed closes.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = DateUtils.formatNow(formater);

        // When offline, no request is sent and questions stays empty. nextQue then does nothing,
        // because 0 < 0 is false.
        if (NetworkUtils.isNetworkAvailable(this)) {
            JeeShikharResultCallback resultCallback = new JeeShikharResultCallback(this);
            apiCallback1 = resultCallback;
            // The response of the solution request goes to resultCallback, which was given this
            // activity.
            apiClient = new ApiClient(resultCallback, this);

            // If building the body throws, the stack trace is printed and whatever keys were
            // already added are still posted below.
            JSONObject requestParam = null;
            try {
                requestParam = new JSONObject();
                requestParam.put("jeeshikhar_test_id", testId);
                requestParam.put("student_id", studentId);
                requestParam.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts the body to the solution endpoint through postJsonRetry.
            apiClient.postJsonRetry(ApiUrls.jeeshikharSolutionUrl, requestParam);
        }

        // The adapter reports a zero-based position and currentIndex is one-based. For example,
        // tapping the third cell gives position 2, currentIndex 3 and questions.get(2). The side
        // panel is hidden before the question is drawn.
        listener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position02) {
                Integer.parseInt(questions.get(position02).questionId);
                currentQuestion = questions.get(position02);
                currentIndex = position02 + 1;
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion, currentIndex);
            }
        };
        // Grid adapter over the questions list and the shared listener. showQuestion replaces it
        // with a new adapter each time a question is shown.
        QuestionNumberSolutionAdapter horizontalRecycleViewAdapter = new QuestionNumberSolutionAdapter(JEEShikharSolutionActivity.this, questions, listener);
        recycle_question_layout.setAdapter(horizontalRecycleViewAdapter);

    }

    @OnClick(R.id.next_que)
    public void nextQue(View view) {
        if (currentIndex < questions.size()) {
            currentIndex = currentIndex + 1;
            currentQuestion = questions.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);
        }
    }

    @OnClick(R.id.previous_que)
    public void previousQue(View view) {
        if (currentIndex > 1) {
            currentIndex = currentIndex - 1;
            currentQuestion = questions.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);
        }
    }

    @OnClick(R.id.report_error)
    public void reportErrorClick(View view) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button save_description = (Button) dialog.findViewById(R.id.save_description);
        EditText error_description = (EditText) dialog.findViewById(R.id.error_description);
        // Pre-fills the dialog with the shown question's stored description (empty if not flagged).
        error_description.setText(reportDescription);

        save_description.setText("Update");
        save_description.setOnClickListener(new ReportIssueClickListener2(JEEShikharSolutionActivity.this, error_description, dialog));
    }

    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view) {
        test_question_view_dialog.setVisibility(View.GONE);

    }

    @OnClick(R.id.close_side_view)
    public void closeSideView(View view) {
        question_side_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {
        question_side_view.setVisibility(View.VISIBLE);
        database.countAnswersBySubject("save", testId, sectionId, "jee");
        database.countAnswersBySubject("review", testId, sectionId, "jee");
        database.countAnswersBySubject("skip", testId, sectionId, "jee");
        questions.size();

    }

    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view_question_list); // Assigning the RecyclerView Object to the xml View
        mRecyclerView.setLayoutManager(new LinearLayoutManager(JEEShikharSolutionActivity.this));
        mRecyclerView.addItemDecoration(new HorizontalDividerDecoration(JEEShikharSolutionActivity.this));

        database.getJeeQuestions(testId);
        TestQuestionAdapter1 adapter = new TestQuestionAdapter1(JEEShikharSolutionActivity.this, questions);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fully repaints the shared views for one question, at a one-based position in the list.
     * Callers must set currentQuestion to the same question first, because the paragraph step
     * reads currentQuestion. Every string field used here (paragraph, questionType, bonus,
     * solution, attempted, resultCode, userAnswer, correctAnswer, questionTitle, reportAnIssue and
     * the options) is dereferenced directly.
     */
    public final void showQuestion(final Question question, int currentIndex) {
        // With 10 questions, index 10 hides the next button and index 1 to 9 shows it.
        if (currentIndex == questions.size()) {
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }
        // Shows the passage only when one exists. The text loaded here is set again below with
        // doubled backslashes collapsed.
        if (!question.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(question.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }
        questionType = question.questionType;
        // Both numeric types share one label. Any other type is title-cased: "single" becomes
        // "Single Correct Type", "multiple" becomes "Multiple Correct Type". An empty questionType
        // makes charAt(0) throw StringIndexOutOfBoundsException.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            ques_type.setText(Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1) + " Correct Type");
        }
        // The bonus badge shows only when the bonus field equals "Y", ignoring case.
        if (question.bonus.equalsIgnoreCase("Y")) {
            bonus_que.setVisibility(View.VISIBLE);
        } else {
            bonus_que.setVisibility(View.GONE);
        }

        que_plus_mark.setText("+" + question.pvt);
        que_minus_mark.setText("-" + question.nvt);
        // questionId follows the shown question, so anything reading it afterwards refers to this
        // question.
        questionId = question.questionId;
        current_que_num.setText("Q." + question.questionNumber);
        // All answer views are shared between questions, so every marker, tick label and row
        // background is cleared here. Without this step, marks from the previously shown question
        // would stay on screen.
        radio_btn_1.setChecked(false);
        radio_btn_2.setChecked(false);
        radio_btn_3.setChecked(false);
        radio_btn_4.setChecked(false);
        radio_btn_5.setChecked(false);
        // Disabling keeps the screen a pure review: the student cannot change the marked answers
        // by tapping.
        radio_btn_1.setEnabled(false);
        radio_btn_2.setEnabled(false);
        radio_btn_3.setEnabled(false);
        radio_btn_4.setEnabled(false);
        radio_btn_5.setEnabled(false);
        checkbox_1.setChecked(false);
        checkbox_2.setChecked(false);
        checkbox_3.setChecked(false);
        checkbox_4.setChecked(false);
        checkbox_5.setChecked(false);
        checkbox_1.setEnabled(false);
        checkbox_2.setEnabled(false);
        checkbox_3.setEnabled(false);
        checkbox_4.setEnabled(false);
        checkbox_5.setEnabled(false);
        // The tick labels are shown again below only for right answers.
        ans_1_option.setVisibility(View.GONE);
        ans_2_option.setVisibility(View.GONE);
        ans_3_option.setVisibility(View.GONE);
        ans_4_option.setVisibility(View.GONE);
        ans_5_option.setVisibility(View.GONE);
        ans_1_multi.setVisibility(View.GONE);
        ans_2_multi.setVisibility(View.GONE);
        ans_3_multi.setVisibility(View.GONE);
        ans_4_multi.setVisibility(View.GONE);
        ans_5_multi.setVisibility(View.GONE);
        // Resets every row to the neutral background before the right and wrong colours are
        // applied.
        layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
        layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
        layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
        layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
        layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
        layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_3_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_4_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_5_multi.setBackgroundResource(R.drawable.button_white_1);

        // Replaces each doubled backslash with a single one before rendering; for example, text
        // holding two backslashes before "frac" is displayed with one.
        if (!currentQuestion.paragraph.equalsIgnoreCase("") && currentQuestion.paragraph != null) {
            if (question.paragraph.contains("\\\\")) {
                question_paragraph.setText(question.paragraph.replace("\\\\", "\\"));
            } else {
                question_paragraph.setText(question.paragraph);
            }
        }
        // The solution always gets wide viewport on and receives the same backslash collapsing.
        if (question.solution.contains("\\\\")) {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(question.solution.replace("\\\\", "\\"));
        } else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(question.solution);
        }

        // Only "N" and "Y" set the label, ignoring case. Any other value leaves the text and
        // colour from the previously shown question.
        if (question.attempted.equalsIgnoreCase("N")) {
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }
        if (question.attempted.equalsIgnoreCase("Y")) {
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.green));
        }

        // All right and wrong colouring for the single and multiple types is skipped when option1
        // is null.
        if (question.option1 != null) {
            // userAnswer and correctAnswer are single option numbers "1" to "5" here, so at most
            // one row matches each check.
            if (questionType.equalsIgnoreCase("single")) {
                // "R" marks the student's answer as right
                if (question.resultCode.equalsIgnoreCase("R")) {
                    // On a right answer, only the student's own option is marked: checked, right
                    // background and tick label.
                    if (question.userAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        layout_radio_1.setBackgroundResource(R.drawable.bg_webview_right);
                        ans_1_option.setVisibility(View.VISIBLE);

                    }
                    if (question.userAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        layout_radio_2.setBackgroundResource(R.drawable.bg_webview_right);
                        ans_2_option.setVisibility(View.VISIBLE);

                    }
                    if (question.userAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        layout_radio_3.setBackgroundResource(R.drawable.bg_webview_right);
                        ans_3_option.setVisibility(View.VISIBLE);

                    }
                    if (question.userAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        layout_radio_4.setBackgroundResource(R.drawable.bg_webview_right);
                        ans_4_option.setVisibility(View.VISIBLE);

                    }
                    if (question.userAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        layout_radio_5.setBackgroundResource(R.drawable.bg_webview_right);
                        ans_5_option.setVisibility(View.VISIBLE);

                    }
                } else {

                    // On a wrong or missing answer, the student's option is painted wrong first
                    // and the correct option right afterwards, so both rows end up checked. For
                    // example, userAnswer "2" and correctAnswer "4" give row 2 wrong and row 4
                    // right. If the two values match, the later right colour wins.
                    if (question.userAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        layout_radio_1.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    if (question.userAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        layout_radio_2.setBackgroundResource(R.drawable.bg_webview_wrong);

                    }
                    if (question.userAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        layout_radio_3.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    if (question.userAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        layout_radio_4.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    if (question.userAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        layout_radio_5.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }

                    if (question.correctAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        layout_radio_1.setBackgroundResource(R.drawable.bg_webview_right);

                    }
                    if (question.correctAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        layout_radio_2.setBackgroundResource(R.drawable.bg_webview_right);

                    }
                    if (question.correctAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        layout_radio_3.setBackgroundResource(R.drawable.bg_webview_right);

                    }
                    if (question.correctAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        layout_radio_4.setBackgroundResource(R.drawable.bg_webview_right);

                    }
                    if (question.correctAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        layout_radio_5.setBackgroundResource(R.drawable.bg_webview_right);

                    }
                }
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                if (question.resultCode.equalsIgnoreCase("R")) {
                    // userAnswer may hold several options joined by commas, such as "1,3", which
                    // checks rows 1 and 3. Parts are not trimmed, so "1, 3" yields " 3", which
                    // matches no row. A value without a comma is compared whole.
                    String selectedOptionId = question.userAnswer;
                    if (selectedOptionId.contains(",")) {
                        String[] optionsUserChoice = selectedOptionId.split(",");
                        for (int i = 0; i < optionsUserChoice.length; i++) {
                            if (optionsUserChoice[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_1_multi.setVisibility(View.VISIBLE);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_2_multi.setVisibility(View.VISIBLE);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_3_multi.setVisibility(View.VISIBLE);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_4_multi.setVisibility(View.VISIBLE);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_5_multi.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (selectedOptionId.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_1_multi.setVisibility(View.VISIBLE);
                        }
                        if (selectedOptionId.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_2_multi.setVisibility(View.VISIBLE);
                        }
                        if (selectedOptionId.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_3_multi.setVisibility(View.VISIBLE);
                        }
                        if (selectedOptionId.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_4_multi.setVisibility(View.VISIBLE);
                        }
                        if (selectedOptionId.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_5_multi.setVisibility(View.VISIBLE);
                        }
                    }
                    // The correct options are painted right afterwards without tick labels. On an
                    // answer marked "R" these normally coincide with the student's choices already
                    // painted.
                    String correctOptionId = question.correctAnswer;
                    if (correctOptionId.contains(",")) {
                        String[] optionsCorrect = correctOptionId.split(",");
                        for (int i = 0; i < optionsCorrect.length; i++) {
                            if (optionsCorrect[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (correctOptionId.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                } else {
                    // The student's choices are painted wrong here and then overwritten by the
                    // correct ones below. For example, userAnswer "1,2" and correctAnswer "2,3"
                    // leave row 1 wrong, and rows 2 and 3 right, with all three checked.
                    String selectedOptionId = question.userAnswer;
                    if (selectedOptionId.contains(",")) {
                        String[] optionsUserChoice = selectedOptionId.split(",");
                        for (int i = 0; i < optionsUserChoice.length; i++) {
                            if (optionsUserChoice[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (optionsUserChoice[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                        }
                    } else {
                        if (selectedOptionId.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (selectedOptionId.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (selectedOptionId.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (selectedOptionId.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (selectedOptionId.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                    }
                    // This runs after the wrong pass, so any option that is both chosen and
                    // correct ends with the right background.
                    String correctOptionId = question.correctAnswer;
                    if (correctOptionId.contains(",")) {
                        String[] optionsCorrect = correctOptionId.split(",");
                        for (int i = 0; i < optionsCorrect.length; i++) {
                            if (optionsCorrect[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (optionsCorrect[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (correctOptionId.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptionId.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                }

            }
        }
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            // For numeric types the student's recorded value is stored in userAnswer and shown
            // as plain text in the disabled answer box.
            answer_numeric.setText(question.userAnswer);
        }

        // Each type branch sets the visibility of all three answer containers and loads the title.
        // A type matching none of single, subjective, multiple, integer or numerical leaves these
        // views and question_text as the previous question left them.
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(question.questionTitle);
            }

            // An option row is shown unless its text is empty or is the literal string "null",
            // ignoring case; hidden rows collapse with View.GONE.
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                option_1.setVisibility(View.VISIBLE);
                option_1.setText(question.option1);
                layout_radio_1.setVisibility(View.VISIBLE);
            } else {
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            }
            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(question.option2);
                layout_radio_2.setVisibility(View.VISIBLE);
            } else {
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            }
            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(question.option3);
                layout_radio_3.setVisibility(View.VISIBLE);
            } else {
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            }
            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(question.option4);
                layout_radio_4.setVisibility(View.VISIBLE);
            } else {
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            }

            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(question.option5);
                layout_radio_5.setVisibility(View.VISIBLE);
            } else {
                option_5.setVisibility(View.GONE);
                layout_radio_5.setVisibility(View.GONE);
            }
        }
        // Subjective questions show no options and no numeric box; only the title, any passage and
        // the solution are displayed.
        if (questionType.equalsIgnoreCase("subjective")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(question.questionTitle);
            }
        }

        // Shows the checkbox container and fills each multi-layout option WebView from the same
        // option1 to option5 fields the single layout uses.
        if (questionType.equalsIgnoreCase("multiple")) {

            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                String updated = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(updated);
            } else {
                question_text.setText(question.questionTitle);
            }

            // Same visibility rule as the single layout: an empty or "null" option hides its row.
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(question.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            } else {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }
            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(question.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            } else {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            }
            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(question.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            } else {
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            }
            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(question.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            } else {
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            }

            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(question.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            } else {
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            }
        }
        // The numeric box is shown only for integer and numerical types. Its text was filled from
        // userAnswer above.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);

            // The numeric types load the title with the same backslash collapsing as the other
            // types.
            if (question.questionTitle.contains("\\\\")) {
                question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(question.questionTitle);
            }

        }
        // A flagged question ("Y") shows the enabled flag icon and keeps its stored report text
        // for reportErrorClick to prefill. Any other value clears the text and shows the disabled
        // icon.
        reportFlag = question.reportAnIssue;
        if (reportFlag.equalsIgnoreCase("Y")) {
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
            reportDescription = question.reportDescription;
        } else {
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
            reportDescription = "";
        }
        // A new grid adapter over the same list and listener is attached on every call, so the
        // number grid is rebound each time a question is shown.
        QuestionNumberSolutionAdapter horizontalRecycleViewAdapter = new QuestionNumberSolutionAdapter(JEEShikharSolutionActivity.this, questions, listener);
        recycle_question_layout.setAdapter(horizontalRecycleViewAdapter);
    }

}
