/*
 * Shows a parent the graded solution of one JEE Shikhar test, one question at a time, with the
 * student's answer and the correct answer marked. onCreate binds the views, reads the test and
 * student ids from the Intent and, when a network is available, posts a solution request through
 * ApiClient with a JEEShikharSolutionListener built on this activity. displayQuestion draws one
 * Question from the shared questions list. The next and previous arrows, the five-column number
 * grid and its QuestionSelectListener all move the one-based currentIndex and currentQuestion
 * first and then call displayQuestion. A read-only dialog shows any error report stored on the
 * current question.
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

import app.db.QuizDatabase;
import app.listeners.DismissDialogListener;
import app.listeners.JEEShikharSolutionListener;
import app.network.HorizontalDividerDecoration;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import callbacks.QuestionSelectListener;

import session.SessionManager;

import model.Question;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberSolutionAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter1;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import connectivity.NetworkUtils;

public class JEEShikharSolutionParentActivity extends AppCompatActivity {

    /**
     * Header views: the test name and the total time taken, both filled once in onCreate from
     * Intent extras.
     */
    @BindView(R.id.test_name)
    public TextView test_name;
    @BindView(R.id.test_time)
    public TextView test_time;
    /**
     * The question body is drawn in a MathJaxWebView; onCreate turns on JavaScript and hides zoom
     * controls on every view of this type.
     */
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;

    /**
     * current_que_num shows "Q." plus the question's own number, not currentIndex. ques_type shows
     * a label built from questionType.
     */
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.ques_type)
    public TextView ques_type;


    /**
     * Markers beside the five multiple-choice rows. Each is shown only when the answer was graded
     * right and that option was among the user's picks.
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
     * Markers beside the five single-choice rows. Each is shown only for the user's pick when the
     * answer was graded right.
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
     * Side panel; the grid's selection listener and closeSideView hide it.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;
    /**
     * Overlay that holds the vertical question list set up by onCLickQuestionPaper.
     */
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;

    /**
     * Shared passage shown above the question; it is hidden when Question.paragraph is empty.
     */
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;


    /**
     * Option bodies for single-choice questions, paired by number with radio_btn_N and
     * layout_radio_N.
     */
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
     * Worked solution, shown for every question type.
     */
    @BindView(R.id.solution)
    public MathJaxWebView solution;

    /**
     * Radio buttons only show answers. displayQuestion clears and disables them, then checks the
     * user's pick and the correct pick.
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
     * Row containers for single choice. Their background is reset to button_white_1, then set to a
     * right or wrong drawable.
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
     * Checkboxes for multiple choice, handled the same way as the radio buttons but able to hold
     * several checks.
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
     * Row containers for multiple choice, painted by option number like layout_radio_N.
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
     * Option bodies for multiple-choice questions, filled from the same option1 to option5 fields
     * as the single-choice views.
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
    /**
     * Shows "Attempted" in green or "Not Attempted" in red, driven by Question.attempted.
     */
    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;
    /**
     * Only one answer section is visible per question: single choice, multiple choice or
     * answer_numeric. A subjective question shows none of them.
     */
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    /**
     * Shows the user's typed answer for "integer" and "numerical" questions.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    /**
     * Grid of question numbers, five per row, backed by QuestionNumberSolutionAdapter.
     */
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;

    /**
     * Flag icon. Its drawable follows Question.reportAnIssue, and tapping it opens
     * reportErrorClick.
     */
    @BindView(R.id.report_error)
    public ImageView report_error;

    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    /**
     * Next arrow, made invisible on the last question so the user cannot step past the end of
     * questions.
     */
    @BindView(R.id.next_que)
    public ImageView next_que;

    /**
     * Local quiz database helper, opened in onCreate and used for test question lookups and answer
     * counts.
     */
    public QuizDatabase dbHelper;
    public static final int DEFAULT_VALUE = 0;


    /**
     * The Question now on screen. displayQuestion also reads its paragraph directly, so it must be
     * the same object passed as the question argument.
     */
    public Question currentQuestion;
    /**
     * Raw list whose elements are cast to Question everywhere they are read; it is created empty
     * in onCreate and shared with both adapters.
     */
    public ArrayList questions;
    /**
     * One-based position of currentQuestion in questions, so questions.get(currentIndex - 1) is
     * the current item; 0 means nothing has been shown yet.
     */
    public int currentIndex = 0;
    public ApiClient apiClient;
    /**
     * Ids and name taken from Intent extras in onCreate; they stay "" only until then.
     */
    public String childId="";
    public String testId="";
    public String testName="";
    /**
     * Type of the question on screen, copied from the Question in displayQuestion and compared
     * without regard to case.
     */
    public String questionType="";
    /**
     * Report text of the question on screen, or "" when its flag is off; reportErrorClick puts it
     * into its dialog.
     */
    public String reportDescription="";
    /**
     * Passed as-is to countAnswersBySubject; nothing here assigns it.
     */
    public String sourceTag = "";
    /**
     * Set in onCreate before any adapter is built, so QuestionNumberSolutionAdapter always gets a
     * non-null listener.
     */
    public QuestionSelectListener questionSelectListener;

    /**
     * Hides the question-list overlay that onCLickQuestionPaper opens.
     */
    @OnClick
    public void closeQuesView(View view) {
        test_question_view_dialog.setVisibility(View.GONE);
    }
    @OnClick
    public void closeSideView(View view) {
        question_side_view.setVisibility(View.GONE);
    }
    /**
     * Moves one question forward. The guard stops at the end: with 10 questions and currentIndex
     * 9, the index becomes 10 and get(9) is shown; at 10 nothing happens.
     */
    @OnClick
    public void nextQue(View view) {
        if(currentIndex<questions.size()){
            currentIndex=currentIndex+1;
            // Index is converted back to zero-based for the list read.
            currentQuestion=(Question)questions.get(currentIndex-1);
            displayQuestion(currentQuestion,currentIndex);
        }
    }
    /**
     * Moves one question back; the guard keeps currentIndex at 1 or more. For example, 2 becomes 1
     * and get(0) is shown.
     */
    @OnClick
    public void previousQue(View view) {
        if(currentIndex>1){
            currentIndex=currentIndex-1;
            currentQuestion=(Question)questions.get(currentIndex-1);
            displayQuestion(currentQuestion,currentIndex);
        }
    }

    /**
     * Back always closes this screen at once, with no confirmation.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Opens the question-list overlay and closes the side panel. On each tap it sets a new
     * vertical layout manager, adds a divider decoration and sets a new TestQuestionAdapter1 over
     * the shared questions list.
     */
    @OnClick
    public void onCLickQuestionPaper(View view) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView rv = findViewById(R.id.recycle_view_question_list);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalDividerDecoration(this));
        dbHelper.getTestQuestions(testId);
        TestQuestionAdapter1 adapter = new TestQuestionAdapter1(this,questions);
        rv.setAdapter(adapter);

    }

    /**
     * Sets up the screen: layout, views and database, Intent values, WebView settings, the network
     * request, then the grid and its listener. ButterKnife.bind must run before any bound field is
     * touched, and questions must exist before either adapter is built.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_analyzer_analysis);
        // Keeps the display awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        questions=new ArrayList();
        dbHelper = new QuizDatabase(this);
        // Calls both getters on the helper, so the database is opened (and created if needed)
        // before any query.
        dbHelper.getWritableDatabase();
        dbHelper.getReadableDatabase();
        // Extras read: testId, testName, totalTimeTaken, childId and class_id. A missing extra
        // yields null, which setText shows as an empty view.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        String totalTime=getIntent().getStringExtra("totalTimeTaken");
        test_time.setText(totalTime);
        childId = getIntent().getStringExtra("childId");
        String class_id = getIntent().getStringExtra("class_id");
        // The number grid lays out five questions per row.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));
        test_name.setText(testName);

        // JavaScript is enabled and zoom controls are hidden on each MathJaxWebView: question,
        // paragraph, and both sets of option views.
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
        // The request is sent only when a network is available; offline, questions stays empty and
        // nothing is drawn.
        if(NetworkUtils.isNetworkAvailable(JEEShikharSolutionParentActivity.this)) {
            JEEShikharSolutionListener shikharSolutionListener = new JEEShikharSolutionListener(JEEShikharSolutionParentActivity.this);
            // Replies go to a JEEShikharSolutionListener built with this activity; postJsonRetry
            // is given the parent solution URL and the body built below.
            apiClient = new ApiClient(shikharSolutionListener, JEEShikharSolutionParentActivity.this);
            JSONObject mainObject = null;
            // Body keys: test id, student id, device id and the parent id from the session. If a
            // put throws, the trace is printed and the partly filled object is still posted.
            try {
                mainObject = new JSONObject();
                mainObject.put("jeeshikhar_test_id", testId);
                mainObject.put("student_id", childId);
                mainObject.put("device_id", App.androidId);
                mainObject.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiClient.postJsonRetry(ApiUrls.parentJeeshikharSolutionUrl, mainObject);
        }
        // Handles a tap in the number grid. clickedIndex is zero-based and currentIndex one-based,
        // so a tap on the first cell gives currentIndex 1. The side panel closes before the
        // question is drawn.
        questionSelectListener=new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int clickedIndex) {
                // questionId must parse as an int; otherwise NumberFormatException is thrown
                // before any field or view changes.
                int questionId = Integer.parseInt(((Question)questions.get(clickedIndex)).questionId);
                currentQuestion=(Question)questions.get(clickedIndex);
                currentIndex=clickedIndex+1;
                question_side_view.setVisibility(View.GONE);

                displayQuestion(currentQuestion,currentIndex);
            }
        };

        // Binds the grid to the still-empty shared list; displayQuestion rebinds a new adapter
        // each time it runs.
        QuestionNumberSolutionAdapter adapter = new QuestionNumberSolutionAdapter(JEEShikharSolutionParentActivity.this,questions,questionSelectListener);
        recycle_question_layout.setAdapter(adapter);
    }
    /**
     * Shows the side panel, the one the grid's selection listener hides, and queries the database
     * for "save", "review" and "skip" counts under the "aits" tag for this test.
     */
    @OnClick
    public void showSideView(View view) {
        question_side_view.setVisibility(View.VISIBLE);
        dbHelper.countAnswersBySubject("save", testId, sourceTag, "aits");
        dbHelper.countAnswersBySubject("review", testId, sourceTag, "aits");
        dbHelper.countAnswersBySubject("skip", testId, sourceTag, "aits");
        questions.size();
    }
    /**
     * Opens a read-only view of the current question's report. The description field is filled and
     * then disabled, Submit is hidden, and only Cancel is left, which dismisses the dialog.
     */
    @OnClick
    public void reportErrorClick(View view){
        Dialog sdialog = new Dialog(JEEShikharSolutionParentActivity.this);
        sdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sdialog.show();
        // show() runs before setContentView; the view lookups that follow work because they come
        // after the content is set.
        sdialog.setContentView(R.layout.dialog_report_description);
        Button submitText = (Button) sdialog.findViewById(R.id.save_description);
        EditText description = (EditText) sdialog.findViewById(R.id.error_description);
        Button cancelText = (Button) sdialog.findViewById(R.id.cancel);
        description.setText(reportDescription);
        submitText.setText("Update");
        submitText.setVisibility(View.GONE);
        cancelText.setOnClickListener(new DismissDialogListener(sdialog));
        description.setEnabled(false);
    }
    /**
     * Renders one question in solution mode. Callers must set currentIndex before calling, because
     * the next-arrow check reads currentIndex rather than num. question, and its type, paragraph,
     * bonus, solution, attempted and reportAnIssue fields, must be non-null.
     */
    public final void displayQuestion(Question question, int num) {
        // The next arrow hides when currentIndex equals the list size. With 30 questions it is
        // hidden at currentIndex 30 and visible for 1 to 29.
        if(currentIndex==questions.size()){
            next_que.setVisibility(View.INVISIBLE);
        }
        else{
            next_que.setVisibility(View.VISIBLE);
        }
        // Calling equalsIgnoreCase on paragraph requires it to be non-null; an empty paragraph
        // hides the passage view.
        if(!question.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(question.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        }
        else{
            question_paragraph.setVisibility(View.GONE);
        }
        questionType=question.questionType;
        // "integer" and "numerical" share one label. Other types are capitalised and suffixed, so
        // "single" becomes "S" + "ingle" + " Correct Type" = "Single Correct Type". An empty type
        // would throw at charAt(0).
        if(questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")){
            ques_type.setText("Numerical Answer Type");
        }
        else{
            ques_type.setText(Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1)+" Correct Type");
        }
        // Only "Y", ignoring case, shows the bonus badge.
        if(question.bonus.equalsIgnoreCase("Y")){
            bonus_que.setVisibility(View.VISIBLE);
        }
        else{
            bonus_que.setVisibility(View.GONE);
        }

        // Marks are shown with explicit signs, so pvt "4" and nvt "1" read "+4" and "-1".
        que_plus_mark.setText("+" + question.pvt);
        que_minus_mark.setText("-" + question.nvt);
        current_que_num.setText("Q." + question.questionNumber);
        // Every radio, checkbox, marker and row background is reset first, so nothing from the
        // previous question carries over. The controls stay disabled, which makes the screen
        // read-only.
        radio_btn_1.setChecked(false);
        radio_btn_2.setChecked(false);
        radio_btn_3.setChecked(false);
        radio_btn_4.setChecked(false);
        radio_btn_5.setChecked(false);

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

        // This redraws the passage with doubled backslashes collapsed and replaces the text set
        // above. In Java source "\\\\" is two backslash characters, so a stored "\\frac" is shown
        // as "\frac".
        if(!currentQuestion.paragraph.equalsIgnoreCase("")&&currentQuestion.paragraph!=null){
            if(question.paragraph.contains("\\\\")){
                String text=question.paragraph.replace("\\\\","\\");
                question_paragraph.setText(text);
            }
            else {
                question_paragraph.setText(question.paragraph);
            }

        }

        // The same backslash collapse is applied to the solution. Both branches turn on the wide
        // viewport before setting the text.
        if(question.solution.contains("\\\\")){
            String text12=question.solution.replace("\\\\","\\");
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(text12);
        }
        else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(question.solution);
        }

        // Only "N" and "Y" update the attempted label; any other value leaves whatever an earlier
        // question set.
        if(question.attempted.equalsIgnoreCase("N")){
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }
        if(question.attempted.equalsIgnoreCase("Y")){
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.green));
        }

        // All answer marking depends on option1 being non-null; if it is null, no radio or
        // checkbox is checked and every row stays white.
        if(question.option1!=null){

            // Single choice with result "R": only the user's pick is checked, painted right and
            // given a marker. The comparison is exact, so the answer must be "1" to "5" with no
            // spaces.
            if(questionType.equalsIgnoreCase("single")) {
                if(question.resultCode.equalsIgnoreCase("R")) {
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

                }
                else{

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
            // Multiple choice. Answers are comma lists such as "1,3", which split gives as
            // ["1","3"]. Tokens are not trimmed, so "1, 3" checks only option 1.
            if(questionType.equalsIgnoreCase("multiple")){
                    // Graded right: each user pick is checked, painted right and given a marker,
                    // and the correct options are then painted right as well, without markers.
                    if(question.resultCode.equalsIgnoreCase("R")) {
                        String user = question.userAnswer;
                        // A value with no comma is compared whole; "13" therefore matches no
                        // option.
                        if (user.contains(",")) {
                            String[] arr = user.split(",");

                            for (int i = 0; i < arr.length; i++) {
                                if (arr[i].equalsIgnoreCase("1")) {
                                    checkbox_1.setChecked(true);
                                    layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                    ans_1_multi.setVisibility(View.VISIBLE);

                                }
                                if (arr[i].equalsIgnoreCase("2")) {
                                    checkbox_2.setChecked(true);
                                    layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                    ans_2_multi.setVisibility(View.VISIBLE);

                                }
                                if (arr[i].equalsIgnoreCase("3")) {
                                    checkbox_3.setChecked(true);
                                    layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                    ans_3_multi.setVisibility(View.VISIBLE);

                                }
                                if (arr[i].equalsIgnoreCase("4")) {
                                    checkbox_4.setChecked(true);
                                    layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                    ans_4_multi.setVisibility(View.VISIBLE);

                                }
                                if (arr[i].equalsIgnoreCase("5")) {
                                    checkbox_5.setChecked(true);
                                    layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                    ans_5_multi.setVisibility(View.VISIBLE);

                                }


                            }
                        } else {
                            if (user.equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_1_multi.setVisibility(View.VISIBLE);

                            }
                            if (user.equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_2_multi.setVisibility(View.VISIBLE);

                            }
                            if (user.equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_3_multi.setVisibility(View.VISIBLE);

                            }
                            if (user.equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_4_multi.setVisibility(View.VISIBLE);

                            }
                            if (user.equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_5_multi.setVisibility(View.VISIBLE);

                            }

                        }

                        // The correct answer list is parsed the same way and only adds
                        // right-painted, checked rows.
                        String correctAns=question.correctAnswer;
                        if (correctAns.contains(",")) {
                            String[] arr = correctAns.split(",");

                            for (int i = 0; i < arr.length; i++) {
                                if (arr[i].equalsIgnoreCase("1")) {
                                    checkbox_1.setChecked(true);
                                    layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("2")) {
                                    checkbox_2.setChecked(true);
                                    layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("3")) {
                                    checkbox_3.setChecked(true);
                                    layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("4")) {
                                    checkbox_4.setChecked(true);
                                    layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("5")) {
                                    checkbox_5.setChecked(true);
                                    layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }

                            }
                        } else {
                            if (correctAns.equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                        }

                    }
                    else{

                            // Not graded right: the user's picks are painted wrong first.
                            String user = question.userAnswer;
                            if (user.contains(",")) {
                                String[] arr = user.split(",");

                                for (int i = 0; i < arr.length; i++) {
                                    if (arr[i].equalsIgnoreCase("1")) {
                                        checkbox_1.setChecked(true);
                                        layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                    }
                                    if (arr[i].equalsIgnoreCase("2")) {
                                        checkbox_2.setChecked(true);
                                        layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                    }
                                    if (arr[i].equalsIgnoreCase("3")) {
                                        checkbox_3.setChecked(true);
                                        layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                    }
                                    if (arr[i].equalsIgnoreCase("4")) {
                                        checkbox_4.setChecked(true);
                                        layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                    }
                                    if (arr[i].equalsIgnoreCase("5")) {
                                        checkbox_5.setChecked(true);
                                        layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                    }

                                }
                            } else {
                                if (user.equalsIgnoreCase("1")) {
                                    checkbox_1.setChecked(true);
                                    layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                }
                                if (user.equalsIgnoreCase("2")) {
                                    checkbox_2.setChecked(true);
                                    layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                }
                                if (user.equalsIgnoreCase("3")) {
                                    checkbox_3.setChecked(true);
                                    layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                }
                                if (user.equalsIgnoreCase("4")) {
                                    checkbox_4.setChecked(true);
                                    layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                }
                                if (user.equalsIgnoreCase("5")) {
                                    checkbox_5.setChecked(true);
                                    layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                                }

                            }

                        // Correct options are painted right afterwards, overriding any wrong
                        // paint. With user "1,2" and correct "2,4", row 1 ends wrong, rows 2 and 4
                        // right, and rows 1, 2 and 4 are checked.
                        String correctAns=question.correctAnswer;
                        if (correctAns.contains(",")) {
                            String[] arr = correctAns.split(",");

                            for (int i = 0; i < arr.length; i++) {
                                if (arr[i].equalsIgnoreCase("1")) {
                                    checkbox_1.setChecked(true);
                                    layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("2")) {
                                    checkbox_2.setChecked(true);
                                    layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("3")) {
                                    checkbox_3.setChecked(true);
                                    layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("4")) {
                                    checkbox_4.setChecked(true);
                                    layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }
                                if (arr[i].equalsIgnoreCase("5")) {
                                    checkbox_5.setChecked(true);
                                    layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);

                                }

                            }
                        } else {
                            if (correctAns.equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                            if (correctAns.equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);

                            }
                        }

                    }
                }
        }
        // The typed answer for a numeric question is shown as stored.
        if(questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            answer_numeric.setText(question.userAnswer);
        }
        // Single choice: only the radio section is shown, and the question text gets the same
        // backslash collapse as the passage.
        if(questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if(question.questionTitle.contains("\\\\")){
                String text=question.questionTitle.replace("\\\\","\\");
                question_text.setText(text);
            }
            else{
                question_text.setText(question.questionTitle);
            }
                    // Each option row is shown only when its text is neither empty nor the literal
                    // "null", ignoring case. option1 to option5 must all be non-null here or
                    // equalsIgnoreCase throws.
                    if (!question.option1.equalsIgnoreCase("")&& !question.option1.equalsIgnoreCase("null")) {
                        option_1.setVisibility(View.VISIBLE);
                        option_1.setText(question.option1);
                        layout_radio_1.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_1.setVisibility(View.GONE);
                        layout_radio_1.setVisibility(View.GONE);
                    }

                    if (!question.option2.equalsIgnoreCase("")&& !question.option2.equalsIgnoreCase("null")) {
                        option_2.setVisibility(View.VISIBLE);
                        option_2.setText(question.option2);
                        layout_radio_2.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_2.setVisibility(View.GONE);
                        layout_radio_2.setVisibility(View.GONE);
                    }

                    if (!question.option3.equalsIgnoreCase("")&& !question.option3.equalsIgnoreCase("null")) {
                        option_3.setVisibility(View.VISIBLE);
                        option_3.setText(question.option3);
                        layout_radio_3.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_3.setVisibility(View.GONE);
                        layout_radio_3.setVisibility(View.GONE);
                    }

                    if (!question.option4.equalsIgnoreCase("")&& !question.option4.equalsIgnoreCase("null")) {
                        option_4.setVisibility(View.VISIBLE);
                        option_4.setText(question.option4);
                        layout_radio_4.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_4.setVisibility(View.GONE);
                        layout_radio_4.setVisibility(View.GONE);
                    }

                    if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                        option_5.setVisibility(View.VISIBLE);
                        option_5.setText(question.option5);
                        layout_radio_5.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_5.setVisibility(View.GONE);
                        layout_radio_5.setVisibility(View.GONE);
                    }


        }
        // Subjective questions show only the question text; all three answer sections are hidden.
        if(questionType.equalsIgnoreCase("subjective")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if(question.questionTitle.contains("\\\\")){
                String text=question.questionTitle.replace("\\\\","\\");
                question_text.setText(text);
            }
            else{
                question_text.setText(question.questionTitle);
            }
        }
        // Multiple choice: only the checkbox section is shown, and options use the same empty or
        // "null" test to decide each row's visibility.
        if(questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);
            if(question.questionTitle.contains("\\\\")){
                String text=question.questionTitle.replace("\\\\","\\");
                question_text.setText(text);
            }
            else{
                question_text.setText(question.questionTitle);
            }

                    if (!question.option1.equalsIgnoreCase("")&& !question.option1.equalsIgnoreCase("null")) {
                        option_1_multi.setVisibility(View.VISIBLE);
                        option_1_multi.setText(question.option1);
                        layout_1_multi.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_1_multi.setVisibility(View.GONE);
                        option_1.setVisibility(View.GONE);
                        layout_1_multi.setVisibility(View.GONE);
                    }

                    if (!question.option2.equalsIgnoreCase("")&& !question.option2.equalsIgnoreCase("null")) {
                        option_2_multi.setVisibility(View.VISIBLE);
                        option_2_multi.setText(question.option2);
                        layout_2_multi.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_2_multi.setVisibility(View.GONE);
                        layout_2_multi.setVisibility(View.GONE);
                    }

                    if (!question.option3.equalsIgnoreCase("")&& !question.option3.equalsIgnoreCase("null")) {
                        option_3_multi.setVisibility(View.VISIBLE);
                        option_3_multi.setText(question.option3);
                        layout_3_multi.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_3.setVisibility(View.GONE);
                        layout_3_multi.setVisibility(View.GONE);
                    }

                    if (!question.option4.equalsIgnoreCase("")&& !question.option4.equalsIgnoreCase("null")) {
                        option_4_multi.setVisibility(View.VISIBLE);
                        option_4_multi.setText(question.option4);
                        layout_4_multi.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_4_multi.setVisibility(View.GONE);
                        layout_4_multi.setVisibility(View.GONE);
                    }

                    if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                        option_5_multi.setVisibility(View.VISIBLE);
                        option_5_multi.setText(question.option5);
                        layout_5_multi.setVisibility(View.VISIBLE);
                    }
                    else{
                        option_5_multi.setVisibility(View.GONE);
                        layout_5_multi.setVisibility(View.GONE);
                    }


        }
        // Numeric types show only the answer box under the question text.
        if(questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if(question.questionTitle.contains("\\\\")){
                String text=question.questionTitle.replace("\\\\","\\");
                question_text.setText(text);
            }
            else{
                question_text.setText(question.questionTitle);
            }
        }

        // The flag icon follows reportAnIssue = "Y" exactly, ignoring case. Any other value shows the
        // disabled flag.
        if (question.reportAnIssue.equalsIgnoreCase("Y")) {
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
            // The stored report text is kept only while the flag is on; otherwise it is cleared,
            // so the dialog never shows text from an earlier question.
            reportDescription= question.reportDescription;
        } else {
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
            reportDescription="";
        }
        // A new adapter is bound to the grid after every render, so its items are rebound from the
        // shared questions list each time.
        QuestionNumberSolutionAdapter adapter = new QuestionNumberSolutionAdapter(JEEShikharSolutionParentActivity.this,questions,questionSelectListener);
        recycle_question_layout.setAdapter(adapter);
    }
}
