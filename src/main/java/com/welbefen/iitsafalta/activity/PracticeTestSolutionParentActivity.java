/*
 * Shows the worked solutions of one test, one question at a time, with read-only options, the
 * student's answer and the correct answer marked, and the solution text below. onCreate reads the
 * test and student ids from the launching intent and sets up the WebViews. When NetworkUtils
 * reports a network, it posts testseries_id, student_id, device_id and parent_id to the solution
 * endpoint through an ApiClient that reports to a PracticeTestSolutionResponseListener. The number
 * grid, the next arrow and the previous arrow each set currentQuestion and the 1-based
 * currentIndex before calling showQuestion. showQuestion resets every option widget, colours
 * answers green or red by resultCode and picks the layout for the question type.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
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


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberSolutionAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter1;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import app.db.QuizDatabase;

import app.network.HorizontalDividerDecoration;

import app.listeners.DialogDismissListener6;
import app.listeners.PracticeTestSolutionResponseListener;

import java.util.ArrayList;

import callbacks.QuestionSelectListener;

import model.Question;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;

/**
 * State shared by the navigation handlers lives in public fields, so showQuestion always reads the
 * question and position that the caller stored just before calling it.
 */
public class PracticeTestSolutionParentActivity extends AppCompatActivity {
    /**
     * The question on screen. Every caller in this class assigns it to the same object it then
     * passes to showQuestion, and showQuestion reads both interchangeably.
     */
    public Question currentQuestion;
    /**
     * Created in onCreate and used later by the question-paper overlay and the side view, so it
     * must exist before either can be opened.
     */
    public QuizDatabase dbHelper;
    /**
     * 1-based position of the shown question in questionList, where 0 means nothing has been shown
     * yet. The list item on screen is questionList.get(currentIndex - 1), e.g. 3 means the third
     * item.
     */
    public int currentIndex = 0;
    /**
     * Built in onCreate and handed to every QuestionNumberSolutionAdapter, including the one
     * recreated at the end of each showQuestion, so tapping a grid cell always routes back here.
     */
    public QuestionSelectListener questionClickListener;
    /**
     * Raw list of Question items. The grid adapter and the overlay adapter are both given this
     * same list object, and the navigation handlers cast its elements to Question.
     */
    public ArrayList questionList;
    public ApiClient apiClient;
    /**
     * Student id from the "childId" intent extra, sent as student_id in the request; it is null if
     * the extra is missing.
     */
    public String childId = "";
    /**
     * Test id from the "testId" intent extra, sent as testseries_id and also passed to the
     * database calls.
     */
    public String testId = "";
    public String testName = "";
    /**
     * Type string of the last shown question; showQuestion compares it case-insensitively against
     * "single", "multiple", "subjective", "integer" and "numerical".
     */
    public String questionType = "";
    /**
     * Text for the report dialog, refreshed by every showQuestion so it always belongs to the
     * question on screen.
     */
    public String reportDescription = "";
    public String currentQuestionId ="";
    @BindView(R.id.test_name)
    public TextView test_name;
    @BindView(R.id.test_time)
    public TextView test_time;
    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;
    @BindView(R.id.report_error)
    public ImageView report_error;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.option_1)
    public MathJaxWebView option_1;
    @BindView(R.id.option_2)
    public MathJaxWebView option_2;
    @BindView(R.id.option_3)
    public MathJaxWebView option_3;
    @BindView(R.id.option_4)
    public MathJaxWebView option_4;
    @BindView(R.id.option_5)
    public MathJaxWebView option_5;
    /**
     * The five radio buttons pair by number with option_1 to option_5 and layout_radio_1 to
     * layout_radio_5. showQuestion disables them, so they only display answers and cannot be
     * changed.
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
    @BindView(R.id.solution)
    public MathJaxWebView solution;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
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
     * The multi-choice option views pair by number with checkbox_1 to checkbox_5 and
     * layout_1_multi to layout_5_multi, mirroring the single-choice set.
     */
    @BindView(R.id.option_1_multi)
    public MathJaxWebView option_1_multi;
    @BindView(R.id.option_2_multi)
    public MathJaxWebView option_2_multi;
    @BindView(R.id.option_3_multi)
    public MathJaxWebView option_3_multi;
    @BindView(R.id.option_4_multi)
    public MathJaxWebView option_4_multi;
    @BindView(R.id.option_5_multi)
    public MathJaxWebView option_5_multi;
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
     * Answer tags under the multi-choice options; they become visible only for the user's own
     * options on a question whose resultCode is "R".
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
     * Answer tags under the single-choice options; they become visible only for the user's option
     * on a question whose resultCode is "R".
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
     * Hidden by showQuestion once currentIndex equals the list size, so the last question shows no
     * next arrow.
     */
    @BindView(R.id.next_que)
    public ImageView next_que;
    /**
     * Side panel; hidden whenever a question is picked from the grid or the question-paper overlay
     * opens.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;

    /**
     * Full-screen overlay listing the whole question paper; opened by onCLickQuestionPaper and
     * closed by closeQuesView.
     */
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;

    /**
     * Grid of question numbers, laid out five per row in onCreate; its adapter is replaced after
     * every showQuestion.
     */
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    /**
     * previousQue uses DEFAULT_INDEX + 1, which is 1, as the lowest position it will step back to.
     */
    public static final int DEFAULT_INDEX = 0;


    /**
     * Only hides the overlay; the list adapter set in onCLickQuestionPaper stays attached to it.
     */
    @OnClick
    public void closeQuesView(View v) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    /**
     * Finishes the activity straight away instead of using the default back handling, so back is
     * not first spent closing the side view or the overlay.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * The ButterKnife binding must come after setContentView and before any bound view is touched,
     * and questionList must exist before the adapter is built at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_analyzer_analysis);
        // Keeps the display awake while this screen is in front, so long solutions can be read
        // without the screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        PracticeTestSolutionResponseListener responseListener;
        // An empty list is created here and the same object is given to the grid adapter below, so
        // the grid starts with no cells.
        questionList = new ArrayList<>();
        dbHelper = new QuizDatabase(this);
        // Both calls open the database through the helper; the readable handle replaces the
        // writable one in the same local variable.
        SQLiteDatabase readsqLiteDatabase = dbHelper.getWritableDatabase();
        readsqLiteDatabase = dbHelper.getReadableDatabase();
        // Each getStringExtra returns null for an extra the caller did not put, and the null is
        // stored as it is.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        String totalTimeTaken = getIntent().getStringExtra("totalTimeTaken");
        test_time.setText(totalTimeTaken);
        childId = getIntent().getStringExtra("childId");
        String classId = getIntent().getStringExtra("class_id");

        // Five columns, so a test of 12 questions fills three rows, with two cells in the last
        // one.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));

        test_name.setText(testName);


        // Every option and paragraph WebView gets JavaScript on and zoom controls off; the
        // solution view is not set up here and only gets a wide viewport inside showQuestion.
        WebSettings webSettingsQuestion = question_text.getSettings();
        webSettingsQuestion.setJavaScriptEnabled(true);

        webSettingsQuestion.setDisplayZoomControls(false);

        WebSettings webSettingsOption1 = option_1.getSettings();
        webSettingsOption1.setJavaScriptEnabled(true);
        webSettingsOption1.setDisplayZoomControls(false);

        WebSettings webSettingsOption2 = option_2.getSettings();
        webSettingsOption2.setJavaScriptEnabled(true);
        webSettingsOption2.setDisplayZoomControls(false);

        WebSettings webSettingsOption3 = option_3.getSettings();
        webSettingsOption3.setJavaScriptEnabled(true);
        webSettingsOption3.setDisplayZoomControls(false);

        WebSettings webSettingsOption4 = option_4.getSettings();
        webSettingsOption4.setJavaScriptEnabled(true);
        webSettingsOption4.setDisplayZoomControls(false);

        WebSettings webSettingsOption5 = option_5.getSettings();
        webSettingsOption5.setJavaScriptEnabled(true);
        webSettingsOption5.setDisplayZoomControls(false);

        WebSettings webSettingsMultiOption1 = option_1_multi.getSettings();
        webSettingsMultiOption1.setJavaScriptEnabled(true);
        webSettingsMultiOption1.setDisplayZoomControls(false);

        WebSettings webSettingsMultiOption2 = option_2_multi.getSettings();
        webSettingsMultiOption2.setJavaScriptEnabled(true);
        webSettingsMultiOption2.setDisplayZoomControls(false);

        WebSettings webSettingsMultiOption3 = option_3_multi.getSettings();
        webSettingsMultiOption3.setJavaScriptEnabled(true);
        webSettingsMultiOption3.setDisplayZoomControls(false);

        WebSettings webSettingsMultiOption4 = option_4_multi.getSettings();
        webSettingsMultiOption4.setJavaScriptEnabled(true);
        webSettingsMultiOption4.setDisplayZoomControls(false);

        WebSettings webSettingsMultiOption5 = option_5_multi.getSettings();
        webSettingsMultiOption5.setJavaScriptEnabled(true);
        webSettingsMultiOption5.setDisplayZoomControls(false);

        WebSettings webSettingsParagraph = question_paragraph.getSettings();
        webSettingsParagraph.setJavaScriptEnabled(true);
        webSettingsParagraph.setDisplayZoomControls(false);

        // Without a network no request is made, so the list keeps whatever it holds and navigation
        // has nothing to step through.
        if (NetworkUtils.isNetworkAvailable(this)) {
            responseListener = new PracticeTestSolutionResponseListener(this);
            apiClient = new ApiClient(responseListener, this);
            // If any put throws JSONException, the trace is printed and the object is posted with
            // only the keys added before the failure.
            JSONObject params = null;
            try {
                params = new JSONObject();
                params.put("testseries_id", testId);
                params.put("student_id", childId);
                params.put("device_id", App.androidId);
                // parent_id is read from the parent detail that SessionManager holds for this
                // context.
                params.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // postJsonRetry receives the response listener built above; the listener is given this
            // activity when it is created.
            apiClient.postJsonRetry(ApiUrls.parentTestseriesSolutionUrl, params);
        }

        // Grid taps convert the 0-based adapter position to the 1-based currentIndex, e.g. tapping
        // the first cell (position 0) shows question 1 and sets currentIndex to 1.
        questionClickListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {
                int questionId = Integer.parseInt(((Question) questionList.get(position)).questionId);
                currentQuestion = (Question) questionList.get(position);
                // Storing position + 1 keeps the next and previous arrows in step with the grid,
                // because they work from this same counter.
                currentIndex = position + 1;
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion, currentIndex);

            }
        };
        // The grid adapter wraps the list built above and the click listener, so tapping a cell
        // calls onQuestionSelected with that cell's position.
        QuestionNumberSolutionAdapter adapter = new QuestionNumberSolutionAdapter(PracticeTestSolutionParentActivity.this, questionList, questionClickListener);
        recycle_question_layout.setAdapter(adapter);
    }

    /**
     * Opens the question-paper overlay and hides the side panel, then gives the overlay's list a
     * vertical layout, a divider decoration and a TestQuestionAdapter1 over questionList.
     */
    @OnClick
    public void onCLickQuestionPaper(View v) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recycleQuestionList = (RecyclerView) findViewById(R.id.recycle_view_question_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleQuestionList.setLayoutManager(mLayoutManager);
        // addItemDecoration adds to the decorations already on the view; it does not replace them.
        recycleQuestionList.addItemDecoration(new HorizontalDividerDecoration(this));
        dbHelper.getAitsQuestions(testId);
        // The adapter is given questionList, the same list the grid uses, rather than anything
        // read from dbHelper.
        TestQuestionAdapter1 adapter = new TestQuestionAdapter1(PracticeTestSolutionParentActivity.this, questionList);
        recycleQuestionList.setAdapter(adapter);
    }

    /**
     * Moves forward one question, stopping at the end: with 10 questions and currentIndex 0 the
     * first tap shows item 0 and sets 1, and at currentIndex 10 taps do nothing.
     */
    @OnClick
    public void nextQue(View v) {

        if (currentIndex < questionList.size()) {
            currentIndex = currentIndex + 1;
            // Because currentIndex is 1-based, the new value minus one is the list index, e.g.
            // going from 4 to 5 shows questionList.get(4).
            currentQuestion = (Question) questionList.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);
        }
    }

    /**
     * Moves back one question but never below the first: from currentIndex 2 it shows item 0 and
     * sets 1, and at 1 or 0 taps do nothing.
     */
    @OnClick
    public void previousQue(View v) {
        if (currentIndex > DEFAULT_INDEX + 1) {
            currentIndex = currentIndex - 1;
            currentQuestion = (Question) questionList.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);
        }
    }

    /**
     * Only hides the side panel; it leaves the current question and the counters as they are.
     */
    @OnClick
    public void closeSideView(View v) {
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Shows the side panel, then asks dbHelper for answer counts by status for this test and the
     * field currentQuestionId, tagged "aits".
     */
    @OnClick
    public void showSideView(View v) {
        question_side_view.setVisibility(View.VISIBLE);
        // The three calls differ only in the status string "save", "review" and "skip"; their
        // return values are not stored.
        dbHelper.countAnswersBySubject(
                "save",
                testId,currentQuestionId, "aits");

        dbHelper.countAnswersBySubject(
                "review",
                testId,currentQuestionId, "aits");

        dbHelper.countAnswersBySubject(
                "skip",
                testId,currentQuestionId, "aits");
        questionList.size();
    }

    /**
     * Opens a read-only view of the report text saved for the current question, as set into
     * reportDescription by showQuestion.
     */
    @OnClick
    public void reportErrorClick(View v) {
        final Dialog dialog = new Dialog(PracticeTestSolutionParentActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is set after show(), and the child views are looked up only after that,
        // so findViewById searches the new layout.
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);

        Button save_description = (Button) dialog.findViewById(R.id.save_description);
        EditText error_description = (EditText) dialog.findViewById(R.id.error_description);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        // reportDescription is empty when the current question has no report, so the box then
        // opens blank.
        error_description.setText(reportDescription);
        save_description.setText("Update");
        // The save button is relabelled and then hidden, and the text box is disabled, so the
        // dialog can only be read and closed.
        save_description.setVisibility(View.GONE);
        // The cancel button gets a DialogDismissListener6 built around this dialog.
        cancel.setOnClickListener(new DialogDismissListener6(dialog));
        error_description.setEnabled(false);
    }

    /**
     * Renders one question; the question number comes from question.questionNumber, and the next
     * arrow's visibility comes from the field currentIndex, so callers set currentIndex before
     * calling. Expects paragraph, questionType, bonus, solution, attempted, resultCode,
     * userAnswer, correctAnswer, questionTitle, option1 to option5 and reportAnIssue to be
     * non-null strings for the branches that use them.
     */
    public final void showQuestion(Question question, int questionNumber) {

        String options;
        // With 10 questions, currentIndex 10 hides the arrow and any lower value shows it.
        if (currentIndex == questionList.size()) {
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }
        // An empty paragraph hides the view. A non-empty one is set raw here and set again below
        // with doubled backslashes collapsed.
        if (!question.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(question.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        // The stored type drives every later branch, and the equalsIgnoreCase tests allow any
        // letter case, e.g. "Single".
        questionType = question.questionType;
        if (questionType.equalsIgnoreCase("integer") || questionType
                .equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            // Capitalises only the first letter, e.g. "single" gives "Single Correct Type" and
            // "multiple" gives "Multiple Correct Type"; an empty type string would make charAt(0)
            // throw.
            ques_type.setText(Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1) + " Correct Type");
        }
        // Only "Y" in any case shows the bonus label; any other value hides it.
        if (question.bonus.equalsIgnoreCase("Y")) {
            bonus_que.setVisibility(View.VISIBLE);
        } else {
            bonus_que.setVisibility(View.GONE);
        }
        // Marks are shown with a sign, e.g. pvt 4 and nvt 1 give "+4" and
        // "-1".
        final String strPlusMark = "+" + question.pvt;
        que_plus_mark.setText(strPlusMark);

        final String strMinusMark = "-" + question.nvt;
        que_minus_mark.setText(strMinusMark);
        // Shows the number from the question record, e.g. questionNumber 7 gives "Q.7", not the
        // list position.
        final String questionNumber1 = "Q." + question.questionNumber;
        current_que_num.setText(questionNumber1);

        // The option views are reused for every question, so all marks, tags and highlight
        // backgrounds from the previous question are cleared here before the new ones are drawn.
        radio_btn_1.setChecked(false);
        radio_btn_2.setChecked(false);
        radio_btn_3.setChecked(false);
        radio_btn_4.setChecked(false);
        radio_btn_5.setChecked(false);

        // Radios and checkboxes stay disabled on every question, so setChecked is the only thing
        // that changes them and the user cannot alter a solution.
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

        // All answer tags start hidden; only the "R" branches below make any of them visible.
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

        // Backgrounds go back to the plain white drawable, so an option that was red or green on
        // the last question is neutral again.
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
        String ques;

        // Reads currentQuestion, which is the same object as question for every caller here, and
        // sets the paragraph again with doubled backslashes collapsed.
        if (!currentQuestion.paragraph.equalsIgnoreCase("") && currentQuestion.paragraph != null) {

            // The Java literal "\\\\" is two backslash characters and "\\" is one, so each doubled
            // backslash in the text becomes a single one before display.
            if (question.paragraph.contains("\\\\")) {
                question_paragraph.setText(question.paragraph.replace("\\\\", "\\"));
            } else {
                question_paragraph.setText(question.paragraph);
            }

        }

        // The wide viewport is set in both branches; only the backslash collapsing differs, using
        // the same rule as the paragraph.
        if (question.solution.contains("\\\\")) {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(question.solution.replace("\\\\", "\\"));
        } else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(question.solution);
        }


        // "N" gives red "Not Attempted" and "Y" gives green "Attempted"; any other value leaves
        // the label exactly as the previous question set it.
        if (question.attempted.equalsIgnoreCase("N")) {
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }

        if (question.attempted.equalsIgnoreCase("Y")) {
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.green));
        }

        // Highlight the student's answer and the correct answer
        if (question.option1 != null) {
            // Single choice: with resultCode "R" the user's option turns green and shows its tag;
            // otherwise the user's option turns red and the correct option turns green.
            if (questionType.equalsIgnoreCase("single")) {
                // resultCode is matched case-insensitively; only "R" counts as right, and every
                // other value, including empty, takes the red-and-green path.
                if (question.resultCode.equalsIgnoreCase("R")) {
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
                    // The user's choice is coloured red first and the correct one green after it,
                    // so if both name the same option the green background is the one that stays.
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
                    // The correct option is checked as well, so both the user's choice and the
                    // correct choice appear selected, with colour telling them apart.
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

            // Multiple choice: answers are comma-separated option numbers. The user's options are
            // coloured first, then the correct options are coloured green on top of them.
            if (questionType.equalsIgnoreCase("multiple")) {
                String correctOptions, options1 = "";
                // On a right answer the user's options get green backgrounds and visible tags, and
                // the correct options then get green backgrounds with no tags.
                if (question.resultCode.equalsIgnoreCase("R")) {
                    options1 = question.userAnswer;
                    // A value without a comma is compared whole, e.g. "2", while "1,3" is split
                    // and each part compared separately.
                    if (options1.contains(",")) {
                        String correct[];
                        // split does not trim, so "1, 3" yields " 3", which matches no option;
                        // values must be written with no spaces.
                        correct = (options1.split(","));

                        for (int i = 0; i < correct.length; i++) {
                            if (correct[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_1_multi.setVisibility(View.VISIBLE);
                            }
                            if (correct[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_2_multi.setVisibility(View.VISIBLE);
                            }
                            if (correct[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_3_multi.setVisibility(View.VISIBLE);
                            }
                            if (correct[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_4_multi.setVisibility(View.VISIBLE);
                            }
                            if (correct[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_5_multi.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Single-value case: "4" checks checkbox_4, turns layout_4_multi green and
                        // shows ans_4_multi; any value outside 1 to 5 marks nothing.
                        options = question.userAnswer;
                        if (options.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_1_multi.setVisibility(View.VISIBLE);
                        }
                        if (options.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_2_multi.setVisibility(View.VISIBLE);
                        }
                        if (options.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_3_multi.setVisibility(View.VISIBLE);
                        }
                        if (options.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_4_multi.setVisibility(View.VISIBLE);
                        }
                        if (options.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_5_multi.setVisibility(View.VISIBLE);
                        }
                    }

                    // Correct options are always marked green, even when the user answered right,
                    // so they agree with the user's green options and never add tags.
                    correctOptions = question.correctAnswer;
                    if (correctOptions.contains(",")) {
                        String correct[];
                        correct = (correctOptions.split(","));

                        for (int i = 0; i < correct.length; i++) {
                            if (correct[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (correctOptions.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                    }

                } else {
                    // Wrong answer: user "1,2" with correct "1,3" ends with option 1 green (red
                    // then overwritten), 2 red and 3 green, and all three boxes checked.
                    options1 = question.userAnswer;
                    if (options1.contains(",")) {
                        String correct[];
                        correct = (options1.split(","));

                        for (int i = 0; i < correct.length; i++) {
                            if (correct[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (correct[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (correct[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (correct[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (correct[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                        }
                    } else {
                        options = question.userAnswer;
                        if (options.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (options.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (options.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (options.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (options.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                    }

                    // These green marks run after the red ones above, which is why an option that
                    // is both chosen and correct finishes green.
                    correctOptions = question.correctAnswer;
                    if (correctOptions.contains(",")) {
                        String correct[];
                        correct = (correctOptions.split(","));

                        for (int i = 0; i < correct.length; i++) {
                            if (correct[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (correct[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {

                        if (correctOptions.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctOptions.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                }
            }
        }

        // Numeric answers are shown as the user's raw answer text in the disabled-looking entry
        // box; the correct value is not shown here.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            answer_numeric.setText(question.userAnswer);
        }


        // Each type block sets all three answer containers, so the layout of the previous question
        // never leaks through; a type other than these four leaves them unchanged.
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(question.questionTitle);
            }

            // An option is shown only when its text is non-empty and not the literal string
            // "null"; otherwise both its view and its row are hidden.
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

        // Subjective questions hide every answer container and show only the question text and the
        // solution.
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

        // Multi-choice options use the same empty-or-"null" rule as single choice, but fill the
        // _multi views and rows.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                ques = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(ques);
            } else {
                question_text.setText(question.questionTitle);
            }

            // The else branch also hides the single-choice option_1, which sits in a hidden
            // container for this type anyway.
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

        // Numeric types show only the answer box, which already holds the user's answer from the
        // step above.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);

            if (question.questionTitle.contains("\\\\")) {
                question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(question.questionTitle);
            }
        }
        // reportDescription is the reported question's text, else empty. The read-only report dialog
        // shows it.
        if (question.reportAnIssue.equalsIgnoreCase("Y")) {
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
            reportDescription = question.reportDescription;
        } else {
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
            reportDescription = "";
        }
        // After each display a fresh grid adapter over the same list and click listener replaces
        // the old one, so the grid is bound again for every question shown.
        QuestionNumberSolutionAdapter adapter = new QuestionNumberSolutionAdapter(PracticeTestSolutionParentActivity.this, questionList, questionClickListener);
        recycle_question_layout.setAdapter(adapter);
    }
}
