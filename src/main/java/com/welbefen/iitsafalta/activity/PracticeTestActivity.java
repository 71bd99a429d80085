/*
 * Runs one timed test screen. onCreate reads the test id, duration, name and instructions from the
 * intent, loads the subjects and the first subject's questions from QuizDatabase, shows the first
 * question and starts a single PracticeTestTimer for the whole duration. Every question change
 * goes through showQuestion, which reloads the subject's question list, resets all option widgets
 * and answer fields, and restores the stored answer. Save-and-next, mark-and-next and a tap in the
 * question grid first build an AnswerRecord from those fields and store it with saveAnswer, then
 * move on, crossing into the next subject when the current list ends. Submission goes through
 * showSubmitSummary, whose confirm button hands this activity to PracticeTestSubmitListener.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.QuestionSelectListener;
import callbacks.SubjectSelectListener;
import app.db.QuizDatabase;
import app.listeners.DialogDismissListener10;
import app.listeners.OptionTouchListener;
import app.listeners.PracticeClearClickListener;
import app.listeners.PracticeOptionTouchListener;
import app.listeners.PracticeTestOption3TouchListener;
import app.listeners.PracticeTestOptionCTouchListener;
import app.listeners.PracticeTestOptionDTouchListener;
import app.listeners.PracticeTestOptionTouchListener;
import app.listeners.PracticeTestSubmitListener;
import app.listeners.PracticeTestTimer;
import app.listeners.PracticeTestTouchListener;
import app.listeners.PracticeTestTouchListener2;
import app.listeners.PracticeTouchListener;
import app.listeners.PracticeTouchListener2;
import app.network.HorizontalDividerDecoration;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserSubjectListAdapter;
import com.welbefen.iitsafalta.adapter.QuestionNumberAITSAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;
import model.AnswerRecord;
import model.QuestionItem;
import model.TestSubject;

/**
 * Test-taking screen for one test. Questions, options and stored answers live in the local quiz
 * database under the "series" key, and are shown one subject at a time with a single countdown for
 * the whole test. Moving between subjects relies on questionNumber running from 1 to totalQuestions
 * across the subjects in subject order.
 */
public class PracticeTestActivity extends AppCompatActivity {


    /**
     * Shows the test name passed in the intent; set once in onCreate.
     */
    @BindView(R.id.test_name)
    public TextView test_name;

    @BindView(R.id.test_time)
    public TextView test_time;

    /**
     * Label for the shown question's type, set by showQuestion; for example a "single" question
     * reads "Single Correct Type", and an integer or numerical one reads "Numerical Answer Type".
     */
    @BindView(R.id.ques_type)
    public TextView ques_type;

    /**
     * The five option_N_multi web views render the option texts of a multiple question, each
     * paired with checkbox_N and layout_N_multi; showQuestion hides any whose option text is empty
     * or the literal string "null".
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
     * Checkboxes of a multiple question; showQuestion ticks them from the stored comma-separated
     * value, and resetAnswer and showQuestion untick all five before anything is restored.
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
     * The five option_N web views render the options of a single question next to radio_btn_N
     * inside layout_radio_N; onCreate gives each of them, and each multi option, its own touch
     * listener class.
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
     * Letter badges of the multiple-question options; a selected option gets white text on the
     * dark gray background, and showQuestion and resetAnswer set all five back to black on light
     * gray.
     */
    @BindView(R.id.option_a_multi)
    public TextView option_a_multi;

    @BindView(R.id.option_b_multi)
    public TextView option_b_multi;

    @BindView(R.id.option_c_multi)
    public TextView option_c_multi;

    @BindView(R.id.option_d_multi)
    public TextView option_d_multi;

    @BindView(R.id.option_e_multi)
    public TextView option_e_multi;


    /**
     * Radio buttons of a single question; showQuestion checks at most one, the one whose number
     * equals the stored optionValue.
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
     * Letter badges of the single-question options, styled the same way as option_a_multi to
     * option_e_multi.
     */
    @BindView(R.id.option_a_txt)
    public TextView option_a_txt;

    @BindView(R.id.option_b_txt)
    public TextView option_b_txt;

    @BindView(R.id.option_c_txt)
    public TextView option_c_txt;

    @BindView(R.id.option_d_txt)
    public TextView option_d_txt;

    @BindView(R.id.option_e_txt)
    public TextView option_e_txt;

    /**
     * Grid of question numbers for the current subject, five per row; showQuestion gives it a
     * fresh adapter on every call, built with questionNumberListener, so it follows the reloaded
     * list.
     */
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;


    /**
     * Renders the question title; showQuestion replaces each pair of backslashes in the title with
     * a single one before setting it.
     */
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;

    /**
     * Shown only when the question's paragraph text is not empty.
     */
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;


    /**
     * Horizontal subject tabs; its adapter is rebuilt whenever next, previous or a save path
     * crosses into another subject.
     */
    @BindView(R.id.recycle_test_subject)
    public RecyclerView recycle_test_subject;

    /**
     * Overlay listing every question of the test, opened by onCLickQuestionPaper and hidden by
     * closeQuesView.
     */
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;

    /**
     * Names the current subject in the side panel; written when the subject changes through a tab
     * tap or a crossing.
     */
    @BindView(R.id.subject_name_side_view)
    public TextView subject_name_side_view;

    /**
     * Report flag icon; it shows the enabled image when reportFlag is "Y" and the disabled image
     * when it is "N".
     */
    @BindView(R.id.report_error)
    public ImageView report_error;

    /**
     * Side panel holding the question grid; the menu button opens it, and a tap on a grid number
     * hides it again after the jump.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;

    /**
     * For a single question only this layout is visible; showQuestion hides both choice layouts
     * for integer and subjective questions.
     */
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;

    /**
     * For a multiple question only this layout is visible, alongside hidden layout_single_choice
     * and answer_numeric.
     */
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;

    /**
     * Shows "+" followed by the question's pvt value, for example "+4"; que_minus_mark shows "-"
     * followed by nvt.
     */
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;

    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;

    /**
     * Answer box for integer and numerical questions; its text must match numericPattern before a
     * save path stores it, and an empty box is allowed.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;

    /**
     * Shows "Q." followed by the question's test-wide number, for example "Q.12".
     */
    @BindView(R.id.current_que_num)
    public TextView current_que_num;


    /**
     * Row backgrounds of the single options; a selected row gets bg_webview_selected and every
     * other row button_white_1.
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
     * Row backgrounds of the multiple options, switched the same way as layout_radio_1 to
     * layout_radio_5.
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




    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    @OnClick(R.id.close_side_view)
    public void closeSideView(View view) {
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Opening the panel does not rebuild the grid; showQuestion already keeps its adapter in step
     * with the shown question.
     */
    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {
        question_side_view.setVisibility(View.VISIBLE);
    }


    /**
     * Clears the choice on screen and in the answer fields but writes nothing to the database; a
     * stored answer remains until a save path stores the now empty fields, which saveAndNext
     * records as "skip".
     */
    @OnClick(R.id.reset_que)
    public void resetAnswer(View view) {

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


        option_a_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_b_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_c_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_d_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_e_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);


        option_a_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_b_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_c_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_d_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_e_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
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


        // The save paths read these fields, not the widgets, so clearing only the widgets would
        // still store the old choice; singleAnswer, for example, would keep its "3".
        singleAnswer = "";
        multipleAnswers = "";
        numericAnswer = "";
        checkedOption1 = "";
        checkedOption2 = "";
        checkedOption3 = "";
        checkedOption4 = "";
        checkedOption5 = "";

        answer_numeric.setText("");

    }


    /**
     * The answer on screen is not stored first; only the save paths and a grid tap write answers.
     */
    @OnClick(R.id.submit_test)
    public void submitTest(View view) {
        showSubmitSummary();
    }

    /**
     * The instructions text comes from the "instruction" intent extra and is shown in a
     * MathJaxWebView inside a dialog without a title bar.
     */
    @OnClick(R.id.test_instruction)
    public void showTestInsctrucion(View view) {

        final Dialog dialog = new Dialog(PracticeTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_test_instruction);
        dialog.show();

        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        MathJaxWebView insctruction_test = (MathJaxWebView) dialog.findViewById(R.id.insctruction_test);

        insctruction_test.setText(instructions);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    public long elapsedMillis = 0, lastTickMillis = 0;
    public int timerMinutes;
    public int timerSeconds;
    public String timerText;
    public String instructions = "";


    /**
     * Position of the shown question inside questionList, which holds only the current subject's
     * questions; the test-wide number is kept in currentQuestionNumber.
     */
    public int questionIndex = 0;
    /**
     * Nothing in this class assigns subjectName, sectionName or languageName; they only go into
     * the title built by postSubmitStatus.
     */
    public String subjectName = "";
    public String topicName = "";
    public String studentId = "";

    public String courseName = "";

    public String sectionName = "";

    public String sectionId = "";

    public String languageName = "";
    public String medium = "";

    /**
     * Test id from the intent; it must be an integer string, because every question lookup passes
     * Integer.parseInt(testId).
     */
    public String testId = "";
    /**
     * Duration as "HH:mm:ss"; onCreate splits it on colons and needs three integer parts, so
     * "01:30:00" means one hour and thirty minutes.
     */
    public String testTime = "";
    public String testName = "";

    /**
     * Answer of the shown question as the save paths will store it: showQuestion sets singleAnswer
     * to "1" to "5", each checkedOptionN holds its own digit when ticked and "" otherwise,
     * multipleAnswers is rebuilt from them on save, and numericAnswer takes the box text only
     * after it passes numericPattern.
     */
    public String singleAnswer = "";
    public String multipleAnswers = "";
    public String numericAnswer = "";
    public String checkedOption1 = "";
    public String checkedOption2 = "";
    public String checkedOption3 = "";
    public String checkedOption4 = "";
    public String checkedOption5 = "";
    /**
     * Id and type of the shown question, copied into each AnswerRecord; questionType already has
     * "numerical" mapped to "integer", so later checks only test for "integer".
     */
    public String questionId = "";
    public String questionType = "";

    /**
     * Printed as is in the submit summary's time field.
     */
    public String submitTime = "";
    /**
     * Stamped once in onCreate in local time as "yyyy-MM-dd HH:mm:ss".
     */
    public String startTime = "";
    public String endTime = "";

    public JSONArray answersArray = new JSONArray();


    /**
     * Parts of testTime: totalMinutes = hours * 60 + minutes, so "01:30:15" gives 90 minutes and
     * 15 seconds, and the timer gets 90 * 60000 + 15 * 1000 = 5,415,000 ms.
     */
    public int hours;
    public int minutes;
    public int seconds;
    public int totalMinutes;
    /**
     * Scratch values of PracticeTestSubmitListener: the duration's hours and minutes, and the time
     * spent it sends as "HH:mm:ss".
     */
    public int pendingSubmitCount, durationMinutes;
    public String selectedOption = "";

    /**
     * Set once, just before the countdown starts in onCreate; the summary's resume button and the
     * confirmation's cancel button are enabled only while it is true.
     */
    public boolean timerStarted = false;
    /**
     * Local quiz database; every query here passes the "series" key with testId, and question
     * lookups also pass the subject and the integer question id.
     */
    public QuizDatabase dbHelper;
    /**
     * Questions of the current subject; showQuestion reloads it on every call and each subject
     * change replaces it, and questionIndex indexes into it.
     */
    public List<QuestionItem> questionList;

    /**
     * Subjects of the test as getSubjects returns them; subjectNames mirrors subjectList index for
     * index, and next and previous walk subjects in this order.
     */
    public ArrayList<TestSubject> subjectList;
    public ArrayList<String> subjectNames = new ArrayList<>();
    /**
     * Holds the subjectName of the current TestSubject, which is the value every database query
     * uses as the subject key.
     */
    public String currentSubjectId = "";
    public String currentQuestionId = "";
    public QuestionItem currentQuestion;
    /**
     * Test-wide number of the shown question, parsed by showQuestion; next and the save paths
     * cross into another subject only while it is below totalQuestions, and open the summary once
     * it equals totalQuestions.
     */
    public int currentQuestionNumber = 1;
    /**
     * Question count of the whole test, read once in onCreate.
     */
    public int totalQuestions;
    /**
     * Index of the current subject in subjectList; crossings read index plus or minus one first
     * and change this field afterwards.
     */
    public int currentSubjectIndex = 0;
    /**
     * Error flag of the shown question, normalised by showQuestion to "Y" or "N"; it is stored
     * with the answer as errorType.
     */
    public String reportFlag = "";
    public SubjectSelectListener subjectSelectListener;
    public QuestionSelectListener questionNumberListener;
    /**
     * Counts for the current subject, recomputed by showQuestion; notVisitedCount is what remains
     * of the subject's questions. showSubmitSummary overwrites savedCount, reviewCount,
     * skippedCount and notVisitedCount with whole-test counts.
     */
    public int savedCount;
    public int reviewCount;
    public int skippedCount;
    public int notVisitedCount;

    public ApiClient submitApi;


    /**
     * Order matters here: views are bound before any use, the intent extras are read before the
     * duration is parsed, subjects load before the first question, and questionNumberListener is
     * created before the grid adapter that receives it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_test_layout);
        // Keeps the screen awake for as long as the test is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(PracticeTestActivity.this);

            // Created up front so answeredList is not null before getIntegerAnswers first replaces
            // it.
            answeredList = new ArrayList<>();
            dbHelper = new QuizDatabase(this);
            // Opening the database here makes SQLiteOpenHelper create or upgrade it on entry,
            // before the first query below.
            dbHelper.getWritableDatabase();
            dbHelper.getReadableDatabase();

            // All four extras are expected: a missing testTime fails at split, and a test_id that
            // is not an integer string fails at the first Integer.parseInt.
            testId = getIntent().getStringExtra("test_id");
            testTime = getIntent().getStringExtra("testTime");
            testName = getIntent().getStringExtra("testName");
            instructions = getIntent().getStringExtra("instruction");

            // For "02:05:30" this gives hours 2, minutes 5 and seconds 30, so totalMinutes is 125.
            String[] timeStr = testTime.split(":");

            hours = Integer.parseInt(timeStr[0]);
            minutes = Integer.parseInt(timeStr[1]);
            seconds = Integer.parseInt(timeStr[2]);

            totalMinutes = (hours * 60 + minutes);

            // Student id of the logged-in user from the session.
            studentId = SessionManager.getInstance(this).getUserDetails().studentId;

            recycle_question_layout.setLayoutManager(new GridLayoutManager(PracticeTestActivity.this, 5));

            test_name.setText(testName);
            // JavaScript is enabled on every MathJaxWebView on this screen, the question,
            // paragraph and all ten option views, and zoom controls are hidden on each.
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


            // The start is recorded as local time as soon as the screen is created.
            Calendar c1 = Calendar.getInstance();
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            startTime = df1.format(c1.getTime());

            // Called by the subject tabs with the tapped index; it starts the chosen subject at
            // its first question without storing the answer on screen.
            subjectSelectListener = new SubjectSelectListener() {
                @Override
                public void onSubjectSelected(int subjectIndex) {
                    questionIndex = 0;
                    currentSubjectIndex = subjectIndex;
                    currentSubjectId = subjectList.get(subjectIndex).subjectName;
                    subject_name_side_view.setText(subjectNames.get(subjectIndex).toString());
                    // get(0) below needs the chosen subject to have at least one question.
                    questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                    currentQuestionId = questionList.get(questionIndex).questionId;
                    currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                    showQuestion(currentQuestion);
                }
            };

            // totalQuestions covers the whole test, while questionList and the counts below cover
            // only the first subject.
            totalQuestions = dbHelper.countQuestions(testId, "series");
            subjectList = dbHelper.getSubjects(testId, "series");
            // The test opens on subject 0, so getSubjects must return at least one subject.
            currentSubjectId = subjectList.get(0).subjectName;

            for (int i = 0; i < subjectList.size(); i++) {
                subjectNames.add(subjectList.get(i).subjectName);
            }


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycle_test_subject.setLayoutManager(linearLayoutManager);
            // The tab adapter receives subjectSelectListener, so a tap on a tab calls back into
            // the listener above.
            AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
            recycle_test_subject.setAdapter(subjectAdapter);


            questionList = new ArrayList<>();

            recycle_question_layout.setLayoutManager(new GridLayoutManager(PracticeTestActivity.this, 5));

            // questionList now holds the first subject's questions, and questionIndex is still 0.
            questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");

            // showQuestion recomputes these same per-subject counts right after, from the same
            // queries.
            savedCount = dbHelper.countAnswersBySubject("save", testId, currentSubjectId, "series");
            reviewCount = dbHelper.countAnswersBySubject("review", testId, currentSubjectId, "series");
            skippedCount = dbHelper.countAnswersBySubject("skip", testId, currentSubjectId, "series");

            // Example: a subject of 10 questions with 3 saved, 1 marked for review and 2 skipped
            // leaves 4 not visited.
            notVisitedCount = questionList.size() - (savedCount + reviewCount + skippedCount);

            // The first question of the first subject is shown at start.
            currentQuestionId = questionList.get(questionIndex).questionId;

            currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
            showQuestion(currentQuestion);


            // Tapping a question number first stores the answer of the question on screen, then
            // shows the tapped one. The jump happens even when nothing is stored, for example
            // after an invalid numeric entry.
            questionNumberListener = new QuestionSelectListener() {
                @Override
                public void onQuestionSelected(final int position) {

                    // Index of the question being left; it is read before questionIndex is moved
                    // to position, so the answer is stored under that question.
                    int oldQuestionIndex = questionIndex;

                    // Same numeric check as the save paths: "12.5" and "-3.25" pass, "3.255" fails
                    // and sets an error on the box, and an empty box passes and leads to a "skip"
                    // record.
                    if (questionType.equalsIgnoreCase("integer")) {

                        if (!answer_numeric.getText().toString().equals("")) {
                            if (answer_numeric.getText().toString().matches(numericPattern)) {
                                numericAnswer = answer_numeric.getText().toString();
                                canSave = true;
                            } else {
                                answer_numeric.setError("Enter only two digit after decimal");
                                canSave = false;
                            }
                        } else {
                            canSave = true;
                        }
                    }

                    // store the answer of the question being left before jumping
                    String questionID = questionList.get(oldQuestionIndex).questionId;
                    // Re-reads the question being left and repeats the numerical-to-integer
                    // mapping from showQuestion, so questionId and questionType describe that
                    // question.
                    currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                    questionType = currentQuestion.questionType;
                    if (questionType.equalsIgnoreCase("numerical")) {
                        questionType = "integer";
                    }
                    questionId = currentQuestion.questionId;


                    // A single answer needs no check, since singleAnswer is either empty or one
                    // option number.
                    if (questionType.equalsIgnoreCase("single")) {
                        canSave = true;
                    }

                    // multipleAnswers is cleared first, so chosen options are appended once, in
                    // order 1..5; for example, 2, 3 and 5 give "2,3,5".
                    if (questionType.equalsIgnoreCase("multiple")) {
                        canSave = true;
                        multipleAnswers = "";
                        if (!checkedOption1.equalsIgnoreCase("")) {
                            if (multipleAnswers.equalsIgnoreCase("")) {
                                multipleAnswers = checkedOption1;
                            } else {
                                multipleAnswers = multipleAnswers + "," + checkedOption1;
                            }
                        }

                        if (!checkedOption2.equalsIgnoreCase("")) {
                            if (multipleAnswers.equalsIgnoreCase("")) {
                                multipleAnswers = checkedOption2;
                            } else {
                                multipleAnswers = multipleAnswers + "," + checkedOption2;
                            }
                        }

                        if (!checkedOption3.equalsIgnoreCase("")) {
                            if (multipleAnswers.equalsIgnoreCase("")) {
                                multipleAnswers = checkedOption3;
                            } else {
                                multipleAnswers = multipleAnswers + "," + checkedOption3;
                            }
                        }

                        if (!checkedOption4.equalsIgnoreCase("")) {
                            if (multipleAnswers.equalsIgnoreCase("")) {
                                multipleAnswers = checkedOption4;
                            } else {
                                multipleAnswers = multipleAnswers + "," + checkedOption4;
                            }
                        }

                        if (!checkedOption5.equalsIgnoreCase("")) {
                            if (multipleAnswers.equalsIgnoreCase("")) {
                                multipleAnswers = checkedOption5;
                            } else {
                                multipleAnswers = multipleAnswers + "," + checkedOption5;
                            }
                        }

                    }

                    // For the types handled here canSave is false only after numeric text failed
                    // the pattern; then nothing is stored, but the jump below still happens.
                    if (canSave) {

                        AnswerRecord answerRecord = new AnswerRecord();
                        answerRecord.questionId = questionId;
                        answerRecord.questionType = questionType;
                        answerRecord.testId = testId;

                        // An answer counts as given when any of the three fields is non-empty; for
                        // example a multiple question with nothing ticked stores "skip".
                        if (numericAnswer.equalsIgnoreCase("") && multipleAnswers.equalsIgnoreCase("") && singleAnswer.equalsIgnoreCase("")) {
                            answerRecord.answerType = "skip";
                        } else {
                            answerRecord.answerType = "save";
                        }

                        if (questionType.equalsIgnoreCase("single")) {
                            answerRecord.optionValue = singleAnswer;
                        }

                        if (questionType.equalsIgnoreCase("multiple")) {
                            answerRecord.optionValue = multipleAnswers;
                        }


                        if (questionType.equalsIgnoreCase("integer")) {
                            // The stored value is the box text itself, which at this point is
                            // empty or has passed the pattern.
                            answerRecord.optionValue = answer_numeric.getText().toString();
                            numericAnswer = answer_numeric.getText().toString();
                        }

                        // Every record stored from this screen carries idealTime "00:00:00" and
                        // type "test".
                        answerRecord.idealTime = "00:00:00";
                        answerRecord.type = "test";
                        // The report flag and description go with the stored answer; there is no
                        // separate report write.
                        answerRecord.errorType = reportFlag;
                        answerRecord.errorDescription = reportDescription;

                        // A non-empty numeric answer is checked against the subject's stored
                        // integer answers: once five or more exist, it is stored only when this
                        // question is already one of them, and otherwise the limit dialog is
                        // shown.
                        if (questionType.equalsIgnoreCase("integer")) {

                            final Dialog dialog4 = new Dialog(PracticeTestActivity.this);
                            dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);

                            if (!numericAnswer.equalsIgnoreCase("")) {
                                answeredList = dbHelper.getIntegerAnswers(testId, "series", currentSubjectId);
                                if (answeredList.size() >= 5) {
                                    for (int i = 0; i < answeredList.size(); i++) {
                                        if (questionId.equals(answeredList.get(i).questionId)) {
                                            dbHelper.saveAnswer(answerRecord, "series");
                                            dialog4.dismiss();
                                            break;
                                        } else {
                                            dialog4.show();
                                            dialog4.setCancelable(false);
                                            dialog4.setContentView(R.layout.dialog_alert_integet_qus_limit);
                                            Button option_5 = (Button) dialog4.findViewById(R.id.ok);
                                            option_5.setOnClickListener(new PracticeClearClickListener(PracticeTestActivity.this,
                                                    dialog4));
                                        }
                                    }
                                } else {
                                    // Below five stored integer answers, a new one is stored
                                    // without a check.
                                    dbHelper.saveAnswer(answerRecord, "series");
                                }
                            } else {
                                // An empty numeric answer bypasses the limit and is stored as
                                // "skip".
                                dbHelper.saveAnswer(answerRecord, "series");
                            }

                        } else {
                            // Single, multiple and subjective answers have no limit and are stored
                            // directly.
                            dbHelper.saveAnswer(answerRecord, "series");
                        }
                    }

                    // position is an index into the current subject's questionList, as the grid
                    // adapter was built from that list, not a test-wide question number.
                    currentQuestionId = questionList.get(position).questionId;

                    currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                    // questionIndex must match the question shown before showQuestion runs,
                    // because showQuestion marks that entry in the grid as "current".
                    questionIndex = position;
                    question_side_view.setVisibility(View.GONE);
                    showQuestion(currentQuestion);


                }
            };

            // The grid starts with the first subject's list; showQuestion replaces this adapter on
            // every later call.
            QuestionNumberAITSAdapter questionNumberAdapter = new QuestionNumberAITSAdapter(PracticeTestActivity.this, questionList, questionNumberListener);
            recycle_question_layout.setAdapter(questionNumberAdapter);

            // Guarded by timerStarted, so the countdown starts only once even if this code is
            // reached again.
            if (!timerStarted) {
                timerStarted = true;
                // Whole minutes and the leftover seconds are turned into milliseconds for the
                // timer; 125 minutes and 30 seconds give 7,530,000 ms.
                long questTimeMils = (totalMinutes * 60 * 1000) + (seconds * 1000);
                // The started timer is kept so onDestroy can cancel it.
                countDownTimer = (new PracticeTestTimer(PracticeTestActivity.this, questTimeMils)).start();
            }

            // Each option view gets its own listener class, constructed with this activity.
            option_1.setOnTouchListener(new PracticeTestTouchListener(PracticeTestActivity.this));
            option_2.setOnTouchListener(new PracticeTestTouchListener2(PracticeTestActivity.this));
            option_3.setOnTouchListener(new PracticeTestOption3TouchListener(PracticeTestActivity.this));
            option_4.setOnTouchListener(new PracticeTouchListener2(PracticeTestActivity.this));
            option_5.setOnTouchListener(new PracticeOptionTouchListener(PracticeTestActivity.this));

            option_1_multi.setOnTouchListener(new PracticeTouchListener(PracticeTestActivity.this));
            option_2_multi.setOnTouchListener(new OptionTouchListener(PracticeTestActivity.this));
            option_3_multi.setOnTouchListener(new PracticeTestOptionCTouchListener(PracticeTestActivity.this));
            option_4_multi.setOnTouchListener(new PracticeTestOptionDTouchListener(PracticeTestActivity.this));
            option_5_multi.setOnTouchListener(new PracticeTestOptionTouchListener(PracticeTestActivity.this));

            // A call-state listener is registered for as long as the process runs, but its
            // callback is empty.
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            PhoneStateListener phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    // call state changes are observed but do not affect the running test
                }
            };
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);


        }

    /**
     * Set once in onCreate and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    public static final int PHONE_STATE_IDLE = TelephonyManager.CALL_STATE_IDLE;
    public TelephonyManager telephonyManager;
    /**
     * Optional minus sign, one or more digits, then optionally a dot and one or two digits: "7",
     * "-3.25" and "0.5" match, while "3.255", "+2" and ".5" do not.
     */
    public String numericPattern = "^\\-?[0-9]+(?:\\.[0-9]{1,2})?$";
    /**
     * Gate for storing an answer: each save path sets it from the question type before testing it,
     * and showQuestion clears it for every new question except subjective ones.
     */
    public boolean canSave = false;
    /**
     * Text from the report dialog; reportErrorClick clears it when the flag is turned off, and
     * showQuestion leaves it as is.
     */
    public String reportDescription = "";

    /**
     * Builds a user-activity event for the submit step and passes it to ApiClient.getJson with
     * storeUserActivityUrl; the caller chooses status. A JSONException is only printed, and the
     * partly filled object is still passed on.
     */
    public void postSubmitStatus(final String status) {

        submitApi = new ApiClient(this);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            // With className "11", testName "Mock 1", testId "42" and the three empty fields, the
            // title reads "series  Submit Test: 11  |  |  | Mock 1 | 42".
            jsonObject.put("title", "series  Submit Test: " + MainDashboardActivity.className + " " + subjectName + " | "+ sectionName +" | " + languageName +" | " + testName + " | " + testId);
            jsonObject.put("page_name", "series  Submit Test Screen");
            jsonObject.put("page_link", ApiUrls.storeTestseriesUrl);
            jsonObject.put("referral_page", "series  Test Question Screen");
            jsonObject.put("ip_address", App.androidId);
            // The user agent is "android | " followed by the SDK version, device brand and model
            // from App, each separated by " | ".
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", formattedDate);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        submitApi.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }


    /**
     * Central redraw for one question: it sets currentQuestionNumber, reloads questionList for
     * currentSubjectId, resets every widget and answer field, restores the stored optionValue,
     * shows the layout for the type, marks the grid entry at questionIndex and recomputes the
     * subject's counts. Callers must set currentSubjectId and questionIndex to match mQuestion
     * first, since the reload and the grid mark use them.
     */
    public void showQuestion(QuestionItem mQuestion) {

        // questionNumber must be an integer string, because it drives the end-of-test checks in next
        // and previous.
        currentQuestionNumber = Integer.parseInt(mQuestion.questionNumber);
        // Reloaded on every call so the grid sees answers stored just before; callers that indexed
        // into the old list get a fresh list with the same order.
        questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");

        // The flag comes from the stored answer joined to the question, so it may be null when
        // nothing is stored.
        reportFlag = mQuestion.errorType;

        // All rows and badges go back to unselected first, and only the stored choice is
        // highlighted again below.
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


        option_a_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_b_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_c_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_d_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_e_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);


        option_a_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_b_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_c_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_d_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_e_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.black));
        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        // Cleared here and refilled below only for an integer question with a stored value.
        answer_numeric.setText("");

        // Cleared so that an answer is stored only after a save path re-validates it, or, for a
        // subjective question, the branch that shows it.
        canSave = false;

        // null and any case of "n" become "N" with the disabled icon; any other value, for example
        // "y", becomes "Y" with the enabled icon.
        if (reportFlag == null) {
            reportFlag = "N";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        } else if (reportFlag.equalsIgnoreCase("N")) {
            reportFlag = "N";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        } else {
            reportFlag = "Y";
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
        }


        // mQuestion.paragraph must not be null, since it is compared with equalsIgnoreCase.
        question_paragraph.setVisibility(View.VISIBLE);

        if (!mQuestion.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(mQuestion.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }


        // The type must be non-empty, because the label code below uses charAt(0).
        questionType = mQuestion.questionType;
        // A "numerical" question is answered in the numeric box, the same as "integer", so from
        // here on it goes by that type.
        if (questionType.equalsIgnoreCase("numerical")) {
            questionType = "integer";
        }
        questionId = mQuestion.questionId;

        // pvt and nvt are shown as stored, for example pvt "4" and nvt "1" give "+4" and "-1".
        que_plus_mark.setText("+" + mQuestion.pvt);
        que_minus_mark.setText("-" + mQuestion.nvt);


        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else if (questionType.equalsIgnoreCase("subjective")) {
            // The first letter is upper-cased and " Correct Type" appended: "subjective" becomes
            // "Subjective Correct Type" and "multiple" becomes "Multiple Correct Type".
            String s = questionType;
            char former = s.toUpperCase().charAt(0);
            String later = s.substring(1);
            String final_string = former + later;
            ques_type.setText(final_string + " Correct Type");
        } else {
            String s = questionType;
            char former = s.toUpperCase().charAt(0);
            String later = s.substring(1);
            String final_string = former + later;
            ques_type.setText(final_string + " Correct Type");
        }

        current_que_num.setText("Q."+mQuestion.questionNumber);


        // Every radio and checkbox is cleared before restoring, so a choice from the previous
        // question cannot remain ticked.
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

        // The answer fields are cleared too, so a question with no stored answer starts empty and
        // the previous question's choice cannot reach this question's record.
        singleAnswer = "";
        multipleAnswers = "";
        numericAnswer = "";
        checkedOption5 = "";
        checkedOption1 = "";
        checkedOption3 = "";
        checkedOption2 = "";
        checkedOption4 = "";

        // A null optionValue means nothing is stored, and the controls stay cleared.
        if (mQuestion.optionValue != null) {

            // Only an exact "1" to "5" is restored; any other stored text leaves every radio
            // unchecked and singleAnswer empty.
            if (questionType.equalsIgnoreCase("single")) {
                if (mQuestion.optionValue.equalsIgnoreCase("1")) {
                    radio_btn_1.setChecked(true);

                    layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);

                    option_a_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                    option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "1";
                }
                if (mQuestion.optionValue.equalsIgnoreCase("2")) {
                    radio_btn_2.setChecked(true);

                    layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);

                    option_b_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                    option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "2";
                }
                if (mQuestion.optionValue.equalsIgnoreCase("3")) {
                    radio_btn_3.setChecked(true);

                    layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);

                    option_c_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                    option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "3";
                }
                if (mQuestion.optionValue.equalsIgnoreCase("4")) {
                    radio_btn_4.setChecked(true);

                    layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);

                    option_d_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                    option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "4";
                }
                if (mQuestion.optionValue.equalsIgnoreCase("5")) {
                    radio_btn_5.setChecked(true);

                    layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);

                    option_e_txt.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                    option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "5";
                }
            }

            // The stored value is the comma list the save paths build, such as "1,4", which ticks
            // options 1 and 4 and sets checkedOption1 to "1" and checkedOption4 to "4".
            if (questionType.equalsIgnoreCase("multiple")) {

                String optionText = mQuestion.optionValue;

                if (optionText.contains(",")) {



                    // Parts are compared exactly, so a part with a space such as " 4" ticks
                    // nothing.
                    String[] stringArray = optionText.split(",");



                    //set checked options
                    for (int i = 0; i < stringArray.length; i++) {
                        if (stringArray[i].equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            checkedOption1 = "1";

                            option_a_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                            option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                        }
                        if (stringArray[i].equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            checkedOption2 = "2";

                            option_b_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                            option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                        }
                        if (stringArray[i].equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            checkedOption3 = "3";

                            option_c_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                            option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                        }
                        if (stringArray[i].equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            checkedOption4 = "4";

                            option_d_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                            option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                        }
                        if (stringArray[i].equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            checkedOption5 = "5";

                            option_e_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                            option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                        }
                    }
                } else {
                    if (optionText.equalsIgnoreCase("1")) {
                        checkbox_1.setChecked(true);
                        checkedOption1 = "1";

                        option_a_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                    }
                    if (optionText.equalsIgnoreCase("2")) {
                        checkbox_2.setChecked(true);
                        checkedOption2 = "2";

                        option_b_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                    }
                    if (optionText.equalsIgnoreCase("3")) {
                        checkbox_3.setChecked(true);
                        checkedOption3 = "3";

                        option_c_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                    }
                    if (optionText.equalsIgnoreCase("4")) {
                        checkbox_4.setChecked(true);
                        checkedOption4 = "4";

                        option_d_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                    }
                    if (optionText.equalsIgnoreCase("5")) {
                        checkbox_5.setChecked(true);
                        checkedOption5 = "5";

                        option_e_multi.setTextColor(ContextCompat.getColor(PracticeTestActivity.this, R.color.white));
                        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                }
            }

            // Only the box is refilled; numericAnswer stays empty until a save path validates the
            // text again.
            if (questionType.equalsIgnoreCase("integer")) {
                answer_numeric.setText(mQuestion.optionValue);
            }
        }




        // Each type shows one answer area: the radio layout for single, the checkbox layout for
        // multiple, the box for integer, and none for subjective.
        if (questionType.equalsIgnoreCase("single")) {

            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            // A title with doubled backslashes is set with each pair reduced to one backslash; any
            // other title is set unchanged.
            if (mQuestion.questionTitle.contains("\\\\")) {
                String question_text_1 = mQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text_1);
            } else {
                question_text.setText(mQuestion.questionTitle);
            }

            // An option is shown only when its text is neither empty nor the literal "null", and
            // its row is hidden together with it, so no empty radio is offered; option1 to option5
            // must not be null.
            if (!mQuestion.option1.equalsIgnoreCase("") && !mQuestion.option1.equalsIgnoreCase("null")) {
                option_1.setVisibility(View.VISIBLE);
                layout_radio_1.setVisibility(View.VISIBLE);
                option_1.setText(mQuestion.option1);




            } else {
                option_1.setVisibility(View.GONE);

                layout_radio_1.setVisibility(View.GONE);
            }

            if (!mQuestion.option2.equalsIgnoreCase("") && !mQuestion.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(mQuestion.option2);

                layout_radio_2.setVisibility(View.VISIBLE);

            } else {
                option_2.setVisibility(View.GONE);

                layout_radio_2.setVisibility(View.GONE);
            }


            if (!mQuestion.option3.equalsIgnoreCase("") && !mQuestion.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(mQuestion.option3);

                layout_radio_3.setVisibility(View.VISIBLE);

            } else {
                option_3.setVisibility(View.GONE);

                layout_radio_3.setVisibility(View.GONE);
            }

            if (!mQuestion.option4.equalsIgnoreCase("") && !mQuestion.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(mQuestion.option4);

                layout_radio_4.setVisibility(View.VISIBLE);

            } else {
                option_4.setVisibility(View.GONE);

                layout_radio_4.setVisibility(View.GONE);
            }

            if (!mQuestion.option5.equalsIgnoreCase("") && !mQuestion.option5.equalsIgnoreCase("null")) {
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(mQuestion.option5);

                layout_radio_5.setVisibility(View.VISIBLE);
            } else {
                option_5.setVisibility(View.GONE);

                layout_radio_5.setVisibility(View.GONE);
            }

        }
        if (questionType.equalsIgnoreCase("subjective")) {
            // With no answer field there is nothing to check: the handlers store it with no
            // answer and move on.
            canSave = true;

            // Only the question title is shown; no option layout and no answer box.
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (mQuestion.questionTitle.contains("\\\\")) {
                String question_text_1 = mQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text_1);
            } else {
                question_text.setText(mQuestion.questionTitle);
            }

        }
        // Multiple questions use the _multi web views and checkbox rows; the single-choice layout
        // is hidden.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if (mQuestion.questionTitle.contains("\\\\")) {
                String question_text_1 = mQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text_1);
            } else {
                question_text.setText(mQuestion.questionTitle);
            }


            // Same visibility rule as for single options: the text must be neither empty nor
            // "null".
            if (!mQuestion.option1.equalsIgnoreCase("") && !mQuestion.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(mQuestion.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            } else {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }

            if (!mQuestion.option2.equalsIgnoreCase("") && !mQuestion.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(mQuestion.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            } else {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            }


            if (!mQuestion.option3.equalsIgnoreCase("") && !mQuestion.option3.equalsIgnoreCase("null")) {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(mQuestion.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_3.setVisibility(View.GONE);
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            }

            if (!mQuestion.option4.equalsIgnoreCase("") && !mQuestion.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(mQuestion.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_4.setVisibility(View.GONE);
                option_4_multi.setVisibility(View.GONE);

                layout_4_multi.setVisibility(View.GONE);
            }

            if (!mQuestion.option5.equalsIgnoreCase("") && !mQuestion.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(mQuestion.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_5.setVisibility(View.GONE);
                option_5_multi.setVisibility(View.GONE);

                layout_5_multi.setVisibility(View.GONE);
            }
        }
        // Integer questions show only the title and the answer box, which was refilled above from
        // any stored value.
        if (questionType.equalsIgnoreCase("integer")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);


            if (mQuestion.questionTitle.contains("\\\\")) {
                String question_text_1 = mQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(question_text_1);
            }else {
                question_text.setText(mQuestion.questionTitle);
            }

        }

        // Marks the grid entry of the shown question; the mark lives only in this list and is
        // replaced by the next reload.
        questionList.get(questionIndex).answerType = "current";

        // The adapter is rebuilt with the reloaded list so the grid reflects stored answers and
        // the current mark.
        QuestionNumberAITSAdapter questionNumberAdapter = new QuestionNumberAITSAdapter(PracticeTestActivity.this, questionList, questionNumberListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);

        // These counts cover only the current subject; notVisitedCount is the rest, as in
        // onCreate.
        savedCount = dbHelper.countAnswersBySubject("save", testId, currentSubjectId, "series");
        reviewCount = dbHelper.countAnswersBySubject("review", testId, currentSubjectId, "series");
        skippedCount = dbHelper.countAnswersBySubject("skip", testId, currentSubjectId, "series");
        notVisitedCount = questionList.size() - (savedCount + reviewCount + skippedCount);

    }


    /**
     * Asks for a description before flagging the question; the flag and text are stored only with
     * the next saved answer, not here. Saving needs non-empty text, and cancel closes the dialog
     * without changing the flag.
     */
    public void showReportDialog() {

        final Dialog dialog = new Dialog(PracticeTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);

        Button save_description = (Button) dialog.findViewById(R.id.save_description);
        final EditText error_description = (EditText) dialog.findViewById(R.id.error_description);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        // The cancel button only closes the dialog, so an earlier reportDescription is kept.
        cancel.setOnClickListener(new CancelReportListener(dialog));

        save_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDescription = error_description.getText().toString();
                if (!reportDescription.equalsIgnoreCase("")) {
                    if (reportFlag == null) {
                        Toast.makeText(PracticeTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    } else if (reportFlag.equalsIgnoreCase("Y")) {
                        reportFlag = "N";
                        report_error.setImageResource(R.drawable.ic_report_flag_disable);
                    } else {
                        Toast.makeText(PracticeTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    }
                    dialog.dismiss();
                } else {
                    error_description.setError("Please write description");
                }
            }
        });
    }


    /**
     * Shows whole-test counts from the database and offers resume or submit; nothing is stored for
     * the question on screen. The dialog is not cancelable, so it closes only through its buttons.
     */
    public void showSubmitSummary() {

        final Dialog dialog = new Dialog(PracticeTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_test_summary);
        // The window's own attributes are copied first so only width and height change: full
        // screen width, and height wrapped to the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(layoutParams);


        Button resume_btn = (Button) dialog.findViewById(R.id.resume_test);
        Button submit_btn = (Button) dialog.findViewById(R.id.submit_test);

        TextView time_submit = (TextView) dialog.findViewById(R.id.time_submit);
        TextView total_answered = (TextView) dialog.findViewById(R.id.total_answered);
        TextView total_not_answered = (TextView) dialog.findViewById(R.id.total_not_answered);
        TextView total_not_visit = (TextView) dialog.findViewById(R.id.total_not_visit);
        TextView total_mark_later = (TextView) dialog.findViewById(R.id.total_mark_later);
        TextView total_mark_answer = (TextView) dialog.findViewById(R.id.total_mark_answer);


        time_submit.setText("" + submitTime);

        // These counts cover the whole test rather than one subject: "save" and "skip" by answer
        // type, reviewCount from countReviewUnanswered and markedAnswerCount from
        // countReviewAnswered.
        int totalCount = dbHelper.countQuestions(testId, "series");
        savedCount = dbHelper.countAnswersByTestType("save", testId, "series");
        reviewCount = dbHelper.countReviewUnanswered(testId, "series");
        skippedCount = dbHelper.countAnswersByTestType("skip", testId, "series");
        int markedAnswerCount = dbHelper.countReviewAnswered(testId, "series");

        // Example: 30 questions with 12 saved, 3 marked for later, 5 skipped and 2 marked with an
        // answer leave 8 not visited.
        notVisitedCount = totalCount - (savedCount + reviewCount + skippedCount + markedAnswerCount);
        total_answered.setText("" + savedCount);
        total_not_answered.setText("" + skippedCount);
        total_mark_answer.setText("" + markedAnswerCount);
        total_mark_later.setText("" + reviewCount);
        total_not_visit.setText("" + notVisitedCount);


        // Resume is enabled only while timerStarted is true, and then it just closes the summary.
        if (!timerStarted) {
            resume_btn.setClickable(false);
            resume_btn.setEnabled(false);
        } else {
            resume_btn.setOnClickListener(new ResumeTestListener(dialog));
        }


        // Submit closes the summary and opens a confirmation; its save button hands the
        // confirmation text box to PracticeTestSubmitListener along with this activity.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Dialog confirmDialog = new Dialog(PracticeTestActivity.this);
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.setContentView(R.layout.dialog_test_submit_confirmation);
                confirmDialog.show();
                confirmDialog.setCancelable(false);

                EditText ans_confirmation = (EditText) confirmDialog.findViewById(R.id.ans_confirmation);
                Button save_ans = (Button) confirmDialog.findViewById(R.id.save_ans);
                Button cancel = (Button) confirmDialog.findViewById(R.id.cancel);

                // As with resume, cancel in the confirmation is disabled once timerStarted is
                // false.
                if (!timerStarted) {
                    cancel.setClickable(false);
                    cancel.setEnabled(false);
                } else {
                    cancel.setOnClickListener(new DialogDismissListener10(confirmDialog));
                }

                save_ans.setOnClickListener(new PracticeTestSubmitListener(PracticeTestActivity.this, ans_confirmation));
            }
        });


    }


    /**
     * Integer answers stored for the current subject, refreshed from getIntegerAnswers just before
     * each limit check.
     */
    public ArrayList<AnswerRecord> answeredList;


    /**
     * Moves forward without storing anything: within the subject by index, past its last question
     * to the next subject's first, and on the test's last question to the summary. Example: with
     * subjects of 3 and 2 questions, next from Q.3 opens the second subject at Q.4, and next from
     * Q.5 opens the summary.
     */
    @OnClick(R.id.next_que)
    public void nextQue(View view) {

        if (currentQuestionNumber < totalQuestions) {
            if (questionIndex < questionList.size() - 1) {
                questionIndex += 1;
                String questionID = questionList.get(questionIndex).questionId;
                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                showQuestion(currentQuestion);

            } else {

                questionIndex = 0;
                // selectedPosition is static, so it is written before the tabs get a fresh
                // adapter; every crossing below follows the same pattern.
                AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                recycle_test_subject.setAdapter(subjectAdapter);

                // The next subject's name, list and first question are read with
                // currentSubjectIndex + 1 before the index itself is increased.
                currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                currentQuestionId = questionList.get(questionIndex).questionId;
                currentSubjectIndex += 1;
                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                showQuestion(currentQuestion);

            }
        } else if (currentQuestionNumber == totalQuestions) {
            showSubmitSummary();
        }
    }

    /**
     * Moves back without storing; from a subject's first question it goes to the last question of
     * the previous subject, and on test question 1 it does nothing.
     */
    @OnClick(R.id.previous_que)
    public void previousQue(View view) {

        if (currentQuestionNumber > 1) {
            if (questionIndex > 0) {
                questionIndex -= 1;
                String questionID = questionList.get(questionIndex).questionId;
                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                showQuestion(currentQuestion);

            } else {

                // The previous tab is selected the same way as in nextQue, with index minus one.
                AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex - 1);
                AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                recycle_test_subject.setAdapter(subjectAdapter);

                // The previous subject is read with currentSubjectIndex - 1 before the index is
                // lowered.
                currentSubjectId = subjectList.get(currentSubjectIndex - 1).subjectName;
                subject_name_side_view.setText(subjectNames.get(currentSubjectIndex - 1).toString());
                questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                // continue from the last question of the previous subject
                questionIndex = questionList.size() - 1;
                currentQuestionId = questionList.get(questionIndex).questionId;
                currentSubjectIndex -= 1;
                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                showQuestion(currentQuestion);

            }
        }
    }

    /**
     * With the flag on, a tap clears both flag and description at once; with it off or null, the
     * description dialog opens.
     */
    @OnClick(R.id.report_error)
    public void reportErrorClick(View view) {

        if (reportFlag == null) {
            showReportDialog();
        } else if (reportFlag.equalsIgnoreCase("Y")) {
            reportFlag = "N";
            reportDescription = "";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        } else {
            showReportDialog();
        }
    }

    /**
     * Back never leaves the screen directly; it opens the submit summary.
     */
    @Override
    public void onBackPressed() {
        showSubmitSummary();
    }

    /**
     * Stores the current answer with status "review", even when the answer is empty, then advances
     * the same way as nextQue. An invalid numeric entry stores nothing and stays on screen.
     */
    @OnClick(R.id.mark_next_que)
    public void markAndNext(View view) {

        // Same numeric check as saveAndNext; an empty box passes and stores an empty review
        // record.
        if (questionType.equalsIgnoreCase("integer")) {

            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(numericPattern)) {
                    numericAnswer = answer_numeric.getText().toString();
                    canSave = true;
                } else {
                    answer_numeric.setError("Enter only two digit after decimal");
                    canSave = false;
                }
            } else {
                canSave = true;
            }
        }


        // The list is rebuilt from scratch in option order, so ticks on options 2 and 5 give
        // "2,5".
        if (questionType.equalsIgnoreCase("multiple")) {
            canSave = true;
            multipleAnswers = "";
            if (!checkedOption1.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption1;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption1;
                }
            }

            if (!checkedOption2.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption2;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption2;
                }
            }

            if (!checkedOption3.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption3;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption3;
                }
            }

            if (!checkedOption4.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption4;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption4;
                }
            }

            if (!checkedOption5.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption5;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption5;
                }
            }

        }

        // A single answer is stored as is, including when empty.
        if (questionType.equalsIgnoreCase("single")) {
            canSave = true;
        }

        // For a subjective question canSave is still the true that showQuestion set.
        if (canSave) {
            AnswerRecord answerRecord = new AnswerRecord();
            answerRecord.questionId = questionId;
            answerRecord.questionType = questionType;
            answerRecord.testId = testId;


            if (questionType.equalsIgnoreCase("single")) {
                canSave = true;
                answerRecord.optionValue = singleAnswer;
            }

            if (questionType.equalsIgnoreCase("multiple")) {
                answerRecord.optionValue = multipleAnswers;
            }


            if (questionType.equalsIgnoreCase("integer")) {
                answerRecord.optionValue = answer_numeric.getText().toString();
                numericAnswer = answer_numeric.getText().toString();
            }

            answerRecord.answerType = "review";
            answerRecord.idealTime = "00:00:00";
            answerRecord.type = "test";
            // The flag and description travel with the review record in the same way as with a
            // save.
            answerRecord.errorType = reportFlag;
            answerRecord.errorDescription = reportDescription;

            if (questionType.equalsIgnoreCase("integer")) {

                final Dialog dialog1 = new Dialog(PracticeTestActivity.this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // An empty numeric answer skips the limit check and is stored and advanced over in
                // the else branch.
                if (!numericAnswer.equalsIgnoreCase("")) {
                    // at most five integer answers per subject; only already answered ones may be changed
                    answeredList = dbHelper.getIntegerAnswers(testId, "series", currentSubjectId);
                    // With five stored integer answers, the new one is stored only when this
                    // question is one of them; the loop then stores, advances and breaks.
                    if (answeredList.size() == 5) {
                        for (int i = 0; i < answeredList.size(); i++) {
                            if (questionId.equals(answeredList.get(i).questionId)) {
                                dbHelper.saveAnswer(answerRecord, "series");
                                dialog1.dismiss();

                                // The advance repeats nextQue: by index within the subject, into
                                // the next subject at its end, or the summary on the last
                                // question.
                                if (currentQuestionNumber < totalQuestions) {
                                    if (questionIndex < questionList.size() - 1) {
                                        questionIndex += 1;
                                        String questionID = questionList.get(questionIndex).questionId;
                                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                                        showQuestion(currentQuestion);
                                    } else {
                                        questionIndex = 0;
                                        AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                                        AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                                        recycle_test_subject.setAdapter(subjectAdapter);

                                        currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                                        subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                                        questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                                        currentQuestionId = questionList.get(questionIndex).questionId;
                                        currentSubjectIndex += 1;
                                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                                        showQuestion(currentQuestion);
                                    }
                                } else if (currentQuestionNumber == totalQuestions) {
                                    showSubmitSummary();
                                }

                                break;
                            } else {
                                // When this question is not among the stored five, the limit
                                // dialog opens and the screen stays on this question.
                                dialog1.show();
                                dialog1.setCancelable(false);
                                dialog1.setContentView(R.layout.dialog_alert_integet_qus_limit);
                                Button option_5 = (Button) dialog1.findViewById(R.id.ok);
                                // OK clears the box and numericAnswer, so the next save on this
                                // question stores an empty record and does not hit the limit.
                                option_5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                        numericAnswer = "";
                                        answer_numeric.setText("");
                                    }
                                });
                            }
                        }
                    } else {
                        // Fewer stored integer answers than five: store, then advance as in
                        // nextQue.
                        dbHelper.saveAnswer(answerRecord, "series");
                        if (currentQuestionNumber < totalQuestions) {
                            if (questionIndex < questionList.size() - 1) {
                                questionIndex += 1;
                                String questionID = questionList.get(questionIndex).questionId;
                                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                                showQuestion(currentQuestion);

                            } else {
                                questionIndex = 0;
                                AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                                AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                                recycle_test_subject.setAdapter(subjectAdapter);

                                currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                                subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                                questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                                currentQuestionId = questionList.get(questionIndex).questionId;
                                currentSubjectIndex += 1;
                                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                                showQuestion(currentQuestion);
                            }
                        } else if (currentQuestionNumber == totalQuestions) {
                            showSubmitSummary();
                        }

                    }
                } else {
                    // An empty integer answer is stored as a review record with no value, then the
                    // screen advances.
                    dbHelper.saveAnswer(answerRecord, "series");
                    if (currentQuestionNumber < totalQuestions) {
                        if (questionIndex < questionList.size() - 1) {
                            questionIndex += 1;
                            String questionID = questionList.get(questionIndex).questionId;
                            currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                            showQuestion(currentQuestion);

                        } else {
                            questionIndex = 0;
                            AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                            AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                            recycle_test_subject.setAdapter(subjectAdapter);

                            currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                            subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                            questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                            currentQuestionId = questionList.get(questionIndex).questionId;
                            currentSubjectIndex += 1;
                            currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                            showQuestion(currentQuestion);
                        }
                    } else if (currentQuestionNumber == totalQuestions) {
                        showSubmitSummary();
                    }
                }
            } else {
                // Single, multiple and subjective answers have no limit; store and advance.
                dbHelper.saveAnswer(answerRecord, "series");
                if (currentQuestionNumber < totalQuestions) {
                    if (questionIndex < questionList.size() - 1) {
                        questionIndex += 1;
                        String questionID = questionList.get(questionIndex).questionId;
                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                        showQuestion(currentQuestion);

                    } else {
                        questionIndex = 0;
                        AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                        AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                        recycle_test_subject.setAdapter(subjectAdapter);

                        currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                        subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                        questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                        currentQuestionId = questionList.get(questionIndex).questionId;
                        currentSubjectIndex += 1;
                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                        showQuestion(currentQuestion);
                    }
                } else if (currentQuestionNumber == totalQuestions) {
                    showSubmitSummary();
                }
            }
        }
    }

    /**
     * Stores the current answer with status "save", or "skip" when no answer is set, then advances
     * the same way as nextQue. An invalid numeric entry stores nothing and does not move.
     */
    @OnClick(R.id.save_next_que)
    public void saveAndNext(View view) {

        // An invalid number sets an error on the box and leaves canSave false, so this method
        // neither stores nor moves.
        if (questionType.equalsIgnoreCase("integer")) {

            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(numericPattern)) {
                    numericAnswer = answer_numeric.getText().toString();
                    canSave = true;
                } else {
                    answer_numeric.setError("Enter only two digit after decimal");
                    canSave = false;
                }
            } else {
                canSave = true;
            }
        }


        // A single answer needs no check; an empty singleAnswer becomes a "skip" record below.
        if (questionType.equalsIgnoreCase("single")) {
            canSave = true;
        }

        // Checked options are joined in order 1 to 5, so ticks on 1 and 4 give "1,4".
        if (questionType.equalsIgnoreCase("multiple")) {
            canSave = true;
            multipleAnswers = "";
            if (!checkedOption1.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption1;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption1;
                }
            }

            if (!checkedOption2.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption2;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption2;
                }
            }

            if (!checkedOption3.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption3;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption3;
                }
            }

            if (!checkedOption4.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption4;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption4;
                }
            }

            if (!checkedOption5.equalsIgnoreCase("")) {
                if (multipleAnswers.equalsIgnoreCase("")) {
                    multipleAnswers = checkedOption5;
                } else {
                    multipleAnswers = multipleAnswers + "," + checkedOption5;
                }
            }


        }

        // For a subjective question canSave is still the true that showQuestion set, so an empty
        // "skip" record is stored.
        if (canSave) {
            AnswerRecord answerRecord = new AnswerRecord();

            // "skip" only when all three fields are empty; for example a single question with
            // option 2 chosen has singleAnswer "2" and is stored as "save".
            if (numericAnswer.equalsIgnoreCase("")&&multipleAnswers.equalsIgnoreCase("")&&singleAnswer.equalsIgnoreCase("")){
                answerRecord.answerType = "skip";
            }else{
                answerRecord.answerType = "save";
            }



            answerRecord.questionId = questionId;
            answerRecord.questionType = questionType;
            answerRecord.testId = testId;


            if (questionType.equalsIgnoreCase("single")) {
                answerRecord.optionValue = singleAnswer;
            }

            if (questionType.equalsIgnoreCase("multiple")) {
                answerRecord.optionValue = multipleAnswers;
            }


            if (questionType.equalsIgnoreCase("integer")) {
                // The box text is stored directly; it is empty or has passed the pattern.
                answerRecord.optionValue = answer_numeric.getText().toString();
                numericAnswer = answer_numeric.getText().toString();
            }

            answerRecord.idealTime = "00:00:00";
            answerRecord.type = "test";
            answerRecord.errorType = reportFlag;
            answerRecord.errorDescription = reportDescription;

            if (questionType.equalsIgnoreCase("integer")) {

                final Dialog dialog2 = new Dialog(PracticeTestActivity.this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // An empty numeric answer bypasses the limit and is stored as "skip" in the else
                // branch.
                if (!numericAnswer.equalsIgnoreCase("")) {
                    // at most five integer answers per subject; only already answered ones may be changed
                    answeredList = dbHelper.getIntegerAnswers(testId, "series", currentSubjectId);
                    // With five stored integer answers, the new one is accepted only for a
                    // question already among them.
                    if (answeredList.size() == 5) {
                        for (int i = 0; i < answeredList.size(); i++) {
                            if (questionId.equals(answeredList.get(i).questionId)) {
                                dbHelper.saveAnswer(answerRecord, "series");
                                dialog2.dismiss();

                                // After a store the screen advances as in nextQue, and the loop
                                // breaks so nothing is stored twice.
                                if (currentQuestionNumber < totalQuestions) {
                                    if (questionIndex < questionList.size() - 1) {
                                        questionIndex += 1;
                                        String questionID = questionList.get(questionIndex).questionId;
                                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                                        showQuestion(currentQuestion);

                                    } else {
                                        questionIndex = 0;
                                        AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                                        AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                                        recycle_test_subject.setAdapter(subjectAdapter);

                                        currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                                        subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                                        questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                                        currentQuestionId = questionList.get(questionIndex).questionId;
                                        currentSubjectIndex += 1;
                                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                                        showQuestion(currentQuestion);

                                    }
                                } else if (currentQuestionNumber == totalQuestions) {
                                    showSubmitSummary();
                                }

                                break;
                            } else {
                                // When this question is not among the five, the limit dialog opens
                                // and the screen stays.
                                dialog2.show();
                                dialog2.setCancelable(false);
                                dialog2.setContentView(R.layout.dialog_alert_integet_qus_limit);
                                Button option_5 = (Button) dialog2.findViewById(R.id.ok);
                                // OK clears the box and numericAnswer, so another save on this
                                // question stores a "skip" and moves on.
                                option_5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog2.dismiss();
                                        numericAnswer = "";
                                        answer_numeric.setText("");
                                    }
                                });
                            }
                        }

                    } else {
                        // Fewer stored integer answers than five: store, then advance.
                        dbHelper.saveAnswer(answerRecord, "series");
                        if (currentQuestionNumber < totalQuestions) {
                            if (questionIndex < questionList.size() - 1) {
                                questionIndex += 1;
                                String questionID = questionList.get(questionIndex).questionId;
                                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                                showQuestion(currentQuestion);

                            } else {
                                questionIndex = 0;
                                AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                                AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                                recycle_test_subject.setAdapter(subjectAdapter);

                                currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                                subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                                questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                                currentQuestionId = questionList.get(questionIndex).questionId;
                                currentSubjectIndex += 1;
                                currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                                showQuestion(currentQuestion);
                            }
                        } else if (currentQuestionNumber == totalQuestions) {
                            showSubmitSummary();
                        }

                    }
                } else {
                    // An empty numeric answer is stored as "skip", then the screen advances.
                    dbHelper.saveAnswer(answerRecord, "series");
                    if (currentQuestionNumber < totalQuestions) {
                        if (questionIndex < questionList.size() - 1) {
                            questionIndex += 1;
                            String questionID = questionList.get(questionIndex).questionId;
                            currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                            showQuestion(currentQuestion);

                        } else {
                            questionIndex = 0;
                            AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                            AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                            recycle_test_subject.setAdapter(subjectAdapter);

                            currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                            subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                            questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                            currentQuestionId = questionList.get(questionIndex).questionId;
                            currentSubjectIndex += 1;
                            currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                            showQuestion(currentQuestion);

                        }
                    } else if (currentQuestionNumber == totalQuestions) {
                        showSubmitSummary();
                    }
                }
            } else {
                // Non-integer types store directly, then advance.
                dbHelper.saveAnswer(answerRecord, "series");
                if (currentQuestionNumber < totalQuestions) {
                    if (questionIndex < questionList.size() - 1) {
                        questionIndex += 1;
                        String questionID = questionList.get(questionIndex).questionId;
                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(questionID), Integer.parseInt(testId), currentSubjectId, "series");
                        showQuestion(currentQuestion);

                    } else {
                        questionIndex = 0;
                        AnalyserSubjectListAdapter.selectedPosition = (currentSubjectIndex + 1);
                        AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(PracticeTestActivity.this, subjectList, subjectSelectListener);
                        recycle_test_subject.setAdapter(subjectAdapter);

                        currentSubjectId = subjectList.get(currentSubjectIndex + 1).subjectName;
                        subject_name_side_view.setText(subjectNames.get(currentSubjectIndex + 1).toString());
                        questionList = dbHelper.getQuestionsBySubject(testId, currentSubjectId, "series");
                        currentQuestionId = questionList.get(questionIndex).questionId;
                        currentSubjectIndex += 1;
                        currentQuestion = dbHelper.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "series");
                        showQuestion(currentQuestion);
                    }
                } else if (currentQuestionNumber == totalQuestions) {
                    showSubmitSummary();
                }
            }
        }
    }

    /**
     * Straight-line distance between two points in pixels, divided by display density to get dp:
     * points 30 px apart on x and 40 px on y are 50 px apart, which is 25 dp at density 2.0.
     */
    public static float dpDistance(PracticeTestActivity activity, float x1, float y1, float x2, float y2) {

        float x = x1 - x2;
        float y = y1 - y2;
        float dp = (float) Math.sqrt(y * y + x * x);
        return dp / activity.getResources().getDisplayMetrics().density;
    }


    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancels the countdown so it no longer ticks once the screen is gone; the null check covers
     * an onCreate that stopped before the timer started.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRestart() {

        super.onRestart();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Opens the overlay listing every question of the test, read by raw SQL rather than through
     * the QuizDatabase query helpers.
     */
    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {

        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view_question_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(PracticeTestActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerDecoration(PracticeTestActivity.this));

        // all questions of the test together with any stored answers
        ArrayList<QuestionItem> questionLists = new ArrayList<>();
        // The left outer join keeps questions with no stored answer. Columns 0, 3, 4 and 5 read
        // below fall in the questions_test_series part of SELECT *, which comes first; without
        // ORDER BY, rows come in the order SQLite returns them.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery(
                "SELECT * FROM questions_test_series LEFT OUTER JOIN answers_test_series ON questions_test_series.question_id = answers_test_series.question_id where questions_test_series.test_id=?",
                new String[]{testId});
        // moveToNext on a fresh cursor moves to the first row, so an empty result skips the loop
        // and the list stays empty.
        if (cursor.moveToNext()) {
            do {
                QuestionItem questionItem = new QuestionItem();
                questionItem.questionId = cursor.getString(0);
                questionItem.questionNumber = cursor.getString(3);
                questionItem.questionTitle = cursor.getString(4);
                questionItem.questionType = cursor.getString(5);
                questionLists.add(questionItem);
            } while (cursor.moveToNext());
        }

        // The overlay adapter gets only id, number, title and type for each question.
        TestQuestionAdapter testQuestionAdapter = new TestQuestionAdapter(PracticeTestActivity.this, questionLists);
        recyclerView.setAdapter(testQuestionAdapter);
    }



}
