/*
 * Shows a finished test's questions one at a time for review, marking the student's answer, the
 * correct answer and the worked solution. onCreate reads the test id and name from the intent and
 * posts a solution request whose response listener is handed this activity. It also attaches a
 * five-column number grid over the shared questions list. Every way of moving between questions
 * (next, previous, a grid tap) first sets currentQuestion and the 1-based currentQuestionIndex,
 * then calls showQuestion, which resets all option widgets before painting the new question. A
 * dialog lets the student view or update an issue report for the shown question, and leaving the
 * screen logs a page view with start and end times.
 */
package com.welbefen.iitsafalta.activity;

import android.annotation.SuppressLint;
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
import app.listeners.MedishikharSolutionResponseListener;
import app.listeners.ReportIssueClickListener;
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
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;
import connectivity.NetworkUtils;
import model.Question;

/**
 * Most fields are public, and this activity is passed to the response listener, the report
 * listener and both adapters, so those classes can read and change this state directly.
 */
public class MedishikharSolutionActivity extends AppCompatActivity {
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout question_side_view, test_question_view_dialog;

    @BindView(R.id.radio_btn_5)
    public RadioButton radio_btn_1, radio_btn_2, radio_btn_3, radio_btn_4, radio_btn_5;
    @BindView(R.id.checkbox_5)
    public CheckBox checkbox_1, checkbox_2, checkbox_3, checkbox_4, checkbox_5;

    @BindView(R.id.bonus_que)
    public TextView que_plus_mark, que_minus_mark, current_que_num, test_name, test_time, ques_type, bonus_que;
    @BindView(R.id.ans_5_option)
    public TextView ans_1_option, ans_2_option, ans_3_option, ans_4_option, ans_5_option;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_1_multi, layout_2_multi, layout_3_multi, layout_4_multi, layout_5_multi,
            layout_radio_1, layout_radio_2, layout_radio_3, layout_radio_4, layout_radio_5, layout_multi_choice, layout_single_choice;

    @BindView(R.id.ans_5_multi)
    public TextView ans_1_multi, ans_2_multi, ans_3_multi, ans_4_multi, ans_5_multi;

    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;

    @BindView(R.id.report_error)
    public ImageView report_error;

    @BindView(R.id.solution)
    public MathJaxWebView question_text, solution;

    @BindView(R.id.question_paragraph)
    public MathJaxWebView option_1, option_2, option_3, option_4, option_5, question_paragraph;

    @BindView(R.id.option_5_multi)
    public MathJaxWebView option_1_multi, option_2_multi, option_3_multi, option_4_multi, option_5_multi;

    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;

    @BindView(R.id.next_que)
    public ImageView next_que;
    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;

    /**
     * The question now on screen. Every caller of showQuestion sets this field and passes the same
     * object, so the parameter and the field agree inside showQuestion, which reads both.
     */
    public Question currentQuestion;
    /**
     * 1-based position of the shown question in questions, and 0 before any question is shown.
     * nextQue, previousQue and the grid callback all keep it equal to the list index plus one.
     */
    public int currentQuestionIndex = 0;
    public static final int INITIAL_INDEX = 0;
    /**
     * Untyped list of Question objects, cast on every read. It is created empty in onCreate, and
     * both adapters are built on this same instance.
     */
    public ArrayList questions;
    public QuizDatabase dbHelper;
    /**
     * studentId comes from the session and goes into the request body. testId and testName come
     * from the intent extras.
     */
    public String studentId = "", testId = "", testName = "";
    public String currentQuestionId = "";
    public QuestionSelectListener questionSelectListener;
    /**
     * Copied from the current question in showQuestion. Its value picks the header text, the
     * answer-marking branch and which answer layout is shown.
     */
    public String questionType ="";
    /**
     * Response listener for the solution request, typed as ApiCallback. It is only built when the
     * network check in onCreate passes, and stays null otherwise.
     */
    public ApiCallback   apiClient = null;
    /**
     * Report text for the shown question, or "" when it has no report. reportErrorClick uses it to
     * prefill the dialog.
     */
    public String errorDescription = "";
    /**
     * currentSectionId is the section filter passed to the counts in showSideView. reportFlag
     * holds the current question's reportAnIssue value.
     */
    public String currentSectionId = "", reportFlag = "", sessionId = "";
    public ApiClient apiHelper;
    /**
     * startTime is set in onCreate and endTime in onBackPressed, both as "yyyy-MM-dd HH:mm:ss"
     * strings, and both are sent with the page-view log.
     */
    public String startTime = "", endTime = "";
    /**
     * Closes the question-paper list dialog that onCLickQuestionPaper opens.
     */
    @OnClick
    public void closeQuesView(View v){
        test_question_view_dialog.setVisibility(View.GONE);
    }
    /**
     * Closes the side panel that holds the question-number grid.
     */
    @OnClick
    public void closeSideView(View v){
        question_side_view.setVisibility(View.GONE);
    }
    /**
     * Advances by one question. Because of the guard, the increment and get(index - 1), the index
     * rises to at most size, so the highest element read is size - 1. With 10 questions: from
     * index 0 the first tap shows element 0, from index 9 the tap shows element 9 (Q10), and at
     * index 10 the tap does nothing.
     */
    @OnClick
    public void nextQue(View v) {

        if (currentQuestionIndex < questions.size()) {
            currentQuestionIndex++;
            currentQuestion = (Question) questions.get(currentQuestionIndex - 1);
            showQuestion(currentQuestion, currentQuestionIndex);
        }
    }

    /**
     * Stamps the end time and logs the visit with the start time from onCreate, then closes the
     * screen. The log call uses a new ApiClient built only on this context rather than apiHelper,
     * so it is issued whether or not onCreate sent the solution request.
     */
    @Override
    public final void onBackPressed() {
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        new ApiClient(MedishikharSolutionActivity.this).logPageView(testName + " Medishikhar Solution", "Medishikhar Solution Screen", ApiUrls.medishikharSolutionUrl, "Medishikhar Solution Screen", startTime, endTime, "success");
        finish();
    }

    /**
     * Opens the full question-paper list and closes the side panel, so only one overlay is
     * showing. Each time it opens, the list gets a fresh vertical layout manager, a divider
     * decoration and a TestQuestionAdapter1 over the shared questions list.
     */
    @OnClick
    public void onCLickQuestionPaper(View v) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);

        RecyclerView recycle_view_question_list = findViewById(R.id.recycle_view_question_list);
        recycle_view_question_list.setLayoutManager(new LinearLayoutManager(this));
        recycle_view_question_list.addItemDecoration(new HorizontalDividerDecoration(MedishikharSolutionActivity.this));
        dbHelper.getAitsQuestions(testId);

        TestQuestionAdapter1 testQuestionAdapter = new TestQuestionAdapter1(MedishikharSolutionActivity.this, questions);
        recycle_view_question_list.setAdapter(testQuestionAdapter);

    }
    /**
     * Opens the side panel and runs the save, review and skip counts for this test and section
     * under the "aits" scope.
     */
    @OnClick
    public void showSideView(View v) {

        question_side_view.setVisibility(View.VISIBLE);
        dbHelper.countAnswersBySubject("save", testId, currentSectionId, "aits");
        dbHelper.countAnswersBySubject("review", testId, currentSectionId, "aits");
        dbHelper.countAnswersBySubject("skip", testId, currentSectionId, "aits");
        questions.size();

    }

    /**
     * Steps back one question. The "> 1" guard keeps the index at 1 or more after the decrement,
     * so get(index - 1) never reads below element 0. On the first question (index 1) the tap does
     * nothing.
     */
    @OnClick
    public void previousQue(View v) {
        if (currentQuestionIndex > 1) {
            currentQuestionIndex--;
            currentQuestion = (Question) questions.get(currentQuestionIndex - 1);
            showQuestion(currentQuestion, currentQuestionIndex);
        }
    }


    /**
     * Order matters here. setContentView must run before ButterKnife.bind so the views exist, and
     * bind must run before any bound widget is touched, such as test_time, test_name or the web
     * view settings.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_analyzer_analysis);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        ButterKnife.bind(this);

        // The list is created before either adapter, so the grid adapter and the question-paper
        // adapter both hold this one instance.
        questions = new ArrayList();
        dbHelper = new QuizDatabase(this);
        // Opens the quiz database once in writable mode and once in readable mode before any query
        // in this activity.
        dbHelper.getWritableDatabase();
        dbHelper.getReadableDatabase();

        // The time taken is shown exactly as the intent passed it. A missing extra gives null,
        // which also makes testId and testName null for the request and the log.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        String totalTimeTaken = getIntent().getStringExtra("totalTimeTaken");
        test_time.setText(totalTimeTaken);

        // The session's studentId goes into the request body. The second getUserDetails call's
        // result is not kept.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        SessionManager.getInstance(this).getUserDetails();
        // The question-number grid lays out five numbers per row, so 12 questions fill three rows
        // of 5, 5 and 2.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 5);
        recycle_question_layout.setLayoutManager(layoutManager);
        test_name.setText(testName);

        // JavaScript is turned on and zoom controls are hidden for the twelve formula views: the
        // question, the paragraph, and the five single-choice and five multiple-choice options.
        // The solution view is configured only in showQuestion.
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
        // The start time is taken after setup, so the logged visit starts once the screen is
        // built.
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        // The request is only made when the network check passes. Offline, no request is sent, and
        // apiClient and apiHelper stay null.
        boolean flag = NetworkUtils.isNetworkAvailable(MedishikharSolutionActivity.this);
        if (flag) {

            // The listener is given this activity, and apiHelper is given the listener as its
            // callback, so the response reaches this screen through the listener.
            apiClient = new MedishikharSolutionResponseListener(this);
            apiHelper = new ApiClient(apiClient, MedishikharSolutionActivity.this);

            // The body carries the test id, the student id and the device's Android id.
            JSONObject queryObject = null;
            try {
                queryObject = new JSONObject();
                queryObject.put("medishikhar_test_id", testId);
                queryObject.put("student_id", studentId);
                queryObject.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts the body to the solution URL. Whatever comes back is handled by the listener
            // built above, not in this method.
            apiHelper.postJsonRetry(ApiUrls.medishikharSolutionUrl, queryObject);
        }

        // Grid tap handler. position is the 0-based index in questions, and it becomes the 1-based
        // currentQuestionIndex: a tap on position 4 sets the index to 5. The side panel is closed
        // before the question is drawn.
        questionSelectListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {
                // questionId must parse as an int, otherwise parseInt throws and the selection
                // never happens. The parsed value is not kept.
                Integer.parseInt(((Question) questions.get(position)).questionId);
                currentQuestion = (Question) questions.get(position);

                currentQuestionIndex = position + 1;
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion, currentQuestionIndex);
            }
        };

        // The grid adapter starts on the list as it is now. showQuestion attaches a new adapter on
        // each display.
        QuestionNumberSolutionAdapter queSelectorAdapter = new QuestionNumberSolutionAdapter(this, questions, questionSelectListener);
        recycle_question_layout.setAdapter(queSelectorAdapter);

    }

    /**
     * Opens the issue-report dialog for the shown question. setContentView comes after show(), and
     * the two findViewById calls must come after setContentView, or they find nothing. The edit
     * box is prefilled with errorDescription, which is "" when the question has no report.
     */
    @OnClick
    public void reportErrorClick(View view) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);

        Button saveDescription = (Button) dialog.findViewById(R.id.save_description);
        EditText errorDescriptionEdit = (EditText) dialog.findViewById(R.id.error_description);
        errorDescriptionEdit.setText(errorDescription);

        saveDescription.setText("Update");
        // The save button reads "Update". Its listener gets this activity, the edit box and the
        // dialog, so it can read the typed text and close the dialog.
        saveDescription.setOnClickListener(new ReportIssueClickListener(MedishikharSolutionActivity.this, errorDescriptionEdit, dialog));


    }

    /**
     * Redraws the whole review for one question in a fixed order: nav arrow, paragraph, type
     * header, bonus tag and marks, reset of every option widget, solution and attempt status,
     * answer marking, type-specific layout, report flag, then a fresh grid adapter. The reset must
     * come before the marking, because the marking only ever checks boxes and sets backgrounds and
     * never clears them.
     */
    @SuppressLint("SetTextI18n")
    public final void showQuestion(Question currentQuestion, int queNo) {

        // The next arrow is hidden on the last question. With 12 questions it is invisible at
        // index 12 and visible at any lower index.
        if(currentQuestionIndex == questions.size()){
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }

       // An empty paragraph hides the paragraph view. Otherwise the raw text is set here and
       // replaced below with doubled backslashes collapsed.
       if( !currentQuestion.paragraph.equalsIgnoreCase("") ) {
           question_paragraph.setText( currentQuestion.paragraph );
           question_paragraph.setVisibility(View.VISIBLE);
       } else question_paragraph.setVisibility(View.GONE);

        questionType = currentQuestion.questionType;

        // Integer and numerical types share one header. Any other type is capitalised and given a
        // suffix, so "single" becomes "Single Correct Type". questionType must be non-empty here,
        // or charAt(0) throws.
        if(questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {

            ques_type.setText("Numerical Answer Type");

        } else {
            ques_type.setText(Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1) + " Correct Type");
        }

       // The bonus tag shows only for "Y", in either case.
       if(currentQuestion.bonus.equalsIgnoreCase("Y")) {
           bonus_que.setVisibility(View.VISIBLE);
       } else bonus_que.setVisibility(View.GONE);

        // Marks are shown with signs added. pvt 4 and nvt 1 give "+4" and "-1", and the number
        // label reads "Q." followed by questionNumber.
        que_plus_mark.setText("+" + currentQuestion.pvt);
        que_minus_mark.setText("-" + currentQuestion.nvt);
        currentQuestionId = currentQuestion.questionId;
        current_que_num.setText("Q." + currentQuestion.questionNumber);


        // Unchecks and disables every radio button so the single-choice review stays read-only,
        // and so the previous question's picks never carry over.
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

        // The same reset for the five checkboxes used by multiple-choice questions.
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

        // Hides every answer tag. The marking below shows a tag only on the options the student
        // picked when the result is right.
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

        // Puts every option row back to the plain white background before this question's right
        // and wrong colours are applied.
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
        // Sets the paragraph again with each doubled backslash collapsed to one, overriding the
        // raw text set above. Text without a doubled backslash is set unchanged.
        if(!this.currentQuestion.paragraph.equalsIgnoreCase("") && this.currentQuestion.paragraph != null){

            if(currentQuestion.paragraph.contains("\\\\")){
                String url = currentQuestion.paragraph;
                url = url.replace("\\\\", "\\");
                question_paragraph.setText(url);
            } else {
                question_paragraph.setText(currentQuestion.paragraph);
            }
        }

        // The solution gets the same backslash collapse as the paragraph, and it is given a wide
        // viewport in both branches.
        if(currentQuestion.solution.contains("\\\\")){
            String url = currentQuestion.solution;
            url = url.replace("\\\\", "\\");
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(url);
        } else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(currentQuestion.solution);
        }

        // "N" gives red "Not Attempted" and "Y" gives green "Attempted". Any other value leaves
        // the previous question's status text and colour in place.
        if(currentQuestion.attempted.equalsIgnoreCase("N")) {
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }

        if(currentQuestion.attempted.equalsIgnoreCase("Y")) {
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.green));
        }

        // Answer marking runs only when option1 is non-null, and only the single and multiple
        // types are marked here. Numeric and subjective questions get no option marking.
        if(currentQuestion.option1 != null) {

           if(questionType.equalsIgnoreCase("single")) {
               // "R" means the given answer was right. Only userAnswer is read in this branch,
               // and its option gets the right background plus the visible answer tag.
               if (currentQuestion.resultCode.equalsIgnoreCase("R")) {


                   if (currentQuestion.userAnswer.equalsIgnoreCase("1")) {

                       radio_btn_1.setChecked(true);
                       layout_radio_1.setBackgroundResource(R.drawable.bg_webview_right);
                       ans_1_option.setVisibility(View.VISIBLE);
                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("2")) {
                       radio_btn_2.setChecked(true);
                       layout_radio_2.setBackgroundResource(R.drawable.bg_webview_right);
                       ans_2_option.setVisibility(View.VISIBLE);
                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("3")) {

                       radio_btn_3.setChecked(true);
                       layout_radio_3.setBackgroundResource(R.drawable.bg_webview_right);
                       ans_3_option.setVisibility(View.VISIBLE);
                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("4")) {
                       radio_btn_4.setChecked(true);
                       layout_radio_4.setBackgroundResource(R.drawable.bg_webview_right);
                       ans_4_option.setVisibility(View.VISIBLE);
                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("5")) {
                       radio_btn_5.setChecked(true);
                       layout_radio_5.setBackgroundResource(R.drawable.bg_webview_right);
                       ans_5_option.setVisibility(View.VISIBLE);
                   }

               } else {   // wrong


                   // For any resultCode other than "R", the student's pick is painted wrong first,
                   // then the correct option is painted right. Because of this order, right wins
                   // when both name the same option. For example, answer 2 with correct 4 leaves
                   // option 2 wrong and option 4 right. An empty answer marks only the correct
                   // option, and no answer tag is shown on this path.
                   if (currentQuestion.userAnswer.equalsIgnoreCase("1")) {

                       radio_btn_1.setChecked(true);
                       layout_radio_1.setBackgroundResource(R.drawable.bg_webview_wrong);

                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("2")) {
                       radio_btn_2.setChecked(true);
                       layout_radio_2.setBackgroundResource(R.drawable.bg_webview_wrong);

                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("3")) {

                       radio_btn_3.setChecked(true);
                       layout_radio_3.setBackgroundResource(R.drawable.bg_webview_wrong);

                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("4")) {
                       radio_btn_4.setChecked(true);
                       layout_radio_4.setBackgroundResource(R.drawable.bg_webview_wrong);

                   }

                   if (currentQuestion.userAnswer.equalsIgnoreCase("5")) {
                       radio_btn_5.setChecked(true);
                       layout_radio_5.setBackgroundResource(R.drawable.bg_webview_wrong);

                   }

                   if (currentQuestion.correctAnswer.equalsIgnoreCase("1")) {

                       radio_btn_1.setChecked(true);
                       layout_radio_1.setBackgroundResource(R.drawable.bg_webview_right);

                   }


                   if (currentQuestion.correctAnswer.equalsIgnoreCase("2")) {
                       radio_btn_2.setChecked(true);
                       layout_radio_2.setBackgroundResource(R.drawable.bg_webview_right);

                   }


                   if (currentQuestion.correctAnswer.equalsIgnoreCase("3")) {

                       radio_btn_3.setChecked(true);
                       layout_radio_3.setBackgroundResource(R.drawable.bg_webview_right);

                   }


                   if (currentQuestion.correctAnswer.equalsIgnoreCase("4")) {
                       radio_btn_4.setChecked(true);
                       layout_radio_4.setBackgroundResource(R.drawable.bg_webview_right);

                   }

                   if (currentQuestion.correctAnswer.equalsIgnoreCase("5")) {
                       radio_btn_5.setChecked(true);
                       layout_radio_5.setBackgroundResource(R.drawable.bg_webview_right);

                   }
               }
           }

           // Multiple choice uses the same two passes as single choice (the student's picks, then
           // the correct set), but over comma lists and checkboxes.
           if(questionType.equalsIgnoreCase("multiple")) {
               if (currentQuestion.resultCode.equalsIgnoreCase("R")) {

                   // userAnswer for multiple choice is a comma list such as "1,3", which splits
                   // into "1" and "3". Tokens must match exactly, so "1, 3" would leave option 3
                   // unmarked because of the space.
                   String optionAns = currentQuestion.userAnswer;
                   // A value with no comma, such as "3", takes the else path, which marks the same
                   // single option the loop would.
                   if (optionAns.contains(",")) {

                       String[] optionAnsSplit = optionAns.split(",");

                       for (int i = 0; i <= optionAnsSplit.length - 1; i++) {
                           if (optionAnsSplit[i].equalsIgnoreCase("1")) {

                               checkbox_1.setChecked(true);
                               layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                               ans_1_multi.setVisibility(View.VISIBLE);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("2")) {
                               checkbox_2.setChecked(true);
                               layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                               ans_2_multi.setVisibility(View.VISIBLE);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("3")) {
                               checkbox_3.setChecked(true);
                               layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                               ans_3_multi.setVisibility(View.VISIBLE);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("4")) {
                               checkbox_4.setChecked(true);
                               layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                               ans_4_multi.setVisibility(View.VISIBLE);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("5")) {
                               checkbox_5.setChecked(true);
                               layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                               ans_5_multi.setVisibility(View.VISIBLE);
                           }

                       }

                   } else {

                       if (optionAns.equalsIgnoreCase("1")) {
                           checkbox_1.setChecked(true);
                           layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                           ans_1_multi.setVisibility(View.VISIBLE);
                       }
                       if (optionAns.equalsIgnoreCase("2")) {
                           checkbox_2.setChecked(true);
                           layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                           ans_2_multi.setVisibility(View.VISIBLE);
                       }
                       if (optionAns.equalsIgnoreCase("3")) {
                           checkbox_3.setChecked(true);
                           layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                           ans_3_multi.setVisibility(View.VISIBLE);
                       }
                       if (optionAns.equalsIgnoreCase("4")) {
                           checkbox_4.setChecked(true);
                           layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                           ans_4_multi.setVisibility(View.VISIBLE);
                       }
                       if (optionAns.equalsIgnoreCase("5")) {
                           checkbox_5.setChecked(true);
                           layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                           ans_5_multi.setVisibility(View.VISIBLE);
                       }

                   }

                   // On a right result, the correct set is painted right again but without tags,
                   // so tags appear only on the options the student picked. For answer "1,3" with
                   // correct "1,3", options 1 and 3 end up right and tagged.
                   String correctAns = currentQuestion.correctAnswer;
                   if (correctAns.contains(",")) {

                       String[] correctAnsSplit = correctAns.split(",");

                       for (int i = 0; i <= correctAnsSplit.length - 1; i++) {
                           if (correctAnsSplit[i].equalsIgnoreCase("1")) {

                               checkbox_1.setChecked(true);
                               layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("2")) {
                               checkbox_2.setChecked(true);
                               layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("3")) {
                               checkbox_3.setChecked(true);
                               layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("4")) {
                               checkbox_4.setChecked(true);
                               layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("5")) {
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


               } else {


                   // On a wrong result the student's picks are painted wrong first, with no tags.
                   String optionAns = currentQuestion.userAnswer;
                   if (optionAns.contains(",")) {

                       String[] optionAnsSplit = optionAns.split(",");

                       for (int i = 0; i <= optionAnsSplit.length - 1; i++) {
                           if (optionAnsSplit[i].equalsIgnoreCase("1")) {

                               checkbox_1.setChecked(true);
                               layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("2")) {
                               checkbox_2.setChecked(true);
                               layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("3")) {
                               checkbox_3.setChecked(true);
                               layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("4")) {
                               checkbox_4.setChecked(true);
                               layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                           }
                           if (optionAnsSplit[i].equalsIgnoreCase("5")) {
                               checkbox_5.setChecked(true);
                               layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                           }
                       }

                   } else {

                       if (optionAns.equalsIgnoreCase("1")) {
                           checkbox_1.setChecked(true);
                           layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                       }
                       if (optionAns.equalsIgnoreCase("2")) {
                           checkbox_2.setChecked(true);
                           layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                       }
                       if (optionAns.equalsIgnoreCase("3")) {
                           checkbox_3.setChecked(true);
                           layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                       }
                       if (optionAns.equalsIgnoreCase("4")) {
                           checkbox_4.setChecked(true);
                           layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                       }
                       if (optionAns.equalsIgnoreCase("5")) {
                           checkbox_5.setChecked(true);
                           layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                       }
                   }
                   // The correct set is painted right after the picks, so overlapping options end
                   // up right. For answer "1,2" with correct "1,3", option 1 is right, 2 is wrong
                   // and 3 is right, and all three are checked.
                   String correctAns = currentQuestion.correctAnswer;
                   if (correctAns.contains(",")) {

                       String[] correctAnsSplit = correctAns.split(",");

                       for (int i = 0; i <= correctAnsSplit.length - 1; i++) {
                           if (correctAnsSplit[i].equalsIgnoreCase("1")) {

                               checkbox_1.setChecked(true);
                               layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("2")) {
                               checkbox_2.setChecked(true);
                               layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("3")) {
                               checkbox_3.setChecked(true);
                               layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("4")) {
                               checkbox_4.setChecked(true);
                               layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);

                           }
                           if (correctAnsSplit[i].equalsIgnoreCase("5")) {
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

       // For numeric types the student's typed answer is shown in the answer box.
       if(questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
           answer_numeric.setText(currentQuestion.userAnswer);
       }


        // Each type branch below sets which answer area is visible and sets the question title
        // with doubled backslashes collapsed. A type matching none of the four branches leaves the
        // previous question's layouts and title on screen.
        if(questionType.equalsIgnoreCase("single")) {

            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if(currentQuestion.questionTitle.contains("\\\\")){
                String url = currentQuestion.questionTitle;
                url = url.replace("\\\\", "\\");
                question_text.setText(url);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }

            // An option whose text is empty or the literal "null" is hidden along with its row. If
            // option5 is "null", only four rows show.
            if (!currentQuestion.option1.equalsIgnoreCase("") && !currentQuestion.option1.equalsIgnoreCase("null")) {
                option_1.setVisibility(View.VISIBLE);
                option_1.setText(currentQuestion.option1);
                layout_radio_1.setVisibility(View.VISIBLE);
            } else {
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            }
            if (!currentQuestion.option2.equalsIgnoreCase("") && !currentQuestion.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(currentQuestion.option2);
                layout_radio_2.setVisibility(View.VISIBLE);
            } else {
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            }
            if (!currentQuestion.option3.equalsIgnoreCase("") && !currentQuestion.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(currentQuestion.option3);
                layout_radio_3.setVisibility(View.VISIBLE);
            } else {
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            }
            if (!currentQuestion.option4.equalsIgnoreCase("") && !currentQuestion.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(currentQuestion.option4);
                layout_radio_4.setVisibility(View.VISIBLE);
            } else {
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            }
            if (!currentQuestion.option5.equalsIgnoreCase("") && !currentQuestion.option5.equalsIgnoreCase("null")) {
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(currentQuestion.option5);
                layout_radio_5.setVisibility(View.VISIBLE);
            } else {
                option_5.setVisibility(View.GONE);
                layout_radio_5.setVisibility(View.GONE);
            }

        }

        // Subjective questions show only the title, with all answer areas hidden.
        if(questionType.equalsIgnoreCase("subjective")) {

            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if(currentQuestion.questionTitle.contains("\\\\")){
                String url = currentQuestion.questionTitle;
                url = url.replace("\\\\", "\\");
                question_text.setText(url);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }
        }

        // Multiple choice shows the checkbox rows, using the same empty-or-"null" rule for each
        // option as single choice.
        if(questionType.equalsIgnoreCase("multiple")) {

            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if(currentQuestion.questionTitle.contains("\\\\")){
                String url = currentQuestion.questionTitle;
                url = url.replace("\\\\", "\\");
                question_text.setText(url);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }


            if (!currentQuestion.option1.equalsIgnoreCase("") && !currentQuestion.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(currentQuestion.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            } else {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }
            if (!currentQuestion.option2.equalsIgnoreCase("") && !currentQuestion.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(currentQuestion.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            } else {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            }
            if (!currentQuestion.option3.equalsIgnoreCase("") && !currentQuestion.option3.equalsIgnoreCase("null")) {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(currentQuestion.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            } else {
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            }
            if (!currentQuestion.option4.equalsIgnoreCase("") && !currentQuestion.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(currentQuestion.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            } else {
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            }
            if (!currentQuestion.option5.equalsIgnoreCase("") && !currentQuestion.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(currentQuestion.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            } else {
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            }

        }

        // Numeric types show only the answer box, which was filled with the student's answer
        // above.
        if(questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {

            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);

            if(currentQuestion.questionTitle.contains("\\\\")){
                String url = currentQuestion.questionTitle;
                url = url.replace("\\\\", "\\");
                question_text.setText(url);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }
        }


       // With "Y" the enabled flag icon is shown and the stored description is kept for the
       // dialog. Otherwise the description is cleared, so one question's report text never
       // prefills another's dialog.
       reportFlag = currentQuestion.reportAnIssue;

       if(reportFlag.equalsIgnoreCase("Y")) {

           report_error.setImageResource(R.drawable.ic_report_flag_enable);
           errorDescription = currentQuestion.reportDescription;

       } else {
           report_error.setImageResource(R.drawable.ic_report_flag_disable);
           errorDescription = "";
       }

        // A new grid adapter over the shared list is attached after every display, so the number
        // grid is rebuilt each time a question is shown.
        QuestionNumberSolutionAdapter questionNumberAdapter = new QuestionNumberSolutionAdapter(this, questions, questionSelectListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);


    }

}
