/*
 * Shows a finished practice test series one question at a time in review mode, marking the
 * student's answer and the correct answer on disabled radio buttons or checkboxes, and rendering
 * the question, paragraph, options and solution in MathJaxWebView views. onCreate reads the test
 * id, name and time taken from the intent, prepares the web views and, when a network is
 * available, posts a solution request with PracticeTestSeriesSolutionListener as its callback. The
 * same questionList object is handed to the number-grid adapter and the question-paper adapter.
 * Next, previous and grid taps each set the 1-based questionIndex and currentQuestion, then call
 * showQuestion, which clears every option view before applying the new question. Pressing back
 * sends a page-view log with the start and end times, then finishes the activity.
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

import app.listeners.PracticeTestSeriesSolutionListener;
import app.listeners.ReportIssueDialogListener;
import app.db.QuizDatabase;
import app.network.HorizontalDividerDecoration;
import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;


import callbacks.QuestionSelectListener;

import session.SessionManager;

import model.Question;

import connectivity.NetworkUtils;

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
import util.DateUtils;

public class PracticeTestSeriesSolutionActivity extends AppCompatActivity {
    /**
     * Raw list of Question objects, so every read casts. It is created empty in onCreate and
     * passed by reference to each adapter, so items added to it later are visible through them.
     */
    public ArrayList questionList;
    /**
     * 1-based position of the question on screen, with 0 meaning none shown yet. Reads use
     * questionList.get(questionIndex - 1); for example, index 3 shows the item at list position 2.
     */
    public int questionIndex = 0;
    public static final int INITIAL_INDEX = 0;
    /**
     * The question last chosen by navigation. Each caller sets it to the same object it passes to
     * showQuestion, which also reads its paragraph directly.
     */
    public Question currentQuestion;
    @BindView(R.id.report_error)
    public ImageView report_error;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;

    /**
     * testId and testName come from intent extras, and studentId comes from the session in
     * onCreate. testId and studentId go into the solution request body.
     */
    public String studentId = "", testId = "", testName = "";
    /**
     * Built in onCreate before the first adapter is created. It is passed to every
     * QuestionNumberSolutionAdapter, including the new one that showQuestion builds on each call.
     */
    public QuestionSelectListener questionSelectListener;
    public QuizDatabase dbHelper;
    /**
     * Overwritten with the shown question's id each time showQuestion runs.
     */
    public String questionId = "";
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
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

    @BindView(R.id.test_name)
    public TextView test_name;


    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.next_que)
    public ImageView next_que;
    /**
     * Both are assigned only when onCreate finds a network. Without one they stay unset and no
     * solution request is made.
     */
    public ApiCallback apiRequester = null;
    public ApiClient apiClient;
    @BindView(R.id.test_time)
    public TextView test_time;

    //checkbox multiple Choice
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

    //multi_layout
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

    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;

    //radio group Single Choice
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

    //radio single layout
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
    @BindView(R.id.solution)
    public MathJaxWebView solution;


    /**
     * questionType is copied from the shown question and decides which answer panel is visible.
     * reportDescription is the text prefilled into the report dialog.
     */
    public String questionType = "", reportDescription = "";
    /**
     * questionKey is passed unchanged to countAnswersBySubject when the side panel opens.
     * reportFlag holds the shown question's reportAnIssue value.
     */
    public String questionKey = "", reportFlag = "";
    public String pendingText="";
    /**
     * Both are formatted as "yyyy-MM-dd HH:mm:ss". startTime is set in onCreate and endTime in
     * onBackPressed, and both go into the page-view log.
     */
    public String startTime="";
    public String endTime="";

    @OnClick(R.id.report_error)
    public void reportErrorClick(final View view) {
        final Dialog dialog = new Dialog(PracticeTestSeriesSolutionActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // The content view is set after show(), and the two findViewById lookups below rely on
        // this layout already being set.
        dialog.setContentView(R.layout.dialog_report_description);
        final Button dialogButtonSave = (Button) dialog.findViewById(R.id.save_description);
        final EditText errorDesc = (EditText) dialog.findViewById(R.id.error_description);
        errorDesc.setText(reportDescription);

        dialogButtonSave.setText("Update");
        dialogButtonSave.setOnClickListener(new ReportIssueDialogListener(this, errorDesc, dialog));

    }

    @OnClick(R.id.next_que)
    public void nextQue(View view) {

        int x = questionIndex;
        if (questionIndex < questionList.size()) {
            questionIndex = questionIndex + 1;
            x = questionIndex;
            currentQuestion = (Question) questionList.get(x - 1);
            showQuestion(currentQuestion, questionIndex);
        }

    }

    @OnClick(R.id.previous_que)
    public void previousQue(View view) {
        int x = questionIndex;

        if (questionIndex > 1) {
            questionIndex = questionIndex - 1;
            x = questionIndex;
            currentQuestion = (Question) questionList.get(x - 1);
            showQuestion(currentQuestion, questionIndex);
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills the @BindView fields from
        // it. Every field access below depends on that binding.
        setContentView(R.layout.content_analyzer_analysis);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        questionList = new ArrayList();

        // Creates the local quiz database helper used later by the side panel and the
        // question-paper overlay.
        dbHelper = new QuizDatabase(PracticeTestSeriesSolutionActivity.this);
        dbHelper.getWritableDatabase();
        dbHelper.getReadableDatabase();

        // The intent extras supply the test id, its display name and the total time taken. The
        // time string is shown as it is, with no formatting.
        testId =  getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        String totalTimeTaken = getIntent().getStringExtra("totalTimeTaken");
        test_time.setText(totalTimeTaken);
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        SessionManager.getInstance(this).getUserDetails().getClass();
        // The question-number grid lays out 5 numbers per row; with 12 questions that gives rows
        // of 5, 5 and 2.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(PracticeTestSeriesSolutionActivity.this, 5));
        test_name.setText(testName);
        // JavaScript is enabled on each MathJaxWebView that shows question content, and zoom
        // controls are hidden. The same two settings are repeated for the question, paragraph and
        // all ten option views.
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


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Marks when the screen opened; onBackPressed pairs it with endTime in the page-view log.
        startTime = DateUtils.formatNow(simpleDateFormat);

        // The request is sent only when a network is available. Otherwise no request is made here.
        if (NetworkUtils.isNetworkAvailable(this)) {
           apiRequester = new PracticeTestSeriesSolutionListener(this);
            apiClient = new ApiClient(apiRequester, this);
            JSONObject requestObject = null;
            // The object is created before any put. If a put throws, the trace is printed and the
            // partly filled object is still posted.
            try {
                requestObject = new JSONObject();
                requestObject.put("testseries_id", testId);
                requestObject.put("student_id", studentId);
                requestObject.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts the test, student and device ids to the solution URL. The reply goes to the
            // PracticeTestSeriesSolutionListener given to the client above.
            apiClient.postJsonRetry(ApiUrls.testseriesSolutionUrl, requestObject);
        }

        questionSelectListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {
                String questionId = "";
                questionId = ((Question) questionList.get(position)).questionId;
                Integer.parseInt(questionId);
                currentQuestion = (Question) questionList.get(position);

                questionIndex = position + 1;//1st time position start 0 + 1 =1
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion, questionIndex);


            }
        };
        // The first grid adapter is bound to the still-empty shared list. showQuestion later
        // replaces it with a new adapter on every call.
        QuestionNumberSolutionAdapter queNumberAdapter = new QuestionNumberSolutionAdapter(this, questionList, questionSelectListener);
        recycle_question_layout.setAdapter(queNumberAdapter);
    }



    @OnClick(R.id.close_side_view)
    public void closeSideView(View view) {
        // Hides the question-number panel opened by showSideView.
        question_side_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {
        // Opens the question-number panel over the question. It stays open until its close button
        // or a grid tap hides it.
        question_side_view.setVisibility(View.VISIBLE);
        dbHelper.countAnswersBySubject("save", testId, questionKey, "series");
        dbHelper.countAnswersBySubject("review", testId, questionKey, "series");
        dbHelper.countAnswersBySubject("skip", testId, questionKey, "series");
        questionList.size();
    }


    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view) {
        // Hides the question-paper overlay opened by onCLickQuestionPaper.
        test_question_view_dialog.setVisibility(View.GONE);
    }

    //this method is used to show Questions on screen
    public final void showQuestion(Question question, int que_index) {

        // Hides the next arrow on the last question, where questionIndex equals the list size;
        // with 10 questions it is hidden at index 10. The field is checked, not the que_index
        // argument, and the previous arrow is never changed here.
        if (questionIndex == questionList.size()) {
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }

        // A paragraph block appears only when the question has non-empty paragraph text. Calling
        // equalsIgnoreCase here requires the paragraph to be non-null.
        if (!question.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(question.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        //Question Type
        questionType = question.questionType;
        // Integer and numerical types share one label. Any other type has its first letter
        // capitalised and " Correct Type" appended, so "single" becomes "Single Correct Type".
        // charAt(0) requires a non-empty type.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            ques_type.setText(Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1) + " Correct Type");
        }

        //Question is Bonus
        if (question.bonus.equalsIgnoreCase("Y")) {
            bonus_que.setVisibility(View.VISIBLE);
        } else {
            bonus_que.setVisibility(View.GONE);
        }

        // Positive and negative marks are shown with a sign prefix, so pvt 4 and nvt 1 display as
        // "+4" and "-1".
        String plus = "+";
        String minus = "-";
        que_plus_mark.setText(new StringBuilder(plus).append(question.pvt).toString());
        que_minus_mark.setText(new StringBuilder(minus).append(question.nvt).toString());
        questionId = question.questionId;
        String question1 = "Q.";
        // The label uses the question's own number, not questionIndex; for example, questionNumber
        // 7 shows "Q.7".
        current_que_num.setText(new StringBuilder(question1).append(question.questionNumber).toString());

        // Disabling & dechecking all radio button
        radio_btn_1.setChecked(false);
        radio_btn_2.setChecked(false);
        radio_btn_3.setChecked(false);
        radio_btn_4.setChecked(false);
        radio_btn_5.setChecked(false);
        // Every choice control is disabled so the review cannot be changed by tapping. Nothing
        // later in this method enables them again.
        radio_btn_1.setEnabled(false);
        radio_btn_2.setEnabled(false);
        radio_btn_3.setEnabled(false);
        radio_btn_4.setEnabled(false);
        radio_btn_5.setEnabled(false);

        //Disabling & dechecking all checkbox button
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


        // All correct-answer tags are hidden first, because the marking code below only ever shows
        // them. Without this reset, a tag from the previous question would remain.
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

        //Setting background of Single Choice to white
        layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
        // The white backgrounds reset both panels. The marking code below only sets green or red,
        // so an old colour would otherwise carry over.
        layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
        layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
        layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
        layout_radio_5.setBackgroundResource(R.drawable.button_white_1);

        //Setting Background of Multi Choice to white
        layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_3_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_4_multi.setBackgroundResource(R.drawable.button_white_1);
        layout_5_multi.setBackgroundResource(R.drawable.button_white_1);

        if (!currentQuestion.paragraph.equalsIgnoreCase("") && currentQuestion.paragraph != null) {
            // "\\\\" in Java source is two backslash characters, so each doubled backslash in the
            // paragraph becomes one. For example, text holding \\frac is shown as \frac.
            if (question.paragraph.contains("\\\\")) {
                question_paragraph.setText(question.paragraph.replace("\\\\", "\\"));
            } else {
                question_paragraph.setText(question.paragraph);
            }
        }


        // The solution gets the same doubled-backslash collapse and always has a wide viewport
        // turned on.
        if (question.solution.contains("\\\\")) {
            solution.getSettings().setUseWideViewPort(true);
            String str = question.solution.replace("\\\\", "\\");
            solution.setText(str);
        } else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(question.solution);

        }


        // "N" shows red "Not Attempted" and "Y" shows green "Attempted". Any other value leaves
        // the label as the previous question set it.
        if (question.attempted.equalsIgnoreCase("N")) {
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }
        if (question.attempted.equalsIgnoreCase("Y")) {
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.green));
        }

        // Answer marking runs only when option1 is non-null. Every comparison below also needs
        // userAnswer, resultCode and correctAnswer to be non-null.
        if (question.option1 != null) {
            if (questionType.equalsIgnoreCase("single")) {
                // With resultCode "R", only the student's option is checked, given a green
                // background and shown its tag. An unanswered question matches no option here,
                // since userAnswer must equal "1" to "5".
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

                    // For a non-"R" result, the student's option is painted red first and the
                    // correct option green second. When both are the same option, green wins. For
                    // example, user "2" with correct "3" leaves option 2 red and option 3 green,
                    // with both checked.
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
                    // The student's answer is a comma-separated list, such as "1,3", split into
                    // "1" and "3"; a value with no comma is compared whole. Parts are not trimmed,
                    // so "1, 3" would match option 1 only.
                    String displayResponse = question.userAnswer;
                    if (displayResponse.contains(",")) {
                        String arrayResponse[] = displayResponse.split(",");
                        for (int i = 0; i < arrayResponse.length; i++) {
                            if (arrayResponse[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_1_multi.setVisibility(View.VISIBLE);
                            }
                            if (arrayResponse[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_2_multi.setVisibility(View.VISIBLE);
                            }
                            if (arrayResponse[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_3_multi.setVisibility(View.VISIBLE);
                            }
                            if (arrayResponse[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_4_multi.setVisibility(View.VISIBLE);
                            }
                            if (arrayResponse[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_5_multi.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        if (displayResponse.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_1_multi.setVisibility(View.VISIBLE);
                        }
                        if (displayResponse.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_2_multi.setVisibility(View.VISIBLE);
                        }
                        if (displayResponse.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_3_multi.setVisibility(View.VISIBLE);
                        }
                        if (displayResponse.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_4_multi.setVisibility(View.VISIBLE);
                        }
                        if (displayResponse.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_5_multi.setVisibility(View.VISIBLE);
                        }
                    }

                    // The correct options are then painted green as well. On a correct result
                    // these are the same options already marked, so only options the student left
                    // out gain colour, and they get no tag.
                    String displayAnswer = question.correctAnswer;
                    if (displayAnswer.contains(",")) {

                        String anwerArray[] = displayAnswer.split(",");
                        for (int j = 0; j < anwerArray.length; j++) {
                            if (anwerArray[j].equalsIgnoreCase("1")) {

                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("2")) {

                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("3")) {

                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("4")) {

                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("5")) {

                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                        }
                    } else {
                        if (displayAnswer.equalsIgnoreCase("1")) {

                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("2")) {

                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("3")) {

                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("4")) {

                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("5")) {

                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                } else {
                    // For a non-"R" result, the student's choices turn red first and the correct
                    // ones then turn green over them. For example, user "1,2" with correct "2,4"
                    // leaves 1 red and 2 and 4 green, all three checked.
                    String displayResponse = question.userAnswer;
                    if (displayResponse.contains(",")) {
                        String arrayResponse[] = displayResponse.split(",");
                        for (int i = 0; i < arrayResponse.length; i++) {
                            if (arrayResponse[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                            }
                            if (arrayResponse[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                            }
                            if (arrayResponse[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                            }
                            if (arrayResponse[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                            }
                            if (arrayResponse[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                            }

                        }
                    } else {
                        if (displayResponse.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (displayResponse.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                        }
                        if (displayResponse.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                        }
                        if (displayResponse.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                        }
                        if (displayResponse.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);

                        }
                    }

                    String displayAnswer = question.correctAnswer;
                    if (displayAnswer.contains(",")) {

                        String anwerArray[] = displayAnswer.split(",");
                        for (int j = 0; j < anwerArray.length; j++) {
                            if (anwerArray[j].equalsIgnoreCase("1")) {

                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("2")) {

                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("3")) {

                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("4")) {

                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (anwerArray[j].equalsIgnoreCase("5")) {

                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                        }
                    } else {
                        if (displayAnswer.equalsIgnoreCase("1")) {

                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("2")) {

                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("3")) {

                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("4")) {

                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (displayAnswer.equalsIgnoreCase("5")) {

                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                    }
                }

            }
        }
        //Integer or Numeric response
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            // The student's numeric answer is put into the text field exactly as stored.
            answer_numeric.setText(question.userAnswer);
        }

        if (questionType.equalsIgnoreCase("single")) {
            // Single-choice questions show the radio panel and hide the checkbox panel and numeric
            // field. The title gets the same doubled-backslash collapse as the paragraph.
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String str = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(str);
            } else {
                question_text.setText(question.questionTitle);
            }

            //Question option_1
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                // An option row is shown only when its text is neither empty nor the literal text
                // "null", compared ignoring case. Otherwise both the option view and its row
                // layout are hidden.
                option_1.setVisibility(View.VISIBLE);
                option_1.setText(question.option1);
                layout_radio_1.setVisibility(View.VISIBLE);
            } else {
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            }

            //Question option_2
            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(question.option2);
                layout_radio_2.setVisibility(View.VISIBLE);
            } else {
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            }
            //Question option_3
            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(question.option3);
                layout_radio_3.setVisibility(View.VISIBLE);
            } else {
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            }
            //Question option_4
            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(question.option4);
                layout_radio_4.setVisibility(View.VISIBLE);
            } else {
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            }
            //Question option_5
            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(question.option5);
                layout_radio_5.setVisibility(View.VISIBLE);
            } else {
                option_5.setVisibility(View.GONE);
                layout_radio_5.setVisibility(View.GONE);
            }

        }
        if (questionType.equalsIgnoreCase("subjective")) {
            // Subjective questions hide all three answer panels, leaving only the title, any
            // paragraph and the solution.
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String str = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(str);
            } else {
                question_text.setText(question.questionTitle);
            }
        }

        if (questionType.equalsIgnoreCase("multiple")) {
            // Multiple-choice questions show the checkbox panel and fill the *_multi option views
            // with the same empty-or-"null" rule as single choice.
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String str = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(str);
            } else {
                question_text.setText(question.questionTitle);
            }

            //Question option_1
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(question.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            } else {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }

            //Question option_2
            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(question.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            } else {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            }
            //Question option_3
            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(question.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            } else {
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            }
            //Question option_4
            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(question.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            } else {
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            }
            //Question option_5
            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(question.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            } else {
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            }

        }

        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            // Integer and numerical questions show only the numeric field, which was filled above
            // with the student's answer.
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if (question.questionTitle.contains("\\\\")) {
                String str = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(str);
            } else {
                question_text.setText(question.questionTitle);
            }

        }
        // reportFlag must be non-null. reportDescription is the flagged question's text, else empty,
        // and it prefills the report dialog.
        reportFlag = question.reportAnIssue;
        if ((reportFlag.equalsIgnoreCase("Y"))) {
            // The flag icon is enabled for "Y" (ignoring case). Only then is the question's own
            // report text kept for the dialog.
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
            reportDescription = question.reportDescription;
        } else {
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
            reportDescription = "";
        }
        // A new grid adapter is built over the shared list on every call, so the grid is rebound
        // each time a question is shown.
        QuestionNumberSolutionAdapter queNumberAdapter = new QuestionNumberSolutionAdapter(this, questionList, questionSelectListener);
        recycle_question_layout.setAdapter(queNumberAdapter);
    }

    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {
        // Opens the full question-paper overlay and closes the number panel, so only one of them
        // is visible at a time.
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycle_view_question_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(PracticeTestSeriesSolutionActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerDecoration(this));
        dbHelper.getJeeQuestions(testId);
        // The vertical list uses the same shared questionList as the grid, so it shows whatever
        // that list holds when the overlay is opened.
        RecyclerView.Adapter adapter = new TestQuestionAdapter1(PracticeTestSeriesSolutionActivity.this, questionList);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public final void onBackPressed() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Records when the screen is left, in the same format as startTime.
        endTime = DateUtils.formatNow(simpleDateFormat);

        // The name is joined with no space, so a test named "Mock 1" is logged as "Mock 1Test
        // Series Solution".
        String fileName = testName+"Test Series Solution";
        String pageName = "Test Series Solution Screen";
        String moduleId = ApiUrls.jeeshikharSolutionUrl;
        String page = "Test Series Solution Screen";
        String result = "success";
        // A new client with no callback is created just for the log, and the local variable hides
        // the field of the same name.
        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView(fileName,page,moduleId,pageName,startTime,endTime,result);
        // finish() closes the screen right after the log call is made, without waiting for it to
        // complete.
        finish();
    }
}
