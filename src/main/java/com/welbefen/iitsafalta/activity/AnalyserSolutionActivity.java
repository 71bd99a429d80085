/*
 * Shows a finished test one question at a time, read-only, marking the student's answer against
 * the correct one and showing the solution. onCreate binds the views and reads the test id, name
 * and time taken from the intent and the student id from the session. When a network is available,
 * it posts those ids to the analyser solution URL, and an AnalyserSolutionListener built on this
 * activity handles the response. Previous, next and the numbered grid each set the one-based
 * currentIndex and currentQuestion before calling showQuestion, which redraws the question area
 * from one Question. Pressing back logs a page view spanning startTime to endTime and then
 * finishes.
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


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.QuestionSelectListener;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberSolutionAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter1;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import connectivity.NetworkUtils;

import app.db.QuizDatabase;

import app.network.HorizontalDividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.AnalyserReportIssueListener;
import app.listeners.AnalyserSolutionListener;

import model.Question;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

/**
 * Most screen state lives in public fields, and the whole instance is passed to
 * AnalyserSolutionListener, AnalyserReportIssueListener, QuestionNumberSolutionAdapter and
 * TestQuestionAdapter1.
 */
public class AnalyserSolutionActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * One-based position of the shown question within questions, so question n is questions.get(n
     * - 1), and 0 means none is shown yet. showQuestion reads this field, not its index argument,
     * to decide whether the next arrow shows, so callers set it first.
     */
    public int currentIndex = 0;
    public Question currentQuestion;

    public String studentId = "", testId = "", testName = "";
    public ArrayList questions;

    /**
     * Hidden by showQuestion while the last question is on screen.
     */
    @BindView(R.id.next_que)
    public ImageView next_que;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;
    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;
    /**
     * Its image shows whether the shown question carries a report flag, and tapping it opens the
     * issue dialog.
     */
    @BindView(R.id.report_error)
    public ImageView report_error;
    /**
     * Id of the shown question, refreshed each time showQuestion runs.
     */
    public String questionId = "";
    @BindView(R.id.test_name)
    public TextView test_name;
    @BindView(R.id.test_time)
    public TextView test_time;
    // test question view
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.solution)
    public MathJaxWebView solution;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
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
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
    /**
     * Answer labels, one set for single choice and one for multiple choice. showQuestion shows
     * them only beside the student's own options when the result code is R.
     */
    @BindView(R.id.ans_1_option)
    public TextView ans_1_option;
    @BindView(R.id.ans_1_multi)
    public TextView ans_1_multi;
    @BindView(R.id.ans_2_option)
    public TextView ans_2_option;
    @BindView(R.id.ans_2_multi)
    public TextView ans_2_multi;
    @BindView(R.id.ans_3_option)
    public TextView ans_3_option;
    @BindView(R.id.ans_3_multi)
    public TextView ans_3_multi;
    @BindView(R.id.ans_4_option)
    public TextView ans_4_option;
    @BindView(R.id.ans_4_multi)
    public TextView ans_4_multi;
    @BindView(R.id.ans_5_option)
    public TextView ans_5_option;
    @BindView(R.id.ans_5_multi)
    public TextView ans_5_multi;
    /**
     * Type of the shown question. showQuestion compares it, ignoring case, against single,
     * multiple, subjective, integer and numerical.
     */
    public String questionType = "";
    /**
     * For single, multiple, integer or numerical, showQuestion makes exactly one of these two
     * layouts or answer_numeric visible. For subjective it shows none of them.
     */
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
     * The radio buttons and checkboxes are for display only. showQuestion disables every one of
     * them before marking answers.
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
     * Holds the student's integer or numerical answer as plain text.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    /**
     * Both are assigned only in onCreate, and only when a network was found, so they stay null
     * otherwise.
     */
    public ApiCallback responseHandler = null;
    public ApiClient apiRequest;
    JSONArray jsonArray = new JSONArray();

    /**
     * Issue text for the shown question. showQuestion loads it from the stored description when
     * the flag is Y and clears it otherwise, and reportErrorClick pre-fills its dialog from it.
     */
    public String errorDescription = "";
    /**
     * Passed as the subject filter to each count in showSideView.
     */
    public String sideViewKey = "";
    /**
     * Report flag copied from the shown question by showQuestion.
     */
    public String reportFlag = "";
    public String pendingStatus = "";
    /**
     * Local quiz database, opened in onCreate and used for the side-view counts and the
     * question-paper list.
     */
    public QuizDatabase dbHelper;

    /**
     * Timestamps in the yyyy-MM-dd HH:mm:ss pattern, taken when the screen is created and when
     * back is pressed, and sent together in the page-view log.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Given to every QuestionNumberSolutionAdapter. Its onQuestionSelected takes a zero-based
     * index into questions.
     */
    public QuestionSelectListener questionSelectHandler;

    /**
     * Hides the question-paper overlay without changing the current question or currentIndex.
     */
    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view)
    {
        test_question_view_dialog.setVisibility(View.GONE);
    }
    /**
     * Opens the full question-paper overlay and hides the side grid so only one panel is showing.
     * Each tap builds a fresh TestQuestionAdapter1 over the same questions list.
     */
    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view)
    {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycle_view_question_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new HorizontalDividerDecoration(this));
        dbHelper.getAitsQuestions(testId);
        TestQuestionAdapter1 adapter = new TestQuestionAdapter1(this, questions);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Bound to the side panel container itself, so a tap on the panel's own area closes it.
     */
    @OnClick(R.id.question_side_view)
    public void closeSideView(View view)
    {
        question_side_view.setVisibility(View.GONE);

    }

    /**
     * Stamps endTime, logs one page view for this screen and finishes. super.onBackPressed is not
     * called, so finish alone closes the activity.
     */
    @Override
    public final void onBackPressed() {
        endTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient apiClient = new ApiClient(this);
        // The label joins the test name with a fixed suffix, the solution URL is sent as the page
        // address, and the status is always success.
        apiClient.logPageView(testName + " Analyser Solution", "Analyser Solution Screen", ApiUrls.analyzerSolutionUrl, "Analyser Solution Screen", startTime, endTime, "success");

        finish();
    }




    @OnClick(R.id.report_error)
    public void reportErrorClick(View view) {
        // Lets the student edit the issue text for the shown question. The box is pre-filled with
        // the shown question's description (empty unless flagged "Y"). The listener receives the dialog and
        // the text box, and the button is relabelled "Update".
        final Dialog dialog = new Dialog(this);
        // A window feature must be requested before content is added, so the no-title request
        // comes first. setContentView after show then fills the already visible dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button dialog_cancel = (Button) dialog.findViewById(R.id.save_description);
        final EditText error_description = (EditText) dialog.findViewById(R.id.error_description);

        error_description.setText(errorDescription);
        dialog_cancel.setText("Update");
        dialog_cancel.setOnClickListener(new AnalyserReportIssueListener(this, error_description, dialog));




    }


    /**
     * Steps back one question. The guard stops at the first: from 3 the index becomes 2 and
     * questions.get(1) is shown, while at 1 or 0 the tap does nothing.
     */
    @OnClick(R.id.previous_que)
    public void previousQue(View view) {
        if (currentIndex > 1) {
            currentIndex = currentIndex - 1;
            currentQuestion = (Question) questions.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);
        }
    }

    /**
     * Steps forward while currentIndex is below questions.size(). With 10 questions and
     * currentIndex 9, the index becomes 10 and questions.get(9) is shown, and at 10 a tap does
     * nothing. From the starting value 0, the first tap shows questions.get(0).
     */
    @OnClick(R.id.next_que)
    public void nextQue(View view) {
        if (currentIndex < questions.size()) {
            currentIndex = currentIndex + 1;
            currentQuestion = (Question) questions.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);

        }

    }

    /**
     * Opens the numbered side grid and reads per-status counts from the local database for this
     * test, using sideViewKey as the subject and aits as the kind.
     */
    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {
        question_side_view.setVisibility(View.VISIBLE);
        int quetionSaveCount = dbHelper.countAnswersBySubject("save", testId, sideViewKey, "aits");
        int questionReviewCount = dbHelper.countAnswersBySubject("review", testId, sideViewKey, "aits");
        int questionSkipCount = dbHelper.countAnswersBySubject("skip", testId, sideViewKey, "aits");
        // Questions not saved, reviewed or skipped are the remainder. With 30 questions and counts
        // of 12, 3 and 5, the result is 10.
        int notVisitedCount = questions.size() - (quetionSaveCount + questionReviewCount + questionSkipCount);

    }

    /**
     * Order matters here: the layout is set before ButterKnife.bind, and bind runs before any
     * bound view such as test_time or recycle_question_layout is used, or those fields would still
     * be null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set to activity
        setContentView(R.layout.content_analyzer_analysis);

        // The keep-screen-on flag lasts as long as this activity's window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        // This one list instance is created here, and the adapters and showQuestion all read from
        // it.
        questions = new ArrayList();
        dbHelper = new QuizDatabase(this);
        // Both calls only open the database up front; the returned handles are not kept.
        dbHelper.getWritableDatabase();
        dbHelper.getReadableDatabase();

        // read test details from intent
        testId =getIntent().getStringExtra("testId");

        testName = getIntent().getStringExtra("testName");
        // Shown exactly as it arrives in the intent, with no parsing or formatting.
        String timeTaken = getIntent().getStringExtra("totalTimeTaken");
        test_time.setText(timeTaken);

        // get student from session
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        SessionManager.getInstance(this).getUserDetails();

        // five question numbers per row in the side view
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));

        // set test name
        test_name.setText(testName);

        // JavaScript is enabled and zoom controls are hidden on the question view, all ten option
        // views and the paragraph view before any question is drawn. The solution view only gets
        // its wide viewport setting, in showQuestion.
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


        // Start of the page-view window that onBackPressed closes.
        startTime=  DateUtils.formatNow(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        //Load Data
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Reached only when a network is available. Without one, no request is made and
            // questions stays as the empty list created above.
            JSONObject postData = null;
            responseHandler = new AnalyserSolutionListener(this);
            apiRequest = new ApiClient(responseHandler, this);
            try {
                // The body carries the test id, the student id and App.androidId. A JSONException
                // is only printed, and the partly built object is still posted.
                postData = new JSONObject();
                postData.put("analyzer_test_id", testId);
                postData.put("student_id", studentId);
                postData.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted to the same URL that onBackPressed later logs as the page address.
            apiRequest.postJsonRetry(ApiUrls.analyzerSolutionUrl, postData);
        }

        // Created before the adapter below, because that adapter is given this handler.
        this.questionSelectHandler = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int questionIndex) {

                // questionIndex is zero-based. Integer.parseInt needs questionId to be a whole
                // number; otherwise a NumberFormatException ends the callback before any state
                // changes.
                Question question = (Question) questions.get(questionIndex);
                // get question id
                int qid = Integer.parseInt(question.questionId);
                currentQuestion = (Question) questions.get(questionIndex);

                // Pre-increment turns the zero-based position into the one-based currentIndex.
                // Tapping index 2 sets currentIndex to 3, so next and previous then continue from
                // the third question.
                currentIndex = ++questionIndex;
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion, currentIndex);
            }
        };

        // The grid gets the list and the selection handler. showQuestion later sets a new adapter
        // of the same kind each time it draws.
        QuestionNumberSolutionAdapter adapter = new QuestionNumberSolutionAdapter(this, questions, questionSelectHandler);
        recycle_question_layout.setAdapter(adapter);
    }


    /**
     * Draws one Question in stages: header, marks and status first, then a reset of every option
     * control, then answer marking, then the layout for the type with its text. The caller must
     * pass currentQuestion, because the paragraph check reads that field.
     */
    public final void showQuestion(Question question, int index) {


        // On the last question currentIndex equals questions.size(), so the next arrow is hidden
        // but keeps its space in the layout.
        if (currentIndex == questions.size()) {
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }

        // An empty paragraph hides the paragraph view. paragraph must be non-null here, or
        // equalsIgnoreCase throws.
        if (!question.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(question.paragraph);

            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        //set ques type
        questionType = question.questionType;
        // Integer and numerical share one label. Any other type must be non-empty, because its
        // first character is read below.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            // The label is rebuilt from the original string with only the first letter
            // upper-cased, so single becomes Single Correct Type. The upper-cased copy supplies
            // just that first character.
            String ques_type1 = questionType.toUpperCase();
            char firstChar = Character.toUpperCase(ques_type1.charAt(0));
            ques_type1 = firstChar + questionType.substring(1);
            ques_type.setText(ques_type1 + " Correct Type");
        }

        // set bonus que status
        if (question.bonus.equalsIgnoreCase("Y")) {
            bonus_que.setVisibility(View.VISIBLE);
        } else {
            bonus_que.setVisibility(View.GONE);
        }
        //set question marks
        que_plus_mark.setText("+" + question.pvt);
        // Marks come from pvt and nvt with a sign added, so a pvt of 4 and an nvt of 1 read +4 and
        // -1.
        que_minus_mark.setText("-" + question.nvt);
        questionId = question.questionId;
        // The label uses the question's own questionNumber, not currentIndex.
        current_que_num.setText("Q." + question.questionNumber);


        // Every radio button and checkbox is unchecked, disabled and given the plain background,
        // and all ten answer labels are hidden. This stops any mark from the previously shown
        // question from carrying over.
        radio_btn_1.setChecked(false);
        radio_btn_2.setChecked(false);
        radio_btn_3.setChecked(false);
        radio_btn_4.setChecked(false);
        radio_btn_5.setChecked(false);

        // Disabling stops taps from toggling the marks drawn below.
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

        // A label is shown again only beside an option the student chose on a question whose
        // result code is R.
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

        // button_white_1 is the neutral background that the right and wrong drawables replace
        // further down.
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

        //set answer status RIGHT/WRONG

        if (!(currentQuestion.paragraph.equalsIgnoreCase("")) && !(currentQuestion.paragraph == null)) {
            // Overwrites the raw paragraph set near the top. Each doubled backslash in the stored
            // text becomes a single backslash before display.
            if (question.paragraph.contains("\\\\")) {
                String paragraph = question.paragraph.replace("\\\\", "\\");
                question_paragraph.setText(paragraph);

            } else {
                question_paragraph.setText(question.paragraph);
            }
        }
        // The solution gets the same backslash collapsing, and the wide viewport is turned on in
        // both branches. solution must be non-null.
        if (question.solution.contains("\\\\")) {
            solution.getSettings().setUseWideViewPort(true);
            String question_solution = question.solution.replace("\\\\", "\\");

            solution.setText(question_solution);
        } else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(question.solution);
        }
        // Only N or Y, in any case, change the status. Any other value leaves the text and colour
        // from the previous question.
        if (question.attempted.equalsIgnoreCase("N")) {
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }
        if (question.attempted.equalsIgnoreCase("Y")) {
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.green));

        }


        // Answer marking only runs when option1 is non-null. answer, correctAnswer and
        // resultCode are then assumed non-null.
        if (question.option1 != null) {
            // Single choice with result R: the one chosen option is checked, painted right and
            // labelled. Only the digits 1 to 5 match, so any other answer leaves all five options
            // neutral.
            if (questionType.equalsIgnoreCase("single")) {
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
                    // Not right: the chosen option is painted wrong first, then the correct option
                    // is painted right, so an option named by both ends up right. With answer 2
                    // and correct 4, setChecked is called on both, option 2 stays wrong and option
                    // 4 turns right. An empty answer marks only the correct option.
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
            // Multiple-choice answers are comma-separated option digits, for example 1,3. Parts
            // are compared without trimming, so 1, 3 would match option 1 only.
            if (questionType.equalsIgnoreCase("multiple")) {
                if (question.resultCode.equalsIgnoreCase("R")) {

                    String answer = question.userAnswer;
                    String correctanswer = question.correctAnswer;

                    // A list is split and each part marks its own option, while a lone digit is
                    // handled in the else branch. Because the result is right, every chosen option
                    // also gets its label.
                    if (answer.contains(",")) {
                        String[] str_servers = answer.split(",");
                        for (int j = 0; j < str_servers.length; j++) {
                            if (str_servers[j].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_1_multi.setVisibility(View.VISIBLE);
                            }

                            if (str_servers[j].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_2_multi.setVisibility(View.VISIBLE);
                            }

                            if (str_servers[j].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_3_multi.setVisibility(View.VISIBLE);
                            }

                            if (str_servers[j].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_4_multi.setVisibility(View.VISIBLE);
                            }

                            if (str_servers[j].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_5_multi.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {

                        if (answer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_1_multi.setVisibility(View.VISIBLE);
                        }

                        if (answer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_2_multi.setVisibility(View.VISIBLE);
                        }

                        if (answer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_3_multi.setVisibility(View.VISIBLE);
                        }

                        if (answer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_4_multi.setVisibility(View.VISIBLE);
                        }

                        if (answer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_5_multi.setVisibility(View.VISIBLE);
                        }
                    }
                    // The correct set is then painted right, without labels. With answer 1,3 and
                    // correct 1,3, the same two options end up checked, right and labelled.
                    if (correctanswer.contains(",")) {
                        String[] str_servers = correctanswer.split(",");
                        for (int j = 0; j < str_servers.length; j++) {
                            if (str_servers[j].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (correctanswer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                } else {
                    // Not right: chosen options are painted wrong first, then correct ones are
                    // repainted right. With answer 1,2 and correct 1,3, option 1 ends right,
                    // option 2 stays wrong and option 3 turns right, and no label is shown.
                    String answer = question.userAnswer;
                    String correctanswer = question.correctAnswer;
                    if (answer.contains(",")) {
                        String[] str_servers = answer.split(",");
                        for (int j = 0; j < str_servers.length; j++) {
                            if (str_servers[j].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (str_servers[j].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (str_servers[j].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (str_servers[j].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (str_servers[j].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                        }
                    } else {

                        if (answer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (answer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (answer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (answer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (answer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                    }
                    // Applied after the student's options, so any option in both lists finishes
                    // with the right background.
                    if (correctanswer.contains(",")) {
                        String[] str_servers = correctanswer.split(",");
                        for (int j = 0; j < str_servers.length; j++) {
                            if (str_servers[j].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (str_servers[j].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (correctanswer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                        if (correctanswer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                }
            }
        }

        // The numeric answer is written as text, and the type block further down makes
        // answer_numeric visible.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            answer_numeric.setText(question.userAnswer);
        }


        // Each type block below sets which answer area shows and then fills the question text. A
        // type outside the five handled ones leaves those areas as the previous question left
        // them.
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            // Same doubled-backslash collapsing as the paragraph and the solution.
            if (question.questionTitle.contains("\\\\")) {
                String question_text1 = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text1);
            } else {
                question_text.setText(question.questionTitle);
            }
            // An option that is empty, or the literal text null in any case, hides both its view
            // and its row. Options must be non-null here. For example, option5 set to the text
            // null hides row five only.
            if (question.option1.equalsIgnoreCase("") || question.option1.equalsIgnoreCase("null")) {
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            } else {
                option_1.setVisibility(View.VISIBLE);
                option_1.setText(question.option1);

                layout_radio_1.setVisibility(View.VISIBLE);
            }
            if (question.option2.equalsIgnoreCase("") || question.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            } else {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(question.option2);
                layout_radio_2.setVisibility(View.VISIBLE);
            }
            if (question.option3.equalsIgnoreCase("") || question.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            } else {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(question.option3);
                layout_radio_3.setVisibility(View.VISIBLE);
            }
            if (question.option4.equalsIgnoreCase("") || question.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            } else {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(question.option4);
                layout_radio_4.setVisibility(View.VISIBLE);
            }
            if (question.option5.equalsIgnoreCase("") || question.option5.equalsIgnoreCase("null")) {

                option_5.setVisibility(View.GONE);
                layout_radio_5.setVisibility(View.GONE);
            } else {

                option_5.setVisibility(View.VISIBLE);
                option_5.setText(question.option5);
                layout_radio_5.setVisibility(View.VISIBLE);

            }

        }
        // Subjective questions show only the question text, with no option layout and no numeric
        // field.
        if (questionType.equalsIgnoreCase("subjective")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String question_text1 = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text1);
            } else {
                question_text.setText(question.questionTitle);
            }
        }
        // Multiple choice uses the separate _multi option views and rows, and hides each one under
        // the same empty-or-null rule.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                String question_text1 = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text1);
            } else {
                question_text.setText(question.questionTitle);

            }
            if (question.option1.equalsIgnoreCase("") || question.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);

            } else {

                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(question.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            }
            if (question.option2.equalsIgnoreCase("") || question.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            } else {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(question.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            }
            if (question.option3.equalsIgnoreCase("") || question.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            } else {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(question.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            }
            if (question.option4.equalsIgnoreCase("") || question.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            } else {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(question.option4);
                layout_4_multi.setVisibility(View.VISIBLE);

            }
            if (question.option5.equalsIgnoreCase("") || question.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            } else {

                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(question.option5);
                layout_5_multi.setVisibility(View.VISIBLE);

            }
        }
        // Integer and numerical questions show the numeric field in place of both option layouts.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if (question.questionTitle.contains("\\\\")) {
                String question_text1 = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text1);
            } else {
                question_text.setText(question.questionTitle);
            }
        }
        reportFlag = question.reportAnIssue;
        // A flag of "Y", in any case, lights the report icon and loads the stored description into
        // the dialog text. Otherwise the icon is dimmed and errorDescription is cleared.
        if (reportFlag.equalsIgnoreCase("Y")) {
            report_error.setImageResource(R.drawable.ic_report_flag_enable);

            errorDescription = question.reportDescription;
        } else {
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
            errorDescription = "";
        }


        // set side view item click listener
        QuestionNumberSolutionAdapter adapter = new QuestionNumberSolutionAdapter(this, questions, this.questionSelectHandler);
        // Replaces the grid adapter with a new one over the same list, passing the handler created
        // in onCreate.
        recycle_question_layout.setAdapter(adapter);

    }


}
