/*
 * Runs a timed chapter test from a local quiz database. onCreate reads the test id, an "H:M:S"
 * duration, the name and the instruction text from the intent. It then loads the question list,
 * shows the first question and starts a countdown. loadQuestion draws one QuestionItem, restoring
 * its stored answer into the radio buttons, checkboxes or numeric box by type, and refreshes the
 * number grid and the stored counts. Every way of moving (save and next, mark and next, next,
 * previous, tapping a grid number) first checks and writes the shown answer as an AnswerRecord,
 * then moves currentIndex and calls loadQuestion again. Back, the submit button and the last
 * question number open a summary dialog that leads to a confirmation step.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.QuestionSelectListener;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberAITSAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import app.db.QuizDatabase;

import app.network.HorizontalDividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.ChapterOptionTouchListener;
import app.listeners.ChapterTestCountDownTimer;
import app.listeners.ChapterTestOptionDTouchListener;
import app.listeners.ChapterTestOptionTouchListener;
import app.listeners.ChapterTestSubmitListener;
import app.listeners.ChapterTestTouchListener;
import app.listeners.ChapterTestTouchListener2;
import app.listeners.ChapterTestTouchListener3;
import app.listeners.ChapterTestTouchListener4;
import app.listeners.ChapterTestTouchListener5;
import app.listeners.ChapterTestTouchListener6;
import app.listeners.ChapterTestTouchListener7;
import app.listeners.CloseDialogListener;
import app.listeners.DialogDismissListener8;

import model.AnswerRecord;
import model.QuestionItem;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import androidx.appcompat.app.AppCompatActivity;
import db.TextColorHelper;
import util.DateUtils;

public class ChapterTestActivity extends AppCompatActivity {

    // ── Constants & timer ────────────────────────────────────────────────────
    public static final int             CALL_STATE_IDLE = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Created and started once in onCreate with the full test duration, and cancelled in onDestroy
     * so it stops ticking with the activity.
     */
    public CountDownTimer               countDownTimer;

    // ── DB / data ────────────────────────────────────────────────────────────
    public          QuizDatabase        dbHelper;
    /**
     * The question on screen, fetched by id with getQuestion just before each loadQuestion call.
     */
    public QuestionItem                 currentQuestion;
    /**
     * Raw list of QuestionItem for this test, cast on every access. It is re-read from the
     * database on every loadQuestion and on each wrap-around, and its item at currentIndex is
     * marked "current" for the number grid.
     */
    public ArrayList                    questionList;

    // ── Question navigation ──────────────────────────────────────────────────
    public int                          pendingCount;
    public int                          lastCount;
    public String                       timeSpent;
    /**
     * Zero-based position in questionList of the shown question. It is separate from
     * questionNumber, which comes from the item itself; navigation tests questionNumber but steps
     * this index.
     */
    public int                          currentIndex = 0;
    public long                         timerStartMillis = 0L;
    public long                         lastSubmitMillis = 0L;

    // ── Test meta ────────────────────────────────────────────────────────────
    public String                       studentId   = "";
    public String                       testId      = "";
    /**
     * Test length as "H:M:S" from the intent. onCreate splits it on colons, so it must have three
     * integer parts.
     */
    public String                       testTime    = "";
    public String                       testName    = "";
    public int                          hours, minutes, seconds;
    /**
     * Hours folded into minutes. Seconds are kept apart and added back when the timer length is
     * built.
     */
    public int                          totalMinutes;
    /**
     * Question count taken once in onCreate from the first list read. The forward handlers compare
     * questionNumber against it to choose between moving on and opening the submit summary.
     */
    public int                          totalQuestions;

    // ── Answer state ─────────────────────────────────────────────────────────
    public int                          savedCount;
    public int                          reviewCount;
    public int                          skipCount;
    public int                          notVisitedCount;
    /**
     * Single-choice answer as "1" to "5", or empty when none is chosen. loadQuestion sets it from
     * the stored optionValue and clears it on every load.
     */
    public String                       selectedOption  = "";
    /**
     * Comma-joined multiple-choice answer, rebuilt from choiceA to choiceE by each handler just
     * before writing.
     */
    public String                       selectedOptions = "";
    /**
     * Numeric answer text. The handlers set it when the box passes decimalPattern and reread it
     * from the box before writing, so this field mainly feeds the skip or save test.
     */
    public String                       numericAnswer   = "";
    /**
     * One slot per checkbox. Each holds its option number, "1" for choiceA through "5" for
     * choiceE, when that option is chosen, and is empty otherwise.
     */
    public String                       choiceA = "", choiceB = "", choiceC = "", choiceD = "", choiceE = "";

    // ── Question metadata ────────────────────────────────────────────────────
    public String                       questionId   = "";
    /**
     * Compared case-insensitively against "single", "multiple", "integer" and "subjective".
     * loadQuestion turns "numerical" into "integer", which is answered the same way.
     */
    public String                       questionType = "";
    /**
     * Holds "Y" or "N" once loadQuestion has normalised the stored errorType. It is copied into
     * each AnswerRecord as errorType.
     */
    public String                       reportFlag   = "";
    /**
     * Text saved from the report dialog. It is copied into every AnswerRecord written afterwards
     * until reportErrorClick clears it; loadQuestion does not reset it.
     */
    public String                       reportDescription = "";

    public final JSONArray              answerLog   = new JSONArray();

    // ── Misc ─────────────────────────────────────────────────────────────────
    public TelephonyManager             telephonyManager;
    /**
     * Guards the timer start in onCreate, so a second countdown is not built while this is set.
     */
    public boolean                      timerStarted = false;
    public String                       instruction = "";

    // visit status of the currently shown question before it was marked "current"
    public  String                      status = "";
    /**
     * Start of the test as "yyyy-MM-dd HH:mm:ss" local time, taken once in onCreate.
     */
    public  String                      startDateTime = "";
    public  String                      note = "";
    /**
     * Gate for writing an AnswerRecord. It is set true for single and multiple choice, and for
     * numeric input that is blank or matches decimalPattern.
     * loadQuestion sets it true for a subjective question, which has no answer field.
     */
    public  boolean                     answerValid = false;
    /**
     * Parsed from the shown item's questionNumber, so that value must be a decimal integer string.
     * Navigation treats 1 as the first question and totalQuestions as the last.
     */
    public  int                         questionNumber = 1;

    // ── Numeric answer pattern ────────────────────────────────────────────────
    public String                       decimalPattern = "^\\-?[0-9]+(?:\\.[0-9]{1,2})?$";

    /**
     * Shown as the time in the submit summary dialog.
     */
    public String                       elapsedTime = "";
    /**
     * Built in onCreate and handed to every QuestionNumberAITSAdapter, including the one
     * loadQuestion creates on each load.
     */
    public QuestionSelectListener       questionNumberListener;

    // ── Bound widgets ─────────────────────────────────────────────────────────
    @BindView(R.id.answer_numeric)        public EditText      answer_numeric;
    @BindView(R.id.checkbox_1)            public CheckBox      checkbox_1;
    @BindView(R.id.checkbox_2)            public CheckBox      checkbox_2;
    @BindView(R.id.checkbox_3)            public CheckBox      checkbox_3;
    @BindView(R.id.checkbox_4)            public CheckBox      checkbox_4;
    @BindView(R.id.checkbox_5)            public CheckBox      checkbox_5;
    @BindView(R.id.current_que_num)       public TextView      current_que_num;
    @BindView(R.id.layout_1_multi)        public LinearLayout  layout_1_multi;
    @BindView(R.id.layout_2_multi)        public LinearLayout  layout_2_multi;
    @BindView(R.id.layout_3_multi)        public LinearLayout  layout_3_multi;
    @BindView(R.id.layout_4_multi)        public LinearLayout  layout_4_multi;
    @BindView(R.id.layout_5_multi)        public LinearLayout  layout_5_multi;
    @BindView(R.id.layout_multi_choice)   public LinearLayout  layout_multi_choice;
    @BindView(R.id.layout_radio_1)        public LinearLayout  layout_radio_1;
    @BindView(R.id.layout_radio_2)        public LinearLayout  layout_radio_2;
    @BindView(R.id.layout_radio_3)        public LinearLayout  layout_radio_3;
    @BindView(R.id.layout_radio_4)        public LinearLayout  layout_radio_4;
    @BindView(R.id.layout_radio_5)        public LinearLayout  layout_radio_5;
    @BindView(R.id.layout_single_choice)  public LinearLayout  layout_single_choice;
    @BindView(R.id.option_1)              public MathJaxWebView option_1;
    @BindView(R.id.option_1_multi)        public MathJaxWebView option_1_multi;
    @BindView(R.id.option_2)              public MathJaxWebView option_2;
    @BindView(R.id.option_2_multi)        public MathJaxWebView option_2_multi;
    @BindView(R.id.option_3)              public MathJaxWebView option_3;
    @BindView(R.id.option_3_multi)        public MathJaxWebView option_3_multi;
    @BindView(R.id.option_4)              public MathJaxWebView option_4;
    @BindView(R.id.option_4_multi)        public MathJaxWebView option_4_multi;
    @BindView(R.id.option_5)              public MathJaxWebView option_5;
    @BindView(R.id.option_5_multi)        public MathJaxWebView option_5_multi;
    @BindView(R.id.option_a_multi)        public TextView      option_a_multi;
    @BindView(R.id.option_a_txt)          public TextView      option_a_txt;
    @BindView(R.id.option_b_multi)        public TextView      option_b_multi;
    @BindView(R.id.option_b_txt)          public TextView      option_b_txt;
    @BindView(R.id.option_c_multi)        public TextView      option_c_multi;
    @BindView(R.id.option_c_txt)          public TextView      option_c_txt;
    @BindView(R.id.option_d_multi)        public TextView      option_d_multi;
    @BindView(R.id.option_d_txt)          public TextView      option_d_txt;
    @BindView(R.id.option_e_multi)        public TextView      option_e_multi;
    @BindView(R.id.option_e_txt)          public TextView      option_e_txt;
    @BindView(R.id.que_minus_mark)        public TextView      que_minus_mark;
    @BindView(R.id.que_plus_mark)         public TextView      que_plus_mark;
    @BindView(R.id.ques_type)             public TextView      ques_type;
    @BindView(R.id.question_paragraph)    public MathJaxWebView question_paragraph;
    @BindView(R.id.question_side_view)    public RelativeLayout question_side_view;
    @BindView(R.id.question_text)         public MathJaxWebView question_text;
    @BindView(R.id.radio_btn_1)           public RadioButton   radio_btn_1;
    @BindView(R.id.radio_btn_2)           public RadioButton   radio_btn_2;
    @BindView(R.id.radio_btn_3)           public RadioButton   radio_btn_3;
    @BindView(R.id.radio_btn_4)           public RadioButton   radio_btn_4;
    @BindView(R.id.radio_btn_5)           public RadioButton   radio_btn_5;
    @BindView(R.id.recycle_question_layout) public RecyclerView recycle_question_layout;
    @BindView(R.id.report_error)          public ImageView     report_error;
    @BindView(R.id.subject_list_layout)   public LinearLayout  subject_list_layout;
    @BindView(R.id.test_name)             public TextView      test_name;
    @BindView(R.id.test_question_view_dialog) public RelativeLayout test_question_view_dialog;
    @BindView(R.id.test_time)             public TextView      test_time;

    /**
     * Replaced with a new instance on each sendTestStatus call.
     */
    public ApiClient apiClient;

    /**
     * Straight-line distance between two points in pixels, divided by the screen density to give
     * dp. Example: points 30 px apart in x and 40 px apart in y are 50 px apart; at density 2.0
     * that is 25 dp.
     */
    public static float distanceInDp(ChapterTestActivity activity, float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
        return distanceInPx / activity.getResources().getDisplayMetrics().density;
    }

    // ─── User activity log ────────────────────────────────────────────────────

    public final void sendTestStatus(String status) {
        // Sends one activity-log entry carrying the given status. It builds a JSON body of
        // student, page and device fields plus the current time, and posts it to the user-activity
        // URL through a fresh ApiClient.
        apiClient  = new ApiClient(this);

        // Formats the current local time as "yyyy-MM-dd HH:mm:ss" for the date_time field.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateTime = DateUtils.formatNow(dateFormat);

        JSONObject params = new JSONObject();
        try {
            params.put("student_id",    SessionManager.getInstance(this).getUserDetails().studentId);
            // The title is a fixed prefix followed by the dashboard class name, a run of pipe
            // separators, the test name and the test id.
            params.put("title",         "Analyser Submit Test: "+ MainDashboardActivity.className +"  |  |  | "+testName+" | "+testId);
            params.put("page_name",     "Analyser Submit Test Screen");
            params.put("page_link",     ApiUrls.analyzerSyllabusUrl);
            params.put("referral_page", "Analyser Test Question Screen");
            // The ip_address field carries App.androidId, not a network address read here.
            params.put("ip_address",    App.androidId);
            // The user agent is pipe-joined: "android", then the SDK version, the device brand and
            // the model.
            params.put("user_agent",    "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time",     currentDateTime);
            params.put("status",        status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, params) ;
    }

    // ─── Load question onto screen ────────────────────────────────────────────

    public final void loadQuestion(QuestionItem qB) {

        // Draws qB and rebuilds the per-question state. Callers must set currentIndex to qB's
        // position first, because the visit status and the "current" mark are taken from
        // questionList at that index. The paragraph, the title and the five option strings are
        // read without null checks, and parseInt needs a numeric questionNumber.
        questionNumber  = Integer.parseInt(qB.questionNumber);
        questionList    = dbHelper.getTestQuestions(testId);
        reportFlag      = qB.errorType;

        // All option rows and letter badges return to the unselected look first, so no highlight
        // carries over from the previous question. The restore step below then re-highlights only
        // the stored answer.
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
        TextColorHelper.setTextColor(this, R.color.black, option_a_txt);
        option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_b_txt);
        option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_c_txt);
        option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_d_txt);
        option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_e_txt);
        option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_a_multi);
        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_b_multi);
        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_c_multi);
        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_d_multi);
        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_e_multi);
        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        // The box is cleared before the restore step; a numeric question refills it from
        // optionValue below. answerValid starts false, so a type that none of the handlers check
        // writes nothing.
        answer_numeric.setText("");
        answerValid = false;
        // A null or "N" errorType shows the flag off and is stored as "N". Any other value, such
        // as "Y", is stored as "Y" with the flag on.
        if (reportFlag == null) {
            reportFlag = "N";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        }else if(reportFlag.equalsIgnoreCase("N")) {
            reportFlag = "N";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        }else {
            reportFlag = "Y";
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
        }

        // An empty paragraph hides the passage view. Otherwise the passage is shown above the
        // question.
        if(!qB.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(qB.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        }else{
            question_paragraph.setVisibility(View.GONE);
        }
        questionType = qB.questionType;
        // A "numerical" question is answered in the numeric box, the same as "integer", so from
        // here on it goes by that type.
        if(questionType.equalsIgnoreCase("numerical")) {
            questionType = "integer";
        }
        questionId   = qB.questionId;
        // Marks show as signed text. Example: pvt 4 and nvt 1 give "+4" and "-1".
        String postiveMark = "+"+qB.pvt;
        que_plus_mark.setText(postiveMark);
        String negativeMark = "-"+qB.nvt;
        que_minus_mark.setText(negativeMark);
        // Label only. By now "numerical" reads "integer" too, and either shows the
        // numeric input further down.
        if(questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        }else{
            // Other types get a label with only the first letter capitalised. "single" becomes
            // "SINGLE", then 'S' plus "ingle" gives "Single Correct Type"; "multiple" gives
            // "Multiple Correct Type". The type must not be empty here, since charAt(0) is read.
            String qType = questionType.toUpperCase();
            qType = Character.toUpperCase(qType.charAt(0)) + questionType.substring(1);
            qType = qType + " Correct Type";
            ques_type.setText(qType);
        }
        // The heading uses the item's own number, e.g. "Q.7", not its list position.
        String questionNo = "Q."+qB.questionNumber;
        current_que_num.setText(questionNo);
        // All ten selection controls are unchecked before the restore step, because the same radio
        // buttons and checkboxes are reused for every question.
        radio_btn_1.setChecked(false);
        radio_btn_2.setChecked(false);
        radio_btn_3.setChecked(false);
        radio_btn_4.setChecked(false);
        radio_btn_5.setChecked(false);
        checkbox_1.setChecked(false);
        checkbox_2.setChecked(false);
        checkbox_3.setChecked(false);
        checkbox_4.setChecked(false);
        checkbox_5.setChecked(false);
        // The answer fields are refilled only from qB.optionValue. Choices made on the previous
        // question and not yet written are dropped here.
        selectedOption  = "";
        selectedOptions = "";
        numericAnswer   = "";
        choiceA = ""; choiceB = ""; choiceC = ""; choiceD = ""; choiceE = "";
        // A null optionValue leaves the question blank. For a single-choice question, only a value
        // equal to one of "1" to "5" lights up its row, darkens its letter badge and sets
        // selectedOption.
        if(qB.optionValue != null){
            if(questionType.equalsIgnoreCase("single")){
                if(qB.optionValue.equalsIgnoreCase("1") ){
                    radio_btn_1.setChecked(true);
                    layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_a_txt);
                    option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedOption = "1";
                }
                if(qB.optionValue.equalsIgnoreCase("2")){
                    radio_btn_2.setChecked(true);
                    layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_b_txt);
                    option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedOption = "2";
                }
                if(qB.optionValue.equalsIgnoreCase("3")){
                    radio_btn_3.setChecked(true);
                    layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_c_txt);
                    option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedOption = "3";
                }
                if(qB.optionValue.equalsIgnoreCase("4")){
                    radio_btn_4.setChecked(true);
                    layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_d_txt);
                    option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedOption = "4";
                }
                if(qB.optionValue.equalsIgnoreCase("5")){
                    radio_btn_5.setChecked(true);
                    layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_e_txt);
                    option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedOption = "5";
                }
            }
            if(questionType.equalsIgnoreCase("multiple")){
                String ansO = qB.optionValue;
                // A stored multiple answer is comma-joined. Example: "1,3" splits into "1" and
                // "3", which checks boxes 1 and 3 and sets choiceA and choiceC. A lone value like
                // "2" takes the else branch with the same effect per option, and parts outside "1"
                // to "5" change nothing.
                if(ansO.contains(",")){
                    String temp[] = ansO.split(",");
                    for (int ii = 0; ii < temp.length ; ii++){
                        if(temp[ii].equalsIgnoreCase("1") ){
                            checkbox_1.setChecked(true);
                            choiceA = "1";
                            TextColorHelper.setTextColor(this, R.color.white, option_a_multi);
                            option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if(temp[ii].equalsIgnoreCase("2") ){
                            checkbox_2.setChecked(true);
                            choiceB = "2";
                            TextColorHelper.setTextColor(this, R.color.white, option_b_multi);
                            option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if(temp[ii].equalsIgnoreCase("3") ){
                            checkbox_3.setChecked(true);
                            choiceC = "3";
                            TextColorHelper.setTextColor(this, R.color.white, option_c_multi);
                            option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if(temp[ii].equalsIgnoreCase("4") ){
                            checkbox_4.setChecked(true);
                            choiceD = "4";
                            TextColorHelper.setTextColor(this, R.color.white, option_d_multi);
                            option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if(temp[ii].equalsIgnoreCase("5") ) {
                            checkbox_5.setChecked(true);
                            choiceE = "5";
                            TextColorHelper.setTextColor(this, R.color.white, option_e_multi);
                            option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                    }
                }else {
                    if(ansO.equalsIgnoreCase("1") ){
                        checkbox_1.setChecked(true);
                        choiceA = "1";
                        TextColorHelper.setTextColor(this, R.color.white, option_a_multi);
                        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if(ansO.equalsIgnoreCase("2") ){
                        checkbox_2.setChecked(true);
                        choiceB = "2";
                        TextColorHelper.setTextColor(this, R.color.white, option_b_multi);
                        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if(ansO.equalsIgnoreCase("3") ){
                        checkbox_3.setChecked(true);
                        choiceC = "3";
                        TextColorHelper.setTextColor(this, R.color.white, option_c_multi);
                        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if(ansO.equalsIgnoreCase("4") ){
                        checkbox_4.setChecked(true);
                        choiceD = "4";
                        TextColorHelper.setTextColor(this, R.color.white, option_d_multi);
                        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if(ansO.equalsIgnoreCase("5") ) {
                        checkbox_5.setChecked(true);
                        choiceE = "5";
                        TextColorHelper.setTextColor(this, R.color.white, option_e_multi);
                        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                }
            }
            // "integer" (and "numerical", turned into it above) restores into the numeric box.
            if(questionType.equalsIgnoreCase(("integer"))){
                // Restore previously saved numeric answer
                answer_numeric.setText(qB.optionValue);
            }
        }
        // Each type shows one answer area: single shows the radio block, multiple shows the
        // checkbox block, integer shows the numeric box, and subjective shows none of them.
        if(questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            // Two backslashes in a row in the title collapse to one before the text is rendered.
            // Each of the four types repeats this step.
            if (qB.questionTitle.contains("\\\\")) {
                String orgText = qB.questionTitle.replace("\\\\", "\\");
                question_text.setText(orgText);
            }else {
                question_text.setText(qB.questionTitle);
            }

            // An option that is empty or holds the literal text "null" hides its view and its row.
            // Example: a question with four options shows four rows.
            if(qB.option1.equalsIgnoreCase("") || qB.option1.equalsIgnoreCase("null")){
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            }else {
                option_1.setVisibility(View.VISIBLE);
                layout_radio_1.setVisibility(View.VISIBLE);
                option_1.setText(qB.option1);
            }
            if(qB.option2.equalsIgnoreCase("") || qB.option2.equalsIgnoreCase("null")){
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            }else {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(qB.option2);
                layout_radio_2.setVisibility(View.VISIBLE);
            }
            if(qB.option3.equalsIgnoreCase("") || qB.option3.equalsIgnoreCase("null")){
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            }else {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(qB.option3);
                layout_radio_3.setVisibility(View.VISIBLE);
            }
            if(qB.option4.equalsIgnoreCase("") || qB.option4.equalsIgnoreCase("null")){
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            }else {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(qB.option4);
                layout_radio_4.setVisibility(View.VISIBLE);
            }
            if(qB.option5.equalsIgnoreCase("") || qB.option5.equalsIgnoreCase("null")){
                option_5.setVisibility(View.GONE);
                layout_radio_5.setVisibility(View.GONE);
            }else {
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(qB.option5);
                layout_radio_5.setVisibility(View.VISIBLE);
            }
        }
        if(questionType.equalsIgnoreCase("subjective")) {
            // With no answer field there is nothing to check: the handlers store it with no
            // answer and move on.
            answerValid = true;
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (qB.questionTitle.contains("\\\\")) {
                String orgText = qB.questionTitle.replace("\\\\", "\\");
                question_text.setText(orgText);
            }else {
                question_text.setText(qB.questionTitle);
            }
        }
        if(questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);
            if (qB.questionTitle.contains("\\\\")) {
                String orgText = qB.questionTitle.replace("\\\\", "\\");
                question_text.setText(orgText);
            }else {
                question_text.setText(qB.questionTitle);
            }

            // Checkbox rows use the same rule as the radio rows: an empty or "null" option hides
            // its row.
            if(qB.option1.equalsIgnoreCase("") || qB.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }else {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(qB.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            }
            if(qB.option2.equalsIgnoreCase("") || qB.option2.equalsIgnoreCase("null")){
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            }else {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(qB.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            }
            if(qB.option3.equalsIgnoreCase("") || qB.option3.equalsIgnoreCase("null")){
                checkbox_3.setVisibility(View.GONE);
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            }else {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(qB.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            }
            if(qB.option4.equalsIgnoreCase("") || qB.option4.equalsIgnoreCase("null")){
                checkbox_4.setVisibility(View.GONE);
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            }else {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(qB.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            }
            if(qB.option5.equalsIgnoreCase("") || qB.option5.equalsIgnoreCase("null")){
                checkbox_5.setVisibility(View.GONE);
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            }else {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(qB.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            }
        }
        if(questionType.equalsIgnoreCase("integer")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if (qB.questionTitle.contains("\\\\")) {
                String orgText = qB.questionTitle.replace("\\\\", "\\");
                question_text.setText(orgText);
            }else {
                question_text.setText(qB.questionTitle);
            }
        }

        // The item's earlier visit status is kept in status for the next nextQue or previousQue
        // write. The item is then marked "current" in the freshly read list, so the grid shows
        // which number is open.
        status = ((QuestionItem) questionList.get(currentIndex)).answerType;
        ((QuestionItem) questionList.get(currentIndex)).answerType = "current";
        // A new grid adapter is set on each load so it shows the updated list. During the first
        // load from onCreate the listener field is still null.
        QuestionNumberAITSAdapter questionNumberAdapter = new QuestionNumberAITSAdapter(this, questionList, questionNumberListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);
        // Counts come from stored answers, and whatever is not saved, reviewed or skipped counts
        // as not visited. Example: 20 questions with 5 saved, 3 review and 2 skip leave 10.
        savedCount      = dbHelper.countAnswersByType("save",   testId, "test");
        reviewCount     = dbHelper.countAnswersByType("review", testId, "test");
        skipCount       = dbHelper.countAnswersByType("skip",   testId, "test");
        notVisitedCount = questionList.size() - (savedCount + reviewCount + skipCount);
    }

    // ─── Report dialog ────────────────────────────────────────────────────────

    public final void showReportDialog() {
        // Opens a dialog that asks for an issue description. Saving with text flips reportFlag and
        // keeps the description for later AnswerRecord writes; cancel only closes the dialog.
        Dialog dialog = new Dialog(ChapterTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its layout is set. The view lookups come after both, so they
        // find the report layout's views.
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button save = (Button) dialog.findViewById(R.id.save_description);
        EditText featureInp = (EditText) dialog.findViewById(R.id.error_description);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        // Cancel uses DismissOnClickListener to close the dialog without touching the flag or the
        // description.
        cancel.setOnClickListener(new DismissOnClickListener(dialog));

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description is overwritten even when the text is empty. Empty text keeps the
                // dialog open with an error on the field. Any text toggles the flag: "Y" goes to
                // "N" with no toast, while null or any other value goes to "Y" with a success
                // toast.
                reportDescription = featureInp.getText().toString();
                if(!reportDescription.equalsIgnoreCase("")){
                    if(reportFlag == null){
                        Toast.makeText(ChapterTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    }else if(reportFlag.equalsIgnoreCase("Y")){
                        reportFlag = "N";
                        report_error.setImageResource(R.drawable.ic_report_flag_disable);
                    }else{
                        Toast.makeText(ChapterTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    }
                    dialog.dismiss();
                }else{
                    featureInp.setError("Please write description");
                }
            }
        });
    }

    // ─── Submit summary dialog ────────────────────────────────────────────────

    public final void showSubmitSummary(){
        // Shows the elapsed time and five counts read fresh from the database: saved, skipped,
        // review with an answer, review without one, and not visited. Resume closes it. Submit
        // closes it and opens a confirmation dialog whose save button is handled by
        // ChapterTestSubmitListener.
        final Dialog dialog = new Dialog(ChapterTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_test_summary);
        // The width is set to full screen on a copy of the window attributes. The copy is applied
        // just after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width  = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);

        Button resume_test      = (Button) dialog.findViewById(R.id.resume_test);
        Button submit_test      = (Button) dialog.findViewById(R.id.submit_test);
        TextView time_submit    = (TextView) dialog.findViewById(R.id.time_submit);
        TextView total_answered = (TextView) dialog.findViewById(R.id.total_answered);
        TextView notanswered    = (TextView) dialog.findViewById(R.id.total_not_answered);
        TextView total_not_visit =  (TextView) dialog.findViewById(R.id.total_not_visit);
        TextView total_mark_later =  (TextView) dialog.findViewById(R.id.total_mark_later);
        TextView total_mark_answer = (TextView) dialog.findViewById(R.id.total_mark_answer);
        time_submit.setText(elapsedTime);
        // The total is read fresh from the database rather than taken from totalQuestions.
        int totalCount = dbHelper.getTestQuestions(testId).size();

        savedCount      = dbHelper.countAnswersByType("save",   testId, "test");
        // Review is split in two here: countReviewUnanswered fills the mark-later count and
        // countReviewAnswered the marked-with-answer count, so four counts are subtracted.
        // Example: 20 questions with 6 saved, 2 review without an answer, 3 skip and 4 review with
        // one leave 5 not visited.
        reviewCount     = dbHelper.countReviewUnanswered(testId, "test");
        skipCount       = dbHelper.countAnswersByType("skip",   testId, "test");
        int attemptedCount = dbHelper.countReviewAnswered(testId, "test");
        notVisitedCount = totalCount - (savedCount + reviewCount + skipCount + attemptedCount);

        // Each count is turned into a string by adding it to an empty string. A bare int passed to
        // setText would be taken as a resource id.
        total_answered.setText(""+savedCount);
        notanswered.setText(""+skipCount);
        total_mark_answer.setText(""+attemptedCount);
        total_mark_later.setText(""+reviewCount);
        total_not_visit.setText(""+notVisitedCount);

        // Resume only closes the summary, leaving the current question and the timer as they were.
        resume_test.setOnClickListener(new ResumeTestClickListener(dialog));
        submit_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The summary closes before the confirmation opens, so only one of the two dialogs
                // is on screen.
                dialog.dismiss();
                final Dialog submitDialog = new Dialog(ChapterTestActivity.this);
                submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                submitDialog.setContentView(R.layout.dialog_test_submit_confirmation);
                submitDialog.show();
                final EditText comfirmation = (EditText) submitDialog.findViewById(R.id.ans_confirmation);
                final Button save_ans = (Button) submitDialog.findViewById(R.id.save_ans);
                Button cancel = (Button) submitDialog.findViewById(R.id.cancel);
                // The save button's listener gets this activity and the confirmation text field.
                // Cancel is wired to DialogDismissListener8 with the confirmation dialog.
                save_ans.setOnClickListener(new ChapterTestSubmitListener(ChapterTestActivity.this, comfirmation));
                cancel.setOnClickListener(new DialogDismissListener8(submitDialog));
            }
        });
    }

    // ─── Click handlers ───────────────────────────────────────────────────────

    @OnClick
    public void closeQuesView(View view){
        // Hides the full question-list overlay that onCLickQuestionPaper opens.
        test_question_view_dialog.setVisibility(View.GONE);
    }

    /**
     * Hides the side panel holding the number grid; showSideView opens it again.
     */
    @OnClick
    public void closeSideView(View view){
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Writes the shown question with answerType "review" whatever was chosen, then moves forward
     * as saveAndNext does. A numeric entry that fails decimalPattern gets an error, and nothing is
     * written or moved.
     */
    @OnClick
    public void markAndNext(View view){
        // Cleared so that the multiple-choice join below starts from empty instead of appending to
        // the last result.
        selectedOptions = "";
        // Numeric check: a blank box passes and is written as an empty answer, while any text must
        // match decimalPattern. Example: "3.5" passes, and "3.555" fails with an error and
        // answerValid false.
        if(questionType.equalsIgnoreCase("integer")) {
            if(answer_numeric.getText().toString().equals("")){
                answerValid = true;
            }else{
                if(answer_numeric.getText().toString().matches(decimalPattern)){
                    numericAnswer =  answer_numeric.getText().toString();
                    answerValid = true;
                }else{
                    answer_numeric.setError("Enter only two digit after decimal");
                    answerValid = false;
                }
            }
        }
        if(questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            // Joins the chosen slots in option order with commas. Example: choiceA "1", choiceC
            // "3" and choiceE "5" give "1,3,5"; no choice gives an empty string.
            if(!choiceA.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceA;
                }else{
                    selectedOptions = selectedOptions+","+choiceA;
                }
            }
            if(!choiceB.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceB;
                }else{
                    selectedOptions = selectedOptions+","+choiceB;
                }
            }
            if(!choiceC.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceC;
                }else{
                    selectedOptions = selectedOptions+","+choiceC;
                }
            }
            if(!choiceD.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceD;
                }else{
                    selectedOptions = selectedOptions+","+choiceD;
                }
            }
            if(!choiceE.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceE;
                }else{
                    selectedOptions = selectedOptions+","+choiceE;
                }
            }
        }
        if(questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }
        // Only a type that passed its check gets a record. Single and multiple always pass here,
        // and loadQuestion passes subjective.
        if(answerValid) {
            AnswerRecord record = new AnswerRecord();
            record.questionId = questionId;
            record.questionType = questionType;
            record.testId = testId;
            if(questionType.equalsIgnoreCase("single")){
                record.optionValue = selectedOption;
                answerValid = true;
            }
            if(questionType.equalsIgnoreCase("multiple")){
                record.optionValue = selectedOptions;
            }
            // The numeric value is reread from the box, so a blank box writes an empty
            // optionValue.
            if(questionType.equalsIgnoreCase("integer")){
                numericAnswer = answer_numeric.getText().toString();
                record.optionValue = numericAnswer;
            }

            record.answerType = "review";

            // Every record written here gets time "00:00:00" and type "test", and carries the
            // current report flag and description.
            record.idealTime = "00:00:00";
            record.type = "test";
            record.errorType = reportFlag;
            record.errorDescription = reportDescription;
            dbHelper.insertAnswer(record);

            // Forward move: while questionNumber is below totalQuestions it steps to the next
            // index, or wraps to index 0 with a reloaded list when already on the last index. When
            // questionNumber equals totalQuestions it opens the submit summary. Example: with 10
            // questions, index 4 showing Q.5 moves to index 5, and Q.10 opens the summary.
            if(questionNumber < totalQuestions) {
                if (currentIndex < questionList.size() - 1) {
                    currentIndex = currentIndex + 1;
                    String id = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId = Integer.parseInt(id);
                    int testIdInt = Integer.parseInt(testId);
                    // The next question is fetched by its id and by testId, both parsed as
                    // integers, so both must be numeric strings.
                    currentQuestion = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                } else {
                    // At the last index the position goes back to 0 and the list is read again
                    // before the first question is fetched.
                    currentIndex = 0;
                    questionList = dbHelper.getTestQuestions(testId);
                    String id = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId = Integer.parseInt(id);
                    int testIdInt = Integer.parseInt(testId);
                    currentQuestion = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                }
            }else if(questionNumber ==  totalQuestions){
                showSubmitSummary();
            }
        }
    }

    /**
     * Checks and writes the shown question, then moves forward as saveAndNext does. Here
     * answerType follows the visit status captured by loadQuestion, not the answer alone.
     */
    @OnClick
    public void nextQue(View view){
        selectedOptions = "";
        // Same numeric check as markAndNext: blank passes, and text must match decimalPattern.
        if(questionType.equalsIgnoreCase("integer")) {
            if(answer_numeric.getText().toString().equals("")){
                answerValid = true;
            }else{
                if(answer_numeric.getText().toString().matches(decimalPattern)){
                    numericAnswer =  answer_numeric.getText().toString();
                    answerValid = true;
                }else{
                    answer_numeric.setError("Enter only two digit after decimal");
                    answerValid = false;
                }
            }
        }
        if(questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            if(!choiceA.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceA;
                }else{
                    selectedOptions = selectedOptions+","+choiceA;
                }
            }
            if(!choiceB.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceB;
                }else{
                    selectedOptions = selectedOptions+","+choiceB;
                }
            }
            if(!choiceC.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceC;
                }else{
                    selectedOptions = selectedOptions+","+choiceC;
                }
            }
            if(!choiceD.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceD;
                }else{
                    selectedOptions = selectedOptions+","+choiceD;
                }
            }
            if(!choiceE.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceE;
                }else{
                    selectedOptions = selectedOptions+","+choiceE;
                }
            }
        }
        if(questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }

        if(answerValid) {
            AnswerRecord record = new AnswerRecord();
            record.questionId = questionId;
            record.questionType = questionType;
            record.testId = testId;
            if(questionType.equalsIgnoreCase("single")){
                record.optionValue = selectedOption;
                answerValid = true;
            }
            if(questionType.equalsIgnoreCase("multiple")){
                record.optionValue = selectedOptions;
            }
            if(questionType.equalsIgnoreCase("integer")){
                numericAnswer = answer_numeric.getText().toString();
                record.optionValue = numericAnswer;
            }
            // A null status writes "skip" if every answer field is empty and "save" otherwise.
            // "save" and "review" keep their value, and any other status, "skip" included, writes
            // "skip". Example: a question marked for review stays "review" when passed with next.
            if(status == null){
                if(numericAnswer.equalsIgnoreCase("") && selectedOptions.equalsIgnoreCase("") && selectedOption.equalsIgnoreCase("")){
                    record.answerType = "skip";
                }else {
                    record.answerType = "save";
                }
            }else if(status.equalsIgnoreCase("save")) {
                record.answerType = "save";
            }else if(status.equalsIgnoreCase("review")){
                record.answerType = "review";
            }else{
                record.answerType = "skip";
            }
            record.idealTime = "00:00:00";
            record.type = "test";
            record.errorType = reportFlag;
            record.errorDescription = reportDescription;
            dbHelper.insertAnswer(record);

            if(questionNumber < totalQuestions) {
                if (currentIndex < questionList.size() - 1) {
                    currentIndex = currentIndex + 1;
                    String id = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId = Integer.parseInt(id);
                    int testIdInt = Integer.parseInt(testId);
                    currentQuestion = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                } else {
                    currentIndex = 0;
                    questionList = dbHelper.getTestQuestions(testId);
                    String id = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId = Integer.parseInt(id);
                    int testIdInt = Integer.parseInt(testId);
                    currentQuestion = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                }
            }else if(questionNumber ==  totalQuestions){
                showSubmitSummary();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back opens the submit summary. super is not called, so the activity stays open.
        showSubmitSummary();
    }

    @OnClick
    public void onCLickQuestionPaper(View view){
        // Shows the full question-list overlay and hides the side panel, filling a vertical list
        // with all of this test's questions read from the database.
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view_question_list);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChapterTestActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerDecoration(this));
        ArrayList arrayList;
        arrayList = dbHelper.getTestQuestions(testId);
        TestQuestionAdapter questionAdapter = new TestQuestionAdapter(this, arrayList);
        recyclerView.setAdapter(questionAdapter);
    }

    // ─── Activity entry point ─────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_test_layout);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //Flag to keep screen on
        // Binding must come before any bound widget is used, which starts a few lines below.
        ButterKnife.bind(this);
        dbHelper = new QuizDatabase(this);
        dbHelper.getWritableDatabase();
        dbHelper.getReadableDatabase();

        questionList            = new ArrayList();
        // All four extras are read as strings. test_id and testTime must be present, because
        // testTime is split at once and testId is parsed as an integer further down.
        testId                  = getIntent().getStringExtra("test_id");
        testTime                = getIntent().getStringExtra("testTime");
        testName                = getIntent().getStringExtra("testName");
        instruction             = getIntent().getStringExtra("instruction");
        // Example: "01:30:15" gives hours 1, minutes 30 and seconds 15, so totalMinutes is 90.
        String[] separated_time = testTime.split(":"); //split the time by ':'
        hours                   = Integer.parseInt(separated_time[0]); //first element is hour
        minutes                 = Integer.parseInt(separated_time[1]); //second element is minutes
        seconds                 = Integer.parseInt(separated_time[2]); //third element is seconds
        totalMinutes            = (60 * hours) + minutes;

        // Student id comes from the stored session, the same source sendTestStatus uses.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;

        // The number grid shows five question numbers per row.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));

        test_name.setText(testName);
        subject_list_layout.setVisibility(View.GONE);

        // Every web view that renders question, option or passage markup gets JavaScript turned on
        // and on-screen zoom controls turned off.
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

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDateTime               = DateUtils.formatNow(dateFormat);

        // The list must hold at least one question, since index 0 is read right away.
        // totalQuestions is fixed from this first read.
        questionList    = dbHelper.getTestQuestions(testId);
        totalQuestions  = questionList.size();
        // Get question
        String id           = ((QuestionItem) questionList.get(currentIndex)).questionId;
        int phraseId        = Integer.parseInt(id);
        int testIdInt       = Integer.parseInt(testId);
        currentQuestion     = dbHelper.getQuestion(phraseId, testIdInt, "test");

        // load question
        loadQuestion(currentQuestion);
        // Runs when a grid number is tapped. It writes the answer of the question still on screen,
        // then jumps to the tapped position. A numeric entry that fails decimalPattern gets an
        // error and is not written, but the jump still happens.
        questionNumberListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {
                // current keeps the index of the question being left; currentIndex moves only
                // after the write.
                int current = currentIndex;
                if(questionType.equalsIgnoreCase("integer")) {
                    if(answer_numeric.getText().toString().equals("")){
                        answerValid = true;
                    }else{
                        if(answer_numeric.getText().toString().matches(decimalPattern)){
                            numericAnswer =  answer_numeric.getText().toString();
                            answerValid = true;
                        }else{
                            answer_numeric.setError("Enter only two digit after decimal");
                            answerValid = false;
                        }
                    }
                }
                // The type and id of the question being left are read again from the database
                // rather than taken from the fields. "numerical" maps to "integer" as it does in
                // loadQuestion.
                String id       = ((QuestionItem) questionList.get(current)).questionId;
                int phraseId    = Integer.parseInt(id);
                currentQuestion = dbHelper.getQuestion(phraseId, Integer.parseInt(testId), "test");
                questionType    = currentQuestion.questionType;
                if(questionType.equalsIgnoreCase("numerical")) {
                    questionType = "integer";
                }
                questionId      = currentQuestion.questionId;
                if(questionType.equalsIgnoreCase("single")){
                    answerValid = true;
                }
                if(questionType.equalsIgnoreCase("multiple")){
                    answerValid = true;
                    selectedOptions = "";
                    if(!choiceA.equalsIgnoreCase("")){
                        if(selectedOptions.equalsIgnoreCase("")){
                            selectedOptions = choiceA;
                        }else{
                            selectedOptions = selectedOptions+","+choiceA;
                        }
                    }
                    if(!choiceB.equalsIgnoreCase("")){
                        if(selectedOptions.equalsIgnoreCase("")){
                            selectedOptions = choiceB;
                        }else{
                            selectedOptions = selectedOptions+","+choiceB;
                        }
                    }
                    if(!choiceC.equalsIgnoreCase("")){
                        if(selectedOptions.equalsIgnoreCase("")){
                            selectedOptions = choiceC;
                        }else{
                            selectedOptions = selectedOptions+","+choiceC;
                        }
                    }
                    if(!choiceD.equalsIgnoreCase("")){
                        if(selectedOptions.equalsIgnoreCase("")){
                            selectedOptions = choiceD;
                        }else{
                            selectedOptions = selectedOptions+","+choiceD;
                        }
                    }
                    if(!choiceE.equalsIgnoreCase("")){
                        if(selectedOptions.equalsIgnoreCase("")){
                            selectedOptions = choiceE;
                        }else{
                            selectedOptions = selectedOptions+","+choiceE;
                        }
                    }
                }
                if (answerValid) {
                    AnswerRecord record = new AnswerRecord();
                    record.questionId = questionId;
                    record.questionType = questionType;
                    record.testId = testId;

                    // Here answerType depends only on the answer: if all three answer fields are
                    // empty it writes "skip", otherwise "save", whatever the earlier visit status
                    // was.
                    if (numericAnswer.equalsIgnoreCase("") && selectedOptions.equalsIgnoreCase("") && selectedOption.equalsIgnoreCase("")) {
                        record.answerType = "skip";
                    } else {
                        record.answerType = "save";
                    }
                    if (questionType.equalsIgnoreCase("single")) {
                        record.optionValue = selectedOption;
                    }
                    if (questionType.equalsIgnoreCase("multiple")) {
                        record.optionValue = selectedOptions;
                    }
                    // As in the buttons, the numeric value written is reread from the box.
                    if (questionType.equalsIgnoreCase("integer")) {
                        numericAnswer = answer_numeric.getText().toString();
                        record.optionValue = numericAnswer;
                    }
                    record.idealTime = "00:00:00";
                    record.type = "test";
                    record.errorType = reportFlag;
                    record.errorDescription = reportDescription;
                    dbHelper.insertAnswer(record);
                }

                // The tapped position indexes the same questionList the grid adapter was built on.
                // currentIndex is set before loadQuestion, which reads the status at that index.
                String id_2       = ((QuestionItem) questionList.get(position)).questionId;
                int phraseId_2    = Integer.parseInt(id_2);
                currentQuestion = dbHelper.getQuestion(phraseId_2, Integer.parseInt(testId), "test");
                currentIndex = position;

                // The side panel holding the grid closes once the jump is made.
                question_side_view.setVisibility(View.GONE);
                loadQuestion(currentQuestion);
            }
        };
        // The first loadQuestion above ran before this listener existed, so the grid adapter is
        // set again here with the listener attached.
        QuestionNumberAITSAdapter qnAdapter = new QuestionNumberAITSAdapter(this, questionList, questionNumberListener);
        recycle_question_layout.setAdapter(qnAdapter);

        if(!timerStarted) {
            timerStarted = true;
            // Duration in milliseconds is whole minutes times 60000 plus seconds times 1000.
            // Example: 90 minutes and 15 seconds give 5,415,000 ms.
            long millisInput = 60000L * totalMinutes + 1000L * seconds;

            countDownTimer =  new ChapterTestCountDownTimer(this, millisInput);
            countDownTimer.start();
        }

        // Each of the ten option web views gets its own touch-listener class built with this
        // activity. Options 1 to 5 are the single-choice views, and the _multi views sit in the
        // checkbox list.
        option_1.setOnTouchListener(new ChapterTestTouchListener3(this));
        option_2.setOnTouchListener(new ChapterOptionTouchListener(this));
        option_3.setOnTouchListener(new ChapterTestTouchListener4(this));
        option_4.setOnTouchListener(new ChapterTestOptionTouchListener(this));
        option_5.setOnTouchListener(new ChapterTestTouchListener5(this));
        option_1_multi.setOnTouchListener(new ChapterTestTouchListener6(this));
        option_2_multi.setOnTouchListener(new ChapterTestTouchListener7(this));
        option_3_multi.setOnTouchListener(new ChapterTestTouchListener(this));
        option_4_multi.setOnTouchListener(new ChapterTestOptionDTouchListener(this));
        option_5_multi.setOnTouchListener(new ChapterTestTouchListener2(this));

        telephonyManager            = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        final PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // call states are observed but not acted on
                switch(state){
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        break;
                }
            }
        };
        telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override public final void onDestroy()  {
        // Cancelling stops the countdown's callbacks from running after the activity is destroyed.
        // A null check covers the case where the timer was never built.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
    @Override public final void onPause()    { super.onPause();    }
    @Override public final void onRestart()  { super.onRestart();  }
    @Override public final void onResume()   { super.onResume();   }
    @Override public final void onStart()    { super.onStart();    }
    @Override public final void onStop()     { super.onStop();     }

    /**
     * Checks and writes the shown question as nextQue does, with answerType taken from the
     * captured visit status, then steps back. At questionNumber 1 the record is still written but
     * the view stays. At index 0 with a higher questionNumber it wraps to the last index.
     */
    @OnClick
    public void previousQue(View view){
        selectedOptions = "";
        if(questionType.equalsIgnoreCase("integer")) {
            if(answer_numeric.getText().toString().equals("")){
                answerValid = true;
            }else{
                if(answer_numeric.getText().toString().matches(decimalPattern)){
                    numericAnswer =  answer_numeric.getText().toString();
                    answerValid = true;
                }else{
                    answer_numeric.setError("Enter only two digit after decimal");
                    answerValid = false;
                }
            }
        }
        if(questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            if(!choiceA.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceA;
                }else{
                    selectedOptions = selectedOptions+","+choiceA;
                }
            }
            if(!choiceB.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceB;
                }else{
                    selectedOptions = selectedOptions+","+choiceB;
                }
            }
            if(!choiceC.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceC;
                }else{
                    selectedOptions = selectedOptions+","+choiceC;
                }
            }
            if(!choiceD.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceD;
                }else{
                    selectedOptions = selectedOptions+","+choiceD;
                }
            }
            if(!choiceE.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceE;
                }else{
                    selectedOptions = selectedOptions+","+choiceE;
                }
            }
        }
        if(questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }
        if(answerValid) {
            AnswerRecord record   = new AnswerRecord();
            record.questionId   = questionId;
            record.questionType = questionType;
            record.testId       = testId;
            if(questionType.equalsIgnoreCase("single")){
                record.optionValue = selectedOption;
                answerValid = true;
            }
            if(questionType.equalsIgnoreCase("multiple")){
                record.optionValue = selectedOptions;
            }
            if(questionType.equalsIgnoreCase("integer")){
                numericAnswer = answer_numeric.getText().toString();
                record.optionValue = numericAnswer;
            }
            if(status == null){
                if(numericAnswer.equalsIgnoreCase("") && selectedOptions.equalsIgnoreCase("") && selectedOption.equalsIgnoreCase("")){
                    record.answerType = "skip";
                }else {
                    record.answerType = "save";
                }
            }else if(status.equalsIgnoreCase("save")) {
                record.answerType = "save";
            }else if(status.equalsIgnoreCase("review")){
                record.answerType = "review";
            }else{
                record.answerType = "skip";
            }
            record.idealTime = "00:00:00";
            record.type = "test";
            record.errorType = reportFlag;
            record.errorDescription = reportDescription;
            dbHelper.insertAnswer(record);

            if (questionNumber > 1) {
                // Going back from index 0 reloads the list and moves to the last index. Example:
                // 10 questions give index 9.
                if(currentIndex>0){
                    currentIndex        = currentIndex - 1;
                    String id           = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId        = Integer.parseInt(id);
                    int testIdInt       = Integer.parseInt(testId);
                    currentQuestion     = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                }else{
                    questionList        = dbHelper.getTestQuestions(testId);
                    currentIndex        = questionList.size()-1;
                    String id           = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId        = Integer.parseInt(id);
                    int testIdInt       = Integer.parseInt(testId);
                    currentQuestion     = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                }
            }
        }
    }

    @OnClick
    public void reportErrorClick(View view){
        // When the flag is "Y", a tap clears it to "N" and drops the description without a dialog.
        // A null or any other value opens the report dialog, where saving with text sets it to
        // "Y".
        if(reportFlag == null){
            showReportDialog();
        }else if(reportFlag.equalsIgnoreCase("Y")){
            reportFlag = "N";
            reportDescription = "";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        }else{
            showReportDialog();
        }
    }

    @OnClick
    public void resetAnswer(View view){
        // Clears all selection controls, highlights and in-memory answer fields for the shown
        // question. Nothing is written to the database here; the cleared values are stored by the
        // next navigation handler.
        radio_btn_1.setChecked(false);
        radio_btn_2.setChecked(false);
        radio_btn_3.setChecked(false);
        radio_btn_4.setChecked(false);
        radio_btn_5.setChecked(false);
        checkbox_1.setChecked(false);
        checkbox_2.setChecked(false);
        checkbox_3.setChecked(false);
        checkbox_4.setChecked(false);
        checkbox_5.setChecked(false);
        TextColorHelper.setTextColor(this, R.color.black, option_a_txt);
        option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_b_txt);
        option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_c_txt);
        option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_d_txt);
        option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_e_txt);
        option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_a_multi);
        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_b_multi);
        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_c_multi);
        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_d_multi);
        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        TextColorHelper.setTextColor(this, R.color.black, option_e_multi);
        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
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
        selectedOption  = "";
        selectedOptions = "";
        numericAnswer   = "";
        choiceA = ""; choiceB = ""; choiceC = ""; choiceD = ""; choiceE = "";
    }

    /**
     * Writes the shown question, then moves forward: to the next index, back to index 0 with a
     * reloaded list from the last index, or to the submit summary once questionNumber reaches
     * totalQuestions.
     */
    @OnClick
    public void saveAndNext(View view){
        selectedOptions = "";
        if(questionType.equalsIgnoreCase("integer")) {
            if(answer_numeric.getText().toString().equals("")){
                answerValid = true;
            }else{
                if(answer_numeric.getText().toString().matches(decimalPattern)){
                    numericAnswer =  answer_numeric.getText().toString();
                    answerValid = true;
                }else{
                    answer_numeric.setError("Enter only two digit after decimal");
                    answerValid = false;
                }
            }
        }
        // Single choice always passes. selectedOption is written as it is, empty when no option is
        // chosen.
        if(questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }
        if(questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            if(!choiceA.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceA;
                }else{
                    selectedOptions = selectedOptions+","+choiceA;
                }
            }
            if(!choiceB.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceB;
                }else{
                    selectedOptions = selectedOptions+","+choiceB;
                }
            }
            if(!choiceC.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceC;
                }else{
                    selectedOptions = selectedOptions+","+choiceC;
                }
            }
            if(!choiceD.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceD;
                }else{
                    selectedOptions = selectedOptions+","+choiceD;
                }
            }
            if(!choiceE.equalsIgnoreCase("")){
                if(selectedOptions.equalsIgnoreCase("")){
                    selectedOptions = choiceE;
                }else{
                    selectedOptions = selectedOptions+","+choiceE;
                }
            }
        }
        if(answerValid) {
            AnswerRecord record = new AnswerRecord();
            // answerType is "skip" when all three answer fields are empty and "save" otherwise.
            // loadQuestion clears them all, so, for example, a single-choice question with
            // selectedOption "2" writes "save", and a multiple-choice question with no boxes
            // chosen writes "skip".
            if(numericAnswer.equalsIgnoreCase("") && selectedOptions.equalsIgnoreCase("") && selectedOption.equalsIgnoreCase("")){
                record.answerType = "skip";
            }else {
                record.answerType = "save";
            }
            record.questionId = questionId;
            record.questionType = questionType;
            record.testId = testId;
            if(questionType.equalsIgnoreCase("single")){
                record.optionValue = selectedOption;
            }
            if(questionType.equalsIgnoreCase("multiple")){
                record.optionValue = selectedOptions;
            }
            if(questionType.equalsIgnoreCase("integer")){
                numericAnswer = answer_numeric.getText().toString();
                record.optionValue = numericAnswer;
            }
            record.idealTime = "00:00:00";
            record.type = "test";
            record.errorType = reportFlag;
            record.errorDescription = reportDescription;
            dbHelper.insertAnswer(record);
            // The same forward rule as markAndNext: next index, wrap to 0, or the summary at the
            // last question number.
            if (questionNumber < totalQuestions) {
                if (currentIndex < questionList.size() - 1) {
                    currentIndex = currentIndex + 1;
                    String id = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId = Integer.parseInt(id);
                    int testIdInt = Integer.parseInt(testId);
                    currentQuestion = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                } else {
                    currentIndex = 0;
                    questionList = dbHelper.getTestQuestions(testId);
                    String id = ((QuestionItem) questionList.get(currentIndex)).questionId;
                    int phraseId = Integer.parseInt(id);
                    int testIdInt = Integer.parseInt(testId);
                    currentQuestion = dbHelper.getQuestion(phraseId, testIdInt, "test");
                    loadQuestion(currentQuestion);
                }
            } else if (questionNumber == totalQuestions) {
                showSubmitSummary();
            }
        }
    }

    @OnClick
    public void showSideView(View view){
        // Opens the side panel with the number grid; closeSideView and a grid tap hide it.
        question_side_view.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void showTestInsctrucion(View view){
        // Opens a dialog that shows the instruction text from the intent. Its close icon is wired
        // to CloseDialogListener with this dialog.
        Dialog dialog = new Dialog(ChapterTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_test_instruction);
        dialog.show();
        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        MathJaxWebView insctruction_test = (MathJaxWebView) dialog.findViewById(R.id.insctruction_test);
        insctruction_test.setText(instruction);
        close_dialog.setOnClickListener(new CloseDialogListener(dialog));
    }

    @OnClick
    public void submitTest(View view){
        // Opens the same summary dialog as Back and as the forward handlers at the last question
        // number.
        showSubmitSummary();
    }
}
