/*
 * Runs a timed test whose questions are grouped by subject, reading them from QuizDatabase and
 * storing each answer back with a status of "save", "skip" or "review". onCreate parses the
 * duration, loads the subjects and the first question, wires the subject tabs and the
 * question-number grid and starts the countdown. showQuestion is the one path that renders a
 * question and restores its stored answer into shared fields such as selectedSingle,
 * checkedOption1 to checkedOption5 and numericAnswer. The four navigation buttons and the grid
 * read those fields, store the answer, move the position and call showQuestion again; submission
 * goes through a summary dialog.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.QuestionSelectListener;
import callbacks.SubjectSelectListener;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserSubjectListAdapter;
import com.welbefen.iitsafalta.adapter.QuestionNumberAITSAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;


import db.TextColorHelper;

import app.network.HorizontalDividerDecoration;

import helpers.SubjectTabHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.listeners.AnalyserOptionCTouchListener;
import app.listeners.AnalyserOptionDTouchListener;
import app.listeners.AnalyserOptionTouch;
import app.listeners.AnalyserSubmitClickListener;
import app.listeners.AnalyserTestOption3TouchListener;
import app.listeners.AnalyserTestOption4TouchListener;
import listeners.AnalyserTestOption5TouchListener;
import app.listeners.AnalyserTestOptionBTouchListener;
import app.listeners.AnalyserTestTouchListener;
import app.listeners.AnalyserTestTouchListener2;
import app.listeners.AnalyserTimer;
import app.listeners.AnalyserTouchListener;
import app.listeners.DialogDismissClickListener2;
import app.listeners.DialogDismissListener11;


import app.network2.ApiClient;
import app.network2.ApiUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import app.db.QuizDatabase;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import util.DateUtils;
import model.AnswerRecord;
import model.QuestionItem;
import model.TestSubject;

/**
 * Holds all test state in public fields, which the separate touch, timer and click listener
 * classes built with this activity can reach. The position in the test is kept three ways that
 * must agree: subjectPosition picks the subject, questionIndex picks the entry in that subject's
 * questions list, and currentQuestionNumber is the number across the whole test, used to spot the
 * first and the last question.
 */
public class AnalyserTestActivity extends AppCompatActivity {

    @BindView(R.id.test_name)
    public TextView test_name;

    @BindView(R.id.question_text)
    public MathJaxWebView question_text;

    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;

    @BindView(R.id.ques_type)
    public TextView ques_type;

    @BindView(R.id.current_que_num)
    public TextView current_que_num;

    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;

    @BindView(R.id.test_time)
    public TextView test_time;

    /**
     * Single-choice option N is shown in option_N, ticked through radio_btn_N and framed by
     * layout_radio_N; showQuestion hides option N and its row when its text is empty or the
     * literal "null".
     */
    @BindView(R.id.option_1)
    public MathJaxWebView option_1;

    /**
     * Checkbox N belongs to option_N_multi and layout_N_multi; showQuestion ticks it when the
     * stored answer lists "N" and sets checkedOptionN to "N", which the handlers join into the
     * saved answer.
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

    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;

    @BindView(R.id.recycle_test_subject)
    public RecyclerView recycle_test_subject;

    @BindView(R.id.subject_name_side_view)
    public TextView subject_name_side_view;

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

    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;

    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;

    /**
     * Letter badges of the single-choice rows; the selected row's badge gets white text on
     * ic_bg_que_gray_dark, and showQuestion and resetAnswer put every badge back to black on
     * ic_bg_que_gray.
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
     * The same badges for the multiple-choice rows, with one badge turned dark for each ticked
     * box.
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

    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;

    /**
     * Answer box for "integer" questions, which include "numerical" ones; a non-empty entry must
     * match decimalPattern before a handler will store it.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;

    /**
     * Panel holding the question-number grid; picking a number in the grid hides it again.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;

    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;

    @BindView(R.id.report_error)
    public ImageView report_error;

    public static final int callStateIdle = 0;
    public TelephonyManager telephonyManager;
    public QuestionSelectListener questionListener;
    public ApiClient submitRequest;
    /**
     * Count of questions in the whole test, not one subject; navigation compares
     * currentQuestionNumber with it, so the last question opens the summary only when its number
     * equals this count.
     */
    public int totalQuestions;
    public long startTime = 0;
    public long pausedTime = 0;
    public int questionTotal;
    public int remainingSeconds;
    public QuizDatabase database;
    public String instructionText = "";
    /**
     * testHours and testMinutes come from the "testTime" extra; questionIndex is a position in the
     * current subject's questions list and restarts at 0 in each subject.
     */
    public int testHours, testMinutes, questionIndex = 0;
    /**
     * Questions of the current subject only, reloaded from the database by showQuestion on each
     * call so the grid shows the statuses the handlers just stored.
     */
    public List<QuestionItem> questions;
    /**
     * Status counts: onCreate and showQuestion fill them for the current subject, while
     * showSubmitSummaryDialog overwrites them with whole-test counts, so their meaning depends on
     * which of these ran last. answeredTotal holds the questions with none of the three statuses.
     */
    public int savedCount, reviewCount, skippedCount, answeredTotal;
    /**
     * Selection state of the shown question, where "" means nothing chosen: selectedSingle holds
     * "1" to "5", checkedOptionN holds "N" while box N is ticked, selectedMulti is the joined list
     * the handlers build, and numericAnswer is the checked numeric entry. questionId and
     * questionType describe the shown question, and questionType reads "integer" for numerical
     * ones. showQuestion refills all of these and resetAnswer clears the choices.
     */
    public String subjectName = "", versionTag = "", studentId = "", spareText = "",
            majorSubject = "", chapterName = "", chapterTopicName = "", topicName = "", testId = "", testTime = "", testName = "",
            selectedSingle = "", selectedMulti = "", numericAnswer = "", checkedOption2 = "", checkedOption3 = "", checkedOption4 = "", checkedOption1 = "", checkedOption5 = "",
            questionId = "", questionType = "", submitTimeText = "";
    public JSONArray answersArray = new JSONArray();

    /**
     * The question on screen, as loaded by database.getQuestionBySubject.
     */
    public QuestionItem currentQuestion;
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    public CountDownTimer timer;
    /**
     * reportDescription is the text typed in the report dialog and is written with every stored
     * answer as errorDescription.
     */
    public String reportDescription = "", pendingTag, reserveText = "", extraLabel = "", timeSpent = "";

    // Distance between two points, converted from pixels to dp.
    public static float distanceInDp(AnalyserTestActivity context, float x1, float y1, float x2,
                                     float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        // Example: points 30 px apart across and 40 px apart down are 50 px apart; at a display
        // density of 2.0 the method returns 25 dp.
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
        return distanceInPx / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Guards the single start of the countdown in onCreate.
     */
    public boolean timerStarted = false;
    /**
     * TestSubject entries for this test in tab order; subjectPosition indexes this list.
     */
    public ArrayList subjects;
    /**
     * Names in the same order as subjects, built in onCreate, so one index gives both a subject
     * and its label.
     */
    public ArrayList subjectNames = new ArrayList();
    /**
     * Holds the subjectName of the selected TestSubject, and every per-subject database query
     * filters by it; the handlers change it together with subjectPosition and questions.
     */
    public String currentSubjectId = "";
    public String currentQuestionId = "";
    /**
     * currentQuestionNumber is parsed from the shown question's questionNumber; subjectPosition
     * starts at 0, the first subject.
     */
    public int currentQuestionNumber = 1, subjectPosition = 0;
    /**
     * After showQuestion this is "Y" or "N", and it is stored with each answer as errorType.
     */
    public String reportFlag = "";

    /**
     * Status the grid list held for the shown question just before showQuestion replaced it with
     * "current"; nextQue and previousQue keep it when they store the answer. It is null when the
     * list entry had no status.
     */
    public String currentQuestionStatus = "";
    /**
     * Optional minus, at least one digit, then optionally a point with one or two digits. "-3.25"
     * and "12" match; "4.", ".5" and "1.234" do not.
     */
    public String decimalPattern = "^\\-?[0-9]+(?:\\.[0-9]{1,2})?$";
    /**
     * Every showQuestion call resets this to false, and the type checks in each handler set it
     * again; showQuestion sets it for a "subjective" question. Left false, the save-and-move block
     * in the buttons is skipped. An integer entry that fails decimalPattern also leaves it false.
     */
    public boolean canSave = false;
    /**
     * Set in onCreate and passed to every subject adapter built here, including the ones the
     * handlers rebuild when crossing into another subject.
     */
    public SubjectSelectListener subjectListener;
    /**
     * Start time of this attempt, formatted "yyyy-MM-dd HH:mm:ss" in onCreate.
     */
    public String startDateTime = "";

    /**
     * Hours and minutes of the duration folded into minutes; testSeconds holds the seconds part.
     */
    public int totalMinutes;
    public int testSeconds;

    /**
     * Builds one JSON activity record naming this test (class, subject, major subject, chapter
     * topic, test name and id) with device details from App and the given status, and hands it to
     * a new ApiClient for storeUserActivityUrl. A JSONException while building is printed and the
     * partly built record is still sent.
     */
    public final void postSubmitEvent(String status) {

        submitRequest = new ApiClient(this);

        // HH gives a 24-hour clock, so 2:05 pm is written as "14:05:00".
        SimpleDateFormat short_date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = DateUtils.formatNow(short_date_format);
        JSONObject data = new JSONObject();
        try {
            data.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId + "");
            data.put("title", "Analyser Submit Test: " + MainDashboardActivity.className + " " + subjectName + " | " + majorSubject + " | " + chapterTopicName + " | " + testName + " | " + testId);
            data.put("page_name", "Analyser Submit Test Screen");
            data.put("page_link", ApiUrls.storeAnalyzer2Url);
            data.put("referral_page", "Analyser Test Question Screen");
            data.put("ip_address", App.androidId);
            data.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            data.put("date_time", dateTime);
            data.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        submitRequest.getJson(ApiUrls.storeUserActivityUrl, data);

    }

    /**
     * Order matters: the layout is set before ButterKnife.bind, and the bound views must exist
     * before their settings, adapters and listeners are set. After that the test data is loaded,
     * the first question shown, the grid listener and adapter set, the countdown started and the
     * option touch listeners attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_test_layout);
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        database = new QuizDatabase(this);
        database.getWritableDatabase();
        database.getReadableDatabase();
        // These extras must be present; testTime must have the form "H:M:S" with three
        // whole-number parts, or the parsing below throws.
        testId = getIntent().getStringExtra("test_id");
        testTime = getIntent().getStringExtra("testTime");
        testName = getIntent().getStringExtra("testName");
        instructionText = getIntent().getStringExtra("instruction");
        // Example: "01:30:15" splits into "01", "30" and "15", giving testHours 1, testMinutes 30
        // and testSeconds 15.
        String[] splitTime = testTime.split(":");
        testHours = Integer.parseInt(splitTime[0]);
        testMinutes = Integer.parseInt(splitTime[1]);
        testSeconds = Integer.parseInt(splitTime[2]);
        // With the example above, 1 * 60 + 30 gives 90 minutes.
        totalMinutes = (testHours * 60) + testMinutes;
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        SessionManager.getInstance(this).getUserDetails();
        // The question-number grid shows five numbers per row.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(recycle_question_layout.getContext(), 5));

        test_name.setText(testName);

        // JavaScript is turned on and zoom buttons hidden for the question, the paragraph and
        // every single and multiple option view.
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

        SimpleDateFormat short_date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDateTime = DateUtils.formatNow(short_date_format);

        // Runs when a subject tab is picked: it jumps to the first question of that subject and
        // updates the side title. Nothing is stored for the question being left; its in-memory
        // choices are replaced when showQuestion runs.
        subjectListener = new SubjectSelectListener() {
            @Override
            public void onSubjectSelected(int position) {
                questionIndex = 0;
                subjectPosition = position;
                // position must be a valid index in subjects; the tab adapter was built from the
                // same list.
                TestSubject subject = (TestSubject) subjects.get(position);
                currentSubjectId = subject.subjectName;
                subject_name_side_view.setText(subjectNames.get(position).toString());
                questions = database.getQuestionsBySubject(testId, currentSubjectId, "aits");
                // The chosen subject must have at least one question, or get(0) throws.
                currentQuestionId = questions.get(questionIndex).questionId;
                currentQuestion = database.getQuestionBySubject(
                        Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "aits");
                showQuestion(currentQuestion);
            }
        };

        // Counted over the whole test, not the first subject.
        totalQuestions = database.countQuestions(testId, "aits");
        subjects = database.getSubjects(testId, "aits");
        // The test must have at least one subject; the first one is selected at start.
        TestSubject subject = (TestSubject) subjects.get(0);
        currentSubjectId = subject.subjectName;

        for (int i = 0; i < subjects.size(); i++) {
            TestSubject main_subject = (TestSubject) subjects.get(i);
            subjectNames.add(main_subject.subjectName);
        }

        // Subject tabs are laid out in one horizontal row.
        RecyclerView.LayoutManager recyceler = new LinearLayoutManager(this);
        ((LinearLayoutManager) recyceler).setOrientation(LinearLayoutManager.HORIZONTAL);

        recycle_test_subject.setLayoutManager(recyceler);
        AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(
                this, subjects, subjectListener);
        recycle_test_subject.setAdapter(subjectAdapter);
        questions = new ArrayList();

        recycle_question_layout.setLayoutManager(new GridLayoutManager(recycle_question_layout.getContext(), 5));
        questions = database.getQuestionsBySubject(testId, currentSubjectId, "aits");
        // Counts for the first subject; showQuestion refreshes them on every call.
        savedCount = database.countAnswersBySubject("save", testId, currentSubjectId, "aits");
        reviewCount = database.countAnswersBySubject("review", testId, currentSubjectId, "aits");
        skippedCount = database.countAnswersBySubject("skip", testId, currentSubjectId, "aits");
        // Example: 20 questions with 8 saved, 2 marked for review and 3 skipped leave 7 with no
        // status.
        answeredTotal = questions.size() - (reviewCount + savedCount + skippedCount);
        currentQuestionId = questions.get(questionIndex).questionId;
        currentQuestion = database.getQuestionBySubject(Integer.parseInt(currentQuestionId),
                Integer.parseInt(testId), currentSubjectId, "aits");
        // questionIndex is still 0 here, matching the question just loaded, as showQuestion
        // requires.
        showQuestion(currentQuestion);
        // Runs when a number in the grid is picked: the question on screen is checked and stored
        // the way saveAndNext does, then the question at position in the current subject is shown.
        // position indexes the same questions list the grid was built from.
        questionListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {
                // The question being left, whose answer is stored before moving.
                int targetPosition = questionIndex;

                // This check uses the questionType of the question being left, as showQuestion set
                // it, before questionType is read again below.
                if (questionType.equalsIgnoreCase("integer")) {
                    if (!answer_numeric.getText().toString().equals("")) {
                        if (answer_numeric.getText().toString().matches(decimalPattern)) {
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

                // The question being left is loaded again so questionId and questionType are taken
                // from the database rather than from the shared fields.
                String questionIdStr = questions.get(targetPosition).questionId;
                currentQuestion = database.getQuestionBySubject(
                        Integer.parseInt(questionIdStr),
                        Integer.parseInt(AnalyserTestActivity.this.testId),
                        currentSubjectId, "aits");
                questionType = currentQuestion.questionType;
                if (questionType.equalsIgnoreCase("numerical")) {
                    questionType = "integer";
                }
                questionId = currentQuestion.questionId;
                if (questionType.equalsIgnoreCase("single")) {
                    canSave = true;
                }
                // Builds the answer in option order from the ticked boxes. Example: boxes 1 and 3
                // ticked give "1,3". selectedMulti is cleared first, so it holds only this
                // question's boxes.
                if (questionType.equalsIgnoreCase("multiple")) {
                    canSave = true;
                    selectedMulti = "";
                    if (!checkedOption1.equalsIgnoreCase("")) {
                        if (selectedMulti.equalsIgnoreCase("")) {
                            selectedMulti = checkedOption1;
                        } else {
                            selectedMulti = selectedMulti + "," + checkedOption1;
                        }
                    }
                    if (!checkedOption2.equalsIgnoreCase("")) {
                        if (selectedMulti.equalsIgnoreCase("")) {
                            selectedMulti = checkedOption2;
                        } else {
                            selectedMulti = selectedMulti + "," + checkedOption2;
                        }
                    }
                    if (!checkedOption3.equalsIgnoreCase("")) {
                        if (selectedMulti.equalsIgnoreCase("")) {
                            selectedMulti = checkedOption3;
                        } else {
                            selectedMulti = selectedMulti + "," + checkedOption3;
                        }
                    }
                    if (!checkedOption4.equalsIgnoreCase("")) {
                        if (selectedMulti.equalsIgnoreCase("")) {
                            selectedMulti = checkedOption4;
                        } else {
                            selectedMulti = selectedMulti + "," + checkedOption4;
                        }
                    }
                    if (!checkedOption5.equalsIgnoreCase("")) {
                        if (selectedMulti.equalsIgnoreCase("")) {
                            selectedMulti = checkedOption5;
                        } else {
                            selectedMulti = selectedMulti + "," + checkedOption5;
                        }
                    }
                }

                // Skipped when canSave is false, for example after an integer entry failed
                // decimalPattern; the move below still happens in that case.
                if (canSave) {
                    AnswerRecord answer = new AnswerRecord();
                    answer.questionId = questionId;
                    answer.questionType = questionType;
                    answer.testId = AnalyserTestActivity.this.testId;
                    // Status comes from the selection: any chosen option or checked numeric entry
                    // gives "save", none gives "skip". Example: a single-choice question with
                    // option 2 picked is stored as "save" with optionValue "2".
                    if (!numericAnswer.equalsIgnoreCase("") || !selectedMulti.equalsIgnoreCase("")
                            || !selectedSingle.equalsIgnoreCase("")) {
                        answer.answerType = "save";
                    } else {
                        answer.answerType = "skip";
                    }
                    if (questionType.equalsIgnoreCase("single")) {
                        answer.optionValue = selectedSingle;
                    }
                    if (questionType.equalsIgnoreCase("multiple")) {
                        answer.optionValue = selectedMulti;
                    }
                    if (questionType.equalsIgnoreCase("integer")) {
                        // Read again from the box; only text that passed the check above, or an
                        // empty box, reaches this point.
                        numericAnswer = answer_numeric.getText().toString();
                        answer.optionValue = numericAnswer;
                    }
                    // Every answer stored from this activity gets idealTime "00:00:00" and type
                    // "test".
                    answer.idealTime = "00:00:00";
                    answer.type = "test";
                    answer.errorType = reportFlag;
                    answer.errorDescription = reportDescription;
                    database.saveAnswer(answer, "aits");
                }
                // Now the picked question; questionIndex is set to position before showQuestion,
                // which marks that index "current".
                int selectedQuestionId = Integer.parseInt(questions.get(position).questionId);
                currentQuestion = database.getQuestionBySubject(
                        selectedQuestionId,
                        Integer.parseInt(AnalyserTestActivity.this.testId),
                        currentSubjectId, "aits");
                questionIndex = position;
                // Closes the grid panel so the picked question is visible.
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion);
            }
        };
        // This adapter replaces the one the first showQuestion call built before questionListener
        // was assigned, so grid clicks reach the listener from here on.
        QuestionNumberAITSAdapter questionAdapter = new QuestionNumberAITSAdapter(
                AnalyserTestActivity.this, questions, questionListener);
        recycle_question_layout.setAdapter(questionAdapter);

        // timerStarted stops a second countdown from being started if this block runs again.
        if (!timerStarted) {
            timerStarted = true;
            // Example: 15 seconds give 15,000 ms and 90 minutes give 5,400,000 ms, so the
            // countdown runs 5,415,000 ms. The minute product is int arithmetic and fits up to
            // 35,791 minutes.
            int milliseconds = testSeconds * 1000;
            long totalMillis = (totalMinutes * 60000) + milliseconds;
            // start() returns the CountDownTimer, which is kept in timer for cancelling.
            timer = new AnalyserTimer(AnalyserTestActivity.this, totalMillis).start();
        }

        // Each single-choice and multiple-choice option view gets its own listener object, each
        // built with this activity.
        option_1.setOnTouchListener(new AnalyserTestTouchListener(this));
        option_2.setOnTouchListener(new AnalyserTestTouchListener2(this));
        option_3.setOnTouchListener(new AnalyserTestOption3TouchListener(this));
        option_4.setOnTouchListener(new AnalyserTestOption4TouchListener(this));
        option_5.setOnTouchListener(new AnalyserTestOption5TouchListener(this));

        option_1_multi.setOnTouchListener(new AnalyserTouchListener(this));
        option_2_multi.setOnTouchListener(new AnalyserTestOptionBTouchListener(this));
        option_3_multi.setOnTouchListener(new AnalyserOptionCTouchListener(this));
        option_4_multi.setOnTouchListener(new AnalyserOptionDTouchListener(this));
        option_5_multi.setOnTouchListener(new AnalyserOptionTouch(this));
        this.telephonyManager = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);
        android.telephony.PhoneStateListener phoneStateListener = new android.telephony.PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {

                switch (state) {
                    case callStateIdle:
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        break;
                }
            }
        };
        this.telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Renders a question and restores its stored answer. It resets every option's look and the
     * in-memory selection, then normalises the report flag and restores the saved answer. Next it
     * picks the layout for the type, marks this position "current" in the grid and refreshes the
     * counts. Callers must first set questionIndex to this question's position in the current
     * subject. questionNumber must be numeric, and text, paragraph and option1 to option5 must be
     * non-null; optionValue may be null.
     */
    public final void showQuestion(QuestionItem questionItem) {

        // questionNumber must be a whole number; it sets the test-wide position used to detect the
        // first and the last question.
        currentQuestionNumber = Integer.parseInt(questionItem.questionNumber);
        // Reloaded on each call so the grid and the counts below reflect answers stored just
        // before this call.
        questions = database.getQuestionsBySubject(testId, currentSubjectId, "aits");
        reportFlag = questionItem.errorType;

        // The same views serve every question, so every highlight from the previous one is cleared
        // before the stored answer is restored.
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

        // Cleared here; an "integer" question's stored answer is put back further down.
        answer_numeric.setText("");
        canSave = false;

        // Normalisation: null and any case of "n" become "N"; any other value, such as "Y" or
        // "yes", becomes "Y".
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

        // The paragraph view is shown only when the item has paragraph text.
        if (!questionItem.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(questionItem.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }
        questionType = questionItem.questionType;
        // A "numerical" question is answered in the numeric box, the same as "integer", so from
        // here on it goes by that type.
        if (questionType.equalsIgnoreCase("numerical")) {
            questionType = "integer";
        }
        questionId = questionItem.questionId;

        // pvt and nvt are shown as given with a sign in front; for example 4 and 1 give "+4" and
        // "-1".
        que_plus_mark.setText("+" + questionItem.pvt);

        que_minus_mark.setText("-" + questionItem.nvt);

        // Example: "single" becomes "Single Correct Type" and "multiple" becomes "Multiple Correct
        // Type"; any integer question gets "Numerical Answer Type".
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            ques_type.setText(Character.toUpperCase(
                    questionType.toUpperCase().charAt(0)) + questionType.substring(1) + " Correct Type");
        }

        current_que_num.setText("Q." + questionItem.questionNumber);

        // Start from a clean selection; the stored answer, if any, is applied next.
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

        selectedSingle = "";
        selectedMulti = "";
        numericAnswer = "";
        checkedOption5 = "";
        checkedOption1 = "";
        checkedOption4 = "";
        checkedOption2 = "";
        checkedOption3 = "";

        // optionValue is the answer last stored for this question; null means none was stored, and
        // everything stays cleared.
        if (questionItem.optionValue != null) {
            // Only the exact values "1" to "5" select a row; anything else leaves all five
            // unselected and selectedSingle "".
            if (questionType.equalsIgnoreCase("single")) {
                if (questionItem.optionValue.equalsIgnoreCase("1")) {
                    radio_btn_1.setChecked(true);
                    layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_a_txt);
                    option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedSingle = "1";
                }
                if (questionItem.optionValue.equalsIgnoreCase("2")) {
                    radio_btn_2.setChecked(true);
                    layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_b_txt);
                    option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedSingle = "2";
                }
                if (questionItem.optionValue.equalsIgnoreCase("3")) {
                    radio_btn_3.setChecked(true);
                    layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_c_txt);
                    option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedSingle = "3";
                }
                if (questionItem.optionValue.equalsIgnoreCase("4")) {
                    radio_btn_4.setChecked(true);
                    layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_d_txt);
                    option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedSingle = "4";
                }
                if (questionItem.optionValue.equalsIgnoreCase("5")) {
                    radio_btn_5.setChecked(true);
                    layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(this, R.color.white, option_e_txt);
                    option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    selectedSingle = "5";
                }
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                // Example: "1,3" splits into "1" and "3", ticking boxes 1 and 3 and setting
                // checkedOption1 to "1" and checkedOption3 to "3". Each part must be exactly "1"
                // to "5", so a part with a space such as " 3" ticks nothing. A value without a
                // comma is matched whole in the else branch.
                if (questionItem.optionValue.contains(",")) {
                    String[] values = questionItem.optionValue.split(",");
                    for (int i = 0; i < values.length; i++) {

                        if (values[i].equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            checkedOption1 = "1";
                            TextColorHelper.setTextColor(this, R.color.white, option_a_multi);
                            option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (values[i].equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            checkedOption2 = "2";
                            TextColorHelper.setTextColor(this, R.color.white, option_b_multi);
                            option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (values[i].equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            checkedOption3 = "3";
                            TextColorHelper.setTextColor(this, R.color.white, option_c_multi);
                            option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (values[i].equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            checkedOption4 = "4";
                            TextColorHelper.setTextColor(this, R.color.white, option_d_multi);
                            option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (values[i].equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            checkedOption5 = "5";
                            TextColorHelper.setTextColor(this, R.color.white, option_e_multi);
                            option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                    }
                } else {
                    if (questionItem.optionValue.equalsIgnoreCase("1")) {
                        checkbox_1.setChecked(true);
                        checkedOption1 = "1";
                        TextColorHelper.setTextColor(this, R.color.white, option_a_multi);
                        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (questionItem.optionValue.equalsIgnoreCase("2")) {
                        checkbox_2.setChecked(true);
                        checkedOption2 = "2";
                        TextColorHelper.setTextColor(this, R.color.white, option_b_multi);
                        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (questionItem.optionValue.equalsIgnoreCase("3")) {
                        checkbox_3.setChecked(true);
                        checkedOption3 = "3";
                        TextColorHelper.setTextColor(this, R.color.white, option_c_multi);
                        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (questionItem.optionValue.equalsIgnoreCase("4")) {
                        checkbox_4.setChecked(true);
                        checkedOption4 = "4";
                        TextColorHelper.setTextColor(this, R.color.white, option_d_multi);
                        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (questionItem.optionValue.equalsIgnoreCase("5")) {
                        checkbox_5.setChecked(true);
                        checkedOption5 = "5";
                        TextColorHelper.setTextColor(this, R.color.white, option_e_multi);
                        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                }
            }
            // The stored text goes back into the box unchanged; numericAnswer stays "" until a
            // handler checks the box again.
            if (questionType.equalsIgnoreCase("integer")) {
                answer_numeric.setText(questionItem.optionValue);
            }
        }

        // Each handled type shows one answer area and hides the others; a type other than these
        // four leaves the areas as they were.
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            // Collapses each pair of backslashes in the title into one before it is shown; the
            // same step is repeated for every type.
            if (questionItem.questionTitle.contains("\\\\")) {
                String text = questionItem.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                String text = questionItem.questionTitle;
                question_text.setText(text);
            }
            // Option N is shown only when its text is neither empty nor the literal "null"; for
            // instance a question with four options hides the fifth row.
            if (!questionItem.option1.equalsIgnoreCase("") && !questionItem.option1.equalsIgnoreCase("null")) {
                option_1.setVisibility(View.VISIBLE);
                layout_radio_1.setVisibility(View.VISIBLE);
                option_1.setText(questionItem.option1);
            } else {
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            }
            if (!questionItem.option2.equalsIgnoreCase("") && !questionItem.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(questionItem.option2);
                layout_radio_2.setVisibility(View.VISIBLE);
            } else {
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            }
            if (!questionItem.option3.equalsIgnoreCase("") && !questionItem.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(questionItem.option3);
                layout_radio_3.setVisibility(View.VISIBLE);
            } else {
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            }
            if (!questionItem.option4.equalsIgnoreCase("") && !questionItem.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(questionItem.option4);
                layout_radio_4.setVisibility(View.VISIBLE);
            } else {
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            }
            if (!questionItem.option5.equalsIgnoreCase("") && !questionItem.option5.equalsIgnoreCase("null")) {
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(questionItem.option5);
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
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (questionItem.questionTitle.contains("\\\\")) {
                String text = questionItem.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                String text = questionItem.questionTitle;
                question_text.setText(text);
            }
        }
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);
            if (questionItem.questionTitle.contains("\\\\")) {
                String text = questionItem.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                String text = questionItem.questionTitle;
                question_text.setText(text);
            }
        }
        // Same visibility rule as for single choice, applied to the multiple-choice rows.
        if (questionType.equalsIgnoreCase("multiple")) {
            if (!questionItem.option1.equalsIgnoreCase("") && !questionItem.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(questionItem.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            } else {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }
            if (!questionItem.option2.equalsIgnoreCase("") && !questionItem.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(questionItem.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            } else {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            }
            if (!questionItem.option3.equalsIgnoreCase("") && !questionItem.option3.equalsIgnoreCase("null")) {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(questionItem.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_3.setVisibility(View.GONE);
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            }
            if (!questionItem.option4.equalsIgnoreCase("") && !questionItem.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(questionItem.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_4.setVisibility(View.GONE);
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            }
            if (!questionItem.option5.equalsIgnoreCase("") && !questionItem.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(questionItem.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_5.setVisibility(View.GONE);
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            }
        }
        if (questionType.equalsIgnoreCase("integer")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if (questionItem.questionTitle.contains("\\\\")) {
                String text = questionItem.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                String text = questionItem.questionTitle;
                question_text.setText(text);
            }
        }
        // Read before the overwrite below, since afterwards the entry holds "current" and nextQue
        // and previousQue could no longer see the stored status.
        currentQuestionStatus = questions.get(questionIndex).answerType;
        questions.get(questionIndex).answerType = "current";
        // A new adapter on each call so the grid is redrawn with the reloaded statuses and the
        // "current" mark.
        QuestionNumberAITSAdapter questionAdapter = new QuestionNumberAITSAdapter(
                this, questions, questionListener);
        recycle_question_layout.setAdapter(questionAdapter);
        // Per-subject counts, refreshed to include any answer stored before this call.
        savedCount = database.countAnswersBySubject("save", testId, currentSubjectId, "aits");
        reviewCount = database.countAnswersBySubject("review", testId, currentSubjectId, "aits");
        skippedCount = database.countAnswersBySubject("skip", testId, currentSubjectId, "aits");
        answeredTotal = questions.size() - (reviewCount + savedCount + skippedCount);
    }

    /**
     * Opens the report dialog. Save needs a non-empty description: it then flips the flag, "Y" to
     * "N" and anything else to "Y" with a toast, and closes; an empty box shows an error and the
     * dialog stays open. Cancel closes without touching the flag.
     */
    public final void showReportDialog() {
        final Dialog dialog = new Dialog(AnalyserTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button save = (Button) dialog.findViewById(R.id.save_description);
        EditText writeDescription = (EditText) dialog.findViewById(R.id.error_description);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new CancelDismissListener(dialog));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the empty check, so saving with an empty box also clears the
                // earlier description.
                reportDescription = writeDescription.getText().toString();
                if (!reportDescription.equalsIgnoreCase("")) {
                    if (reportFlag == null) {
                        Toast.makeText(AnalyserTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    } else if (reportFlag.equalsIgnoreCase("Y")) {
                        reportFlag = "N";
                        report_error.setImageResource(R.drawable.ic_report_flag_disable);
                    } else {
                        Toast.makeText(AnalyserTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    }
                    dialog.dismiss();
                } else {
                    writeDescription.setError("Please write description");
                }
            }
        });
    }

    /**
     * Shows whole-test figures before submitting: saved, skipped, marked for review, marked with
     * an answer, and not visited. Resume only closes it, leaving the countdown running; Submit
     * replaces it with a confirmation dialog whose save button goes to
     * AnalyserSubmitClickListener.
     */
    public final void showSubmitSummaryDialog() {

        final Dialog dialog1 = new Dialog(AnalyserTestActivity.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_submit_test_summary);
        // The window attributes are copied and widened to the full width, then applied once the
        // dialog is shown.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Button resumeTest, submit_test;
        lp.copyFrom(dialog1.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog1.show();
        dialog1.getWindow().setAttributes(lp);
        resumeTest = dialog1.findViewById(R.id.resume_test);
        submit_test = dialog1.findViewById(R.id.submit_test);
        TextView time_submit = dialog1.findViewById(R.id.time_submit);
        TextView total_answered = dialog1.findViewById(R.id.total_answered);
        TextView total_not_answered = dialog1.findViewById(R.id.total_not_answered);
        TextView total_not_visit = dialog1.findViewById(R.id.total_not_visit);
        TextView total_mark_answer_later = dialog1.findViewById(R.id.total_mark_later);
        TextView total_mark_answer = dialog1.findViewById(R.id.total_mark_answer);
        time_submit.setText("" + submitTimeText);
        // These assignments overwrite the per-subject count fields with whole-test ones, which
        // stay until showQuestion runs again.
        int total = database.countQuestions(testId, "aits");
        savedCount = database.countAnswersByTestType("save", testId, "aits");
        reviewCount = database.countReviewUnanswered(testId, "aits");
        skippedCount = database.countAnswersByTestType("skip", testId, "aits");
        int totalMarkAnswer = database.countReviewAnswered(testId, "aits");

        // Unlike the per-subject figure, this also removes questions counted by
        // countReviewAnswered, and the result is shown as "not visited". Example: 60 questions
        // with 30 saved, 5 review, 10 skipped and 3 marked answered leave 12.
        answeredTotal = total - (reviewCount + savedCount + skippedCount + totalMarkAnswer);
        // The "answered" field shows the saved count and "not answered" the skipped count.
        total_answered.setText(new StringBuilder("").append(savedCount).toString());
        total_not_answered.setText("" + skippedCount);
        total_mark_answer.setText("" + totalMarkAnswer);
        total_mark_answer_later.setText("" + reviewCount);
        total_not_visit.setText("" + answeredTotal);

        resumeTest.setOnClickListener(new ResumeDismissListener(dialog1));
        submit_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The summary is closed first, so only the confirmation dialog is on screen.
                dialog1.dismiss();
                final Dialog dialog = new Dialog(AnalyserTestActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_test_submit_confirmation);
                dialog.show();
                EditText ans_confirmation = (EditText) dialog.findViewById(R.id.ans_confirmation);
                Button save_ans = (Button) dialog.findViewById(R.id.save_ans);
                Button cancel = (Button) dialog.findViewById(R.id.cancel);
                save_ans.setOnClickListener(new AnalyserSubmitClickListener(AnalyserTestActivity.this, ans_confirmation));
                cancel.setOnClickListener(new DialogDismissListener11(dialog));
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Cancels the countdown so its callbacks stop once the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * super is not called, so Back does not leave the test directly; it opens the submit summary
     * instead.
     */
    @Override
    public final void onBackPressed() {
        showSubmitSummaryDialog();
    }

    /**
     * Stores the shown question as "review" whatever is selected, then moves forward. Example: a
     * multiple-choice question with boxes 2 and 4 ticked is stored as "review" with optionValue
     * "2,4".
     */
    @OnClick
    public void markAndNext(View v) {
        // Cleared so the join below holds only the boxes ticked now.
        selectedMulti = "";
        // An empty box is accepted and stored as ""; a non-empty one must match decimalPattern, or
        // nothing is stored and the question stays on screen.
        if (questionType.equalsIgnoreCase("integer")) {
            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(decimalPattern)) {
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
        if (questionType.equalsIgnoreCase("single")) {
            canSave = true;
        }
        if (questionType.equalsIgnoreCase("multiple")) {
            canSave = true;
            if (!checkedOption1.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption1;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption1;
                }
            }
            if (!checkedOption2.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption2;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption2;
                }
            }
            if (!checkedOption3.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption3;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption3;
                }
            }
            if (!checkedOption4.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption4;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption4;
                }
            }
            if (!checkedOption5.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption5;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption5;
                }
            }
        }
        if (canSave) {
            AnswerRecord answer = new AnswerRecord();
            answer.questionId = questionId;
            answer.questionType = questionType;
            answer.testId = testId;
            if (questionType.equalsIgnoreCase("single")) {
                canSave = true;
                answer.optionValue = selectedSingle;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answer.optionValue = selectedMulti;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                numericAnswer = answer_numeric.getText().toString();
                answer.optionValue = numericAnswer;
            }
            answer.answerType = "review";
            answer.idealTime = "00:00:00";
            answer.type = "test";
            answer.errorType = reportFlag;
            answer.errorDescription = reportDescription;

            database.saveAnswer(answer, "aits");
            // Moving forward: the next question in this subject or, at the end of the subject, the
            // first question of the next one. Example: with 30 questions per subject, index 29 of
            // subject 0 leads to index 0 of subject 1. On the test's last question the summary
            // opens instead.
            if (currentQuestionNumber < totalQuestions) {
                if (questionIndex < questions.size() - 1) {
                    questionIndex = questionIndex + 1;
                    int nextQuestionId = Integer.parseInt(questions.get(questionIndex).questionId);
                    currentQuestion = database.getQuestionBySubject(
                            nextQuestionId,
                            Integer.parseInt(testId), currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                } else {
                    // subjects must hold an entry at subjectPosition + 1 here, or get throws.
                    questionIndex = 0;
                    // Set before the adapter is rebuilt so the new adapter is created with the new
                    // position.
                    AnalyserSubjectListAdapter.selectedPosition = subjectPosition + 1;
                    AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(
                            this, subjects, subjectListener);
                    recycle_test_subject.setAdapter(subjectAdapter);
                    TestSubject subject_1 = (TestSubject)
                            subjects.get(subjectPosition + 1);
                    currentSubjectId = subject_1.subjectName;
                    // Called with the old subjectPosition and an offset of 1, because
                    // subjectPosition is increased only a few lines later.
                    SubjectTabHelper.setTextFromList(subjectPosition, 1,
                            subjectNames, subject_name_side_view);
                    questions = database.getQuestionsBySubject(testId, currentSubjectId, "aits");
                    QuestionItem questionItem =
                            questions.get(questionIndex);
                    currentQuestionId = questionItem.questionId;
                    subjectPosition = subjectPosition + 1;
                    currentQuestion = database.getQuestionBySubject(Integer.parseInt(currentQuestionId),
                            Integer.parseInt(testId),
                            currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                }
            } else if (currentQuestionNumber == totalQuestions) {
                showSubmitSummaryDialog();
            }
        }
    }

    /**
     * Moves forward without changing a status the question already has; only a question with no
     * status gets "save" or "skip" from its selection.
     */
    @OnClick
    public void nextQue(View v) {
        selectedMulti = "";
        if (questionType.equalsIgnoreCase("integer")) {
            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(decimalPattern)) {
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
        if (questionType.equalsIgnoreCase("multiple")) {
            canSave = true;
            if (!checkedOption1.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption1;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption1;
                }
            }
            if (!checkedOption2.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption2;
                }
                else {
                    selectedMulti = selectedMulti + "," + checkedOption2;
                }
            }
            if (!checkedOption3.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption3;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption3;
                }
            }
            if (!checkedOption4.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption4;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption4;
                }
            }

            if (!checkedOption5.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption5;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption5;
                }
            }
        }

        if (questionType.equalsIgnoreCase("single")) {
            canSave = true;
        }
        if (canSave) {
            AnswerRecord answer = new AnswerRecord();
            answer.questionId = questionId;
            answer.questionType = questionType;
            answer.testId = testId;
            if (questionType.equalsIgnoreCase("single")) {
                canSave = true;
                answer.optionValue = selectedSingle;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answer.optionValue = selectedMulti;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                numericAnswer = answer_numeric.getText().toString();
                answer.optionValue = numericAnswer;
            }
            // Status rule: a stored "save" or "review" is kept, any other stored status gives
            // "skip", and with none the selection decides. Example: a question marked for review
            // whose answer is changed stays "review"; an unvisited one left blank becomes "skip".
            if (currentQuestionStatus == null) {
                if (numericAnswer.equalsIgnoreCase("") && selectedMulti.equalsIgnoreCase("") && selectedSingle.equalsIgnoreCase("")) {
                    answer.answerType = "skip";
                } else {
                    answer.answerType = "save";
                }
            } else {
                if (currentQuestionStatus.equalsIgnoreCase("save")) {
                    answer.answerType = "save";
                } else if (currentQuestionStatus.equalsIgnoreCase("review")) {
                    answer.answerType = "review";
                } else {
                    answer.answerType = "skip";
                }
            }
            answer.idealTime = "00:00:00";
            answer.type = "test";
            answer.errorType = reportFlag;
            answer.errorDescription = reportDescription;
            database.saveAnswer(answer, "aits");
            // Same forward move as in markAndNext.
            if (currentQuestionNumber < totalQuestions) {
                if (questionIndex < questions.size() - 1) {
                    questionIndex = questionIndex + 1;
                    int nextQuestionId = Integer.parseInt(questions.get(questionIndex).questionId);
                    currentQuestion = database.getQuestionBySubject(nextQuestionId, Integer.parseInt(testId), currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                } else {
                    questionIndex = 0;
                    AnalyserSubjectListAdapter.selectedPosition = subjectPosition + 1;
                    AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectListener);
                    recycle_test_subject.setAdapter(subjectAdapter);
                    TestSubject subject_1 = (TestSubject) subjects.get(subjectPosition + 1);
                    currentSubjectId = subject_1.subjectName;
                    SubjectTabHelper.setTextFromList(subjectPosition, 1, subjectNames, subject_name_side_view);
                    questions = database.getQuestionsBySubject(testId, currentSubjectId, "aits");
                    QuestionItem questionItem = (QuestionItem) questions.get(questionIndex);
                    currentQuestionId = questionItem.questionId;
                    subjectPosition = subjectPosition + 1;
                    currentQuestion = database.getQuestionBySubject(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                }
            } else if (currentQuestionNumber == totalQuestions) {
                showSubmitSummaryDialog();
            }
        }
    }

    /**
     * Stores the selection with status "save" if anything is chosen or entered, else "skip", then
     * moves forward.
     */
    @OnClick
    public void saveAndNext(View v) {
        selectedMulti = "";

        if (questionType.equalsIgnoreCase("integer")) {
            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(decimalPattern)) {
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
        if (questionType.equalsIgnoreCase("single")) {
            canSave = true;
        }
        if (questionType.equalsIgnoreCase("multiple")) {
            canSave = true;

            if (!checkedOption1.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption1;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption1;
                }
            }
            if (!checkedOption2.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption2;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption2;
                }
            }
            if (!checkedOption3.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption3;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption3;
                }
            }
            if (!checkedOption4.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption4;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption4;
                }
            }
            if (!checkedOption5.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption5;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption5;
                }
            }
        }

        if (canSave) {
            AnswerRecord answer = new AnswerRecord();
            // numericAnswer is non-empty only after a non-empty entry passed decimalPattern above,
            // so an empty box counts as no answer. Example: nothing ticked on a multiple question
            // gives "skip" with optionValue "".
            if (!numericAnswer.equalsIgnoreCase("") || !selectedMulti.equalsIgnoreCase("")
                    || !selectedSingle.equalsIgnoreCase("")) {
                answer.answerType = "save";
            } else {
                answer.answerType = "skip";
            }
            answer.questionId = questionId;
            answer.questionType = questionType;
            answer.testId = testId;
            if (questionType.equalsIgnoreCase("single")) {
                answer.optionValue = selectedSingle;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answer.optionValue = selectedMulti;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                numericAnswer = answer_numeric.getText().toString();
                answer.optionValue = numericAnswer;
            }

            answer.idealTime = "00:00:00";
            answer.type = "test";
            answer.errorType = reportFlag;
            answer.errorDescription = reportDescription;

            database.saveAnswer(answer, "aits");
            // Forward move as in markAndNext; the summary opens only when currentQuestionNumber
            // equals totalQuestions.
            if (currentQuestionNumber < totalQuestions) {
                if (questionIndex < questions.size() - 1) {
                    questionIndex = questionIndex + 1;
                    int nextQuestionId = Integer.parseInt(questions.get(questionIndex).questionId);
                    currentQuestion = database.getQuestionBySubject(
                            nextQuestionId,
                            Integer.parseInt(testId), currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                } else {
                    questionIndex = 0;
                    AnalyserSubjectListAdapter.selectedPosition = subjectPosition + 1;
                    AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(
                            this, subjects, subjectListener);
                    recycle_test_subject.setAdapter(subjectAdapter);
                    TestSubject subject_1 = (TestSubject)
                            subjects.get(subjectPosition + 1);
                    currentSubjectId = subject_1.subjectName;
                    SubjectTabHelper.setTextFromList(subjectPosition, 1,
                            subjectNames, subject_name_side_view);
                    questions = database.getQuestionsBySubject(testId, currentSubjectId, "aits");
                    QuestionItem questionItem = (QuestionItem)
                            questions.get(questionIndex);
                    currentQuestionId = questionItem.questionId;
                    subjectPosition = subjectPosition + 1;
                    currentQuestion = database.getQuestionBySubject(Integer.parseInt(currentQuestionId),
                            Integer.parseInt(testId), currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                }
            } else {
                if (currentQuestionNumber == totalQuestions) {
                    showSubmitSummaryDialog();
                }
            }
        }
    }

    /**
     * Stores the answer with the same status rule as nextQue, then moves back; on question 1 the
     * answer is stored and nothing moves.
     */
    @OnClick
    public void previousQue(View v) {
        selectedMulti = "";
        if (questionType.equalsIgnoreCase("integer")) {
            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(decimalPattern)) {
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
        if (questionType.equalsIgnoreCase("multiple")) {
            canSave = true;
            if (!checkedOption1.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption1;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption1;
                }
            }
            if (!checkedOption2.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption2;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption2;
                }
            }
            if (!checkedOption3.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption3;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption3;
                }
            }
            if (!checkedOption4.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption4;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption4;
                }
            }
            if (!checkedOption5.equalsIgnoreCase("")) {
                if (selectedMulti.equalsIgnoreCase("")) {
                    selectedMulti = checkedOption5;
                } else {
                    selectedMulti = selectedMulti + "," + checkedOption5;
                }
            }
        }
        if (questionType.equalsIgnoreCase("single")) {
            canSave = true;
        }
        if (canSave) {
            AnswerRecord answer = new AnswerRecord();
            answer.questionId = questionId;
            answer.questionType = questionType;
            answer.testId = testId;
            if (questionType.equalsIgnoreCase("single")) {
                canSave = true;
                answer.optionValue = selectedSingle;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answer.optionValue = selectedMulti;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                numericAnswer = answer_numeric.getText().toString();
                answer.optionValue = numericAnswer;
            }

            if (currentQuestionStatus == null) {
                if (numericAnswer.equalsIgnoreCase("") && selectedMulti.equalsIgnoreCase("") && selectedSingle.equalsIgnoreCase("")) {
                    answer.answerType = "skip";
                } else {
                    answer.answerType = "save";
                }
            } else {
                if (currentQuestionStatus.equalsIgnoreCase("save")) {
                    answer.answerType = "save";
                } else if (currentQuestionStatus.equalsIgnoreCase("review")) {
                    answer.answerType = "review";
                } else {
                    answer.answerType = "skip";
                }
            }

            answer.idealTime = "00:00:00";
            answer.type = "test";
            answer.errorType = reportFlag;
            answer.errorDescription = reportDescription;

            database.saveAnswer(answer, "aits");
            if (currentQuestionNumber > 1) {
                if (questionIndex > 0) {
                    questionIndex = questionIndex - 1;
                    int previousQuestionId = Integer.parseInt(questions.get(questionIndex).questionId);
                    currentQuestion = database.getQuestionBySubject(previousQuestionId,
                            Integer.parseInt(testId), currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                } else {
                    // At the start of a subject, moves to the last question of the previous
                    // subject; subjectPosition must be above 0 here, or get throws.
                    AnalyserSubjectListAdapter.selectedPosition = subjectPosition - 1;
                    AnalyserSubjectListAdapter subjectAdapter = new AnalyserSubjectListAdapter(
                            this, subjects, subjectListener);
                    recycle_test_subject.setAdapter(subjectAdapter);
                    TestSubject subject_1 = (TestSubject) subjects.get(subjectPosition - 1);
                    currentSubjectId = subject_1.subjectName;
                    // The tab title is set straight from subjectNames here, where the forward
                    // moves use SubjectTabHelper.
                    subject_name_side_view.setText(subjectNames.get(subjectPosition - 1).toString());
                    questions = database.getQuestionsBySubject(
                            testId, currentSubjectId, "aits");
                    // The previous subject must have at least one question, or this index is -1.
                    questionIndex = questions.size() - 1;
                    currentQuestionId = questions.get(questionIndex).questionId;
                    subjectPosition = subjectPosition - 1;
                    currentQuestion = database.getQuestionBySubject(
                            Integer.parseInt(currentQuestionId),
                            Integer.parseInt(testId), currentSubjectId, "aits");
                    showQuestion(currentQuestion);
                }
            }
        }
    }


    /**
     * Clears the radio buttons, boxes, highlights and selection fields of the shown question only;
     * the stored answer stays until a button or the grid stores this question again, and with
     * nothing selected saveAndNext or the grid then stores it as "skip".
     */
    @OnClick
    public void resetAnswer(View v) {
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
        selectedSingle = "";
        selectedMulti = "";
        numericAnswer = "";
        checkedOption1 = "";
        checkedOption2 = "";
        checkedOption3 = "";
        checkedOption4 = "";
        checkedOption5 = "";
    }

    /**
     * A set flag is cleared at once together with its description; otherwise the report dialog
     * asks for a description first. The flag reaches the database only when the question is next
     * stored.
     */
    @OnClick
    public void reportErrorClick(View v) {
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
     * Opens the same summary as Back.
     */
    @OnClick
    public void submitTest(View v) {
        showSubmitSummaryDialog();
    }

    @OnClick
    public void closeSideView(View v) {
        question_side_view.setVisibility(View.GONE);
    }

    @OnClick
    public void closeQuesView(View v) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    /**
     * Shows every question of the test in an overlay list and hides the grid panel.
     */
    @OnClick
    public void onCLickQuestionPaper(View v) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recycleQuestionList = findViewById(R.id.recycle_view_question_list);
        recycleQuestionList.setLayoutManager(new LinearLayoutManager(this));
        recycleQuestionList.addItemDecoration(new HorizontalDividerDecoration(this));
        // This local list shadows the field, so the per-subject list used for navigation is
        // untouched. getAitsQuestions takes only the test id.
        ArrayList questions = database.getAitsQuestions(testId);
        TestQuestionAdapter questionAdapter = new TestQuestionAdapter(this, questions);
        recycleQuestionList.setAdapter(questionAdapter);
    }

    @OnClick
    public void showSideView(View v) {
        question_side_view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the instruction text from the intent in a dialog whose close icon is handled by
     * DialogDismissClickListener2.
     */
    @OnClick
    public void showTestInsctrucion(View v) {
        final Dialog dialog = new Dialog(AnalyserTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_test_instruction);
        dialog.show();
        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        MathJaxWebView insctructionTest = (MathJaxWebView) dialog.findViewById(R.id.insctruction_test);
        insctructionTest.setText(instructionText);
        close_dialog.setOnClickListener(new DialogDismissClickListener2(dialog));
    }
}
