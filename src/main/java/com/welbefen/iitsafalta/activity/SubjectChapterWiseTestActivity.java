/*
 * Runs a timed chapter test one question at a time. It reads the question list and each question
 * from QuizDatabase, and writes an AnswerRecord back for every save, review mark, skip or grid
 * jump. showQuestion is the one rendering path: it reloads the list, restores any stored answer
 * and report flag into the controls, restarts the per-question timer and rebuilds the number grid.
 * Each navigation path cancels the old question timer, inserts the answer, moves questionNumber
 * and then calls showQuestion. The whole-test countdown runs in SubjectTestTimer; onStop pauses it
 * and onRestart resumes it by carrying the unspent milliseconds across, and submitting hands the
 * test's identifiers to SubmitTestActivity.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.QuestionSelectListener;



import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberAdapter;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.db.QuizDatabase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;

import app.listeners.BaseLayoutActivity;
import app.listeners.SubjectChapterCheckListener;
import app.listeners.SubjectChapterWiseCheckListener;
import app.listeners.SubjectChapterCheckedListener;
import app.listeners.SubjectTestTimer;
import app.listeners.SubjectChapterTimerTask;
import app.listeners.ChapterTestCheckListener;
import app.listeners.SubjectChapterTestCheckedListener;
import app.listeners.SubjectTestRadioListener;
import app.listeners.SubjectRadioCheckedListener;
import app.listeners.SubjectTestCheckListener;
import app.listeners.SubjectTestCheckedListener;
import app.listeners.SubjectChapterCheckedListener2;
import session.SessionManager;
import model.AnswerRecord;
import model.QuestionItem;

public class SubjectChapterWiseTestActivity extends BaseLayoutActivity {

    /**
     * Report marker for the current question: "Y" when an issue is flagged, "N" otherwise.
     * showQuestion normalises the stored value, and every inserted AnswerRecord copies it into
     * errorType.
     */
    public String reportFlag="";
    /**
     * 1-based position of the shown question, so its list index is questionNumber - 1, and
     * questionList.get(questionNumber) is the question after it.
     */
    public int questionNumber=1;
    public String mainSubjectName="";
    public String mainSubjectId="";
    public String subSubjectId="";
    public String subSubjectName="";
    public String chapterId = "";
    public String chapterName="";
    public String testType = "";
    public String testId = "";
    public String testTime="";
    public String testName = "";
    /**
     * Text typed in the report dialog; it is saved as errorDescription with the next AnswerRecord
     * and cleared when the flag is switched off.
     */
    public String reportDescription="";
    /**
     * Option digit "1" to "5" for a single-choice question, or "" when nothing is chosen;
     * showQuestion restores it from the stored answer.
     */
    public String singleAnswer="";
    public String multipleAnswers="";
    public String integerAnswer="";
    /**
     * One slot per checkbox, each holding its own digit or "". The answer methods join the
     * non-empty slots in order 1 to 5, with commas, into multipleAnswers.
     */
    public String multiAnswer1 = "";
    public String multiAnswer2 = "";
    public String multiAnswer3 = "";
    public String multiAnswer4 = "";
    public String multiAnswer5 = "";
    /**
     * Holds the current question's id, copied from QuestionItem.questionId and written as
     * AnswerRecord.questionId.
     */
    public String subjectCode = "";
    /**
     * Compared, ignoring case, with "single", "multiple", "integer" and "subjective" to pick which
     * answer controls are shown and which answer string is saved.
     */
    public String questionType = "";
    public ArrayList<QuestionItem> questionList;

    public TelephonyManager telephonyManager;

    /**
     * Per-question ticker. showQuestion creates a fresh Timer on every call, so callers cancel the
     * previous one before navigating.
     */
    public Timer questionTimer;
    /**
     * Seconds counted for the current question and saved as AnswerRecord.idealTime; it is static,
     * so every instance of this activity shares it.
     */
    public static int questionTimeSeconds;
    public QuestionSelectListener questionNavigationListener;
    public QuestionItem currentQuestion;

    /**
     * Index of the question being left, used only by the grid listener.
     */
    public int currentIndex;

    /**
     * Whole-test countdown. It is replaced rather than resumed after each stop, because a
     * CountDownTimer's duration is fixed when it is constructed.
     */
    public CountDownTimer testTimer;
    public int testHours;
    public int testMinutes;
    public int testSeconds;
    /**
     * testHours * 60 + testMinutes; the seconds are kept apart in testSeconds.
     */
    public int testTotalMinutes;
    public QuizDatabase testDatabase;
    /**
     * Sent to SubmitTestActivity as the "testLeftTime" extra; this class only reads it.
     */
    public String testLeftTime = "";

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call.
     */
    @BindView(R.id.checkbox_1)
    public CheckBox checkbox_1;
    @BindView(R.id.report_error)
    public ImageView report_error;
    @BindView(R.id.checkbox_2)
    public CheckBox checkbox_2;
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.checkbox_3)
    public CheckBox checkbox_3;
    @BindView(R.id.checkbox_4)
    public CheckBox checkbox_4;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.checkbox_5)
    public CheckBox checkbox_5;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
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
    @BindView(R.id.option_1)
    public MathJaxWebView option_1;
    @BindView(R.id.option_1_multi)
    public MathJaxWebView option_1_multi;
    @BindView(R.id.option_2)
    public MathJaxWebView option_2;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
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

    @BindView(R.id.side_test_name)
    public TextView side_test_name;
    @BindView(R.id.side_sub_subject_name)
    public TextView side_sub_subject_name;
    @BindView(R.id.side_chapter_name)
    public TextView side_chapter_name;
    @BindView(R.id.sub_name)
    public TextView sub_name;
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    @BindView(R.id.timer_all)
    public TextView timer_all;
    @BindView(R.id.timer_ques)
    public TextView timer_ques;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.total_que_num)
    public TextView total_que_num;
    @BindView(R.id.save_next_que)
    public Button save_next_que;
    @BindView(R.id.test_instruct)
    public LinearLayout test_instruct;
    @BindView(R.id.side_view_question_layout)
    public RelativeLayout side_view_question_layout;
    @BindView(R.id.question_side_view)
    public FloatingActionButton question_side_view;
    @BindView(R.id.test_solution_instruct)
    public LinearLayout test_solution_instruct;

    private JSONArray assessmentQuestionsArrayList = new JSONArray();
    /**
     * Guards against starting a second countdown; it is set when one starts and cleared in onStop
     * and onDestroy.
     */
    public boolean timerStarted = false;
    /**
     * Unspent test time in milliseconds, reduced in onStop by the time elapsed since
     * testTimerStartMillis.
     */
    private long testRemainingMillis;
    /**
     * SystemClock.elapsedRealtime when the current countdown started; that clock keeps counting
     * through deep sleep.
     */
    private long testTimerStartMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_chapter_wise_test);
        // Keeps the screen awake while this window is visible during the test.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run after setContentView, because it looks up the @BindView and @OnClick ids in the
        // inflated layout.
        ButterKnife.bind (this);

        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        testType = getIntent().getStringExtra("type");
        testId = getIntent().getStringExtra("test_id");
        testName = getIntent().getStringExtra("testName");

        // testTime must be "H:M:S" with three integer parts. A missing part throws
        // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException, neither
        // caught here. Example: "01:30:15" gives 1 h, 30 min and 15 s, so testTotalMinutes is 90.
        testTime = getIntent().getStringExtra ("testTime");
        String[] testTotalTimeArray = testTime.split (":");
        testHours = Integer.parseInt (testTotalTimeArray[0]);
        testMinutes = Integer.parseInt (testTotalTimeArray[1]);
        testSeconds = Integer.parseInt (testTotalTimeArray[2]);
        testTotalMinutes = (testHours * 60) + (testMinutes);

        SessionManager.getInstance(this).getUserDetails();

        Paint paint=sub_name.getPaint();
        // Paints the subject title with a green-to-blue gradient running from (55, 0) to (0, 35);
        // CLAMP extends the end colours beyond that span.
        Shader textShader = new LinearGradient(55,0,0,35, getResources().getColor(R.color.btn_green), getResources().getColor(R.color.btn_blue), Shader.TileMode.CLAMP);
        paint.setShader(textShader);
        sub_name.setText(subSubjectName);

        side_chapter_name.setText(chapterName);
        side_sub_subject_name.setText(subSubjectName);
        side_test_name.setText(testName);

        // The question and option views render through JavaScript, so each one has it enabled
        // before any text is set.
        question_text.getSettings().setJavaScriptEnabled(true);
        option_1.getSettings().setJavaScriptEnabled(true);
        // Only option_1 prefers cached content over the network.
        option_1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        option_2.getSettings().setJavaScriptEnabled(true);
        option_3.getSettings().setJavaScriptEnabled(true);
        option_4.getSettings().setJavaScriptEnabled(true);
        option_5.getSettings().setJavaScriptEnabled(true);

        option_1_multi.getSettings().setJavaScriptEnabled(true);
        option_2_multi.getSettings().setJavaScriptEnabled(true);
        option_3_multi.getSettings().setJavaScriptEnabled(true);
        option_4_multi.getSettings().setJavaScriptEnabled(true);
        option_5_multi.getSettings().setJavaScriptEnabled(true);
        question_paragraph.getSettings().setJavaScriptEnabled(true);

        test_solution_instruct.setVisibility(View.GONE);
        test_instruct.setVisibility(View.VISIBLE);

        // The database helper is created once here and is used by every later load and insert.
        testDatabase = new QuizDatabase (this);
        testDatabase.getWritableDatabase ();
        testDatabase.getReadableDatabase ();
        questionList=new ArrayList<>();
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));
        // Ordered list of the test's questions; position in this list drives the numbering, the
        // grid and the lookups of the next question.
        questionList=testDatabase.getTestQuestions(testId);

        // Loads and shows the first question, so the test needs at least one question or get(0)
        // throws.
        String id=questionList.get(questionNumber-1).questionId;
        currentQuestion=testDatabase.getQuestion(Integer.parseInt(id),Integer.parseInt(testId),"test");
        showQuestion(currentQuestion,questionNumber);
        // Grid tap handler. Its parameter questionNumber is the 0-based position of the tapped
        // question and shadows the field, which still holds the 1-based position of the question
        // being left.
        questionNavigationListener=new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int questionNumber) {
                // Saves the question being left before switching; leaving question 4, for example,
                // reads questionList.get(3).
                currentIndex = SubjectChapterWiseTestActivity.this.questionNumber - 1;
                questionTimer.cancel();
                try {
                    QuestionItem question = null;
                    String previousId = questionList.get (currentIndex).questionId;
                    // Reloads the question being left from the database so that its stored
                    // answerType can be kept.
                    question = testDatabase.getQuestion (Integer.parseInt (previousId), Integer.parseInt (testId), "test");
                    currentQuestion = question;
                    questionType = question.questionType;
                    subjectCode = question.questionId;
                    String answerStatus = question.answerType;

                    // Joins the checked slots: multiAnswer1 "1" and multiAnswer3 "3" give "1,3",
                    // and the empty check avoids a leading comma.
                    multipleAnswers = "";
                    if (questionType.equalsIgnoreCase ("multiple")) {
                        if (!multiAnswer1.equalsIgnoreCase ("")) {
                            if (multipleAnswers.equalsIgnoreCase ("")) {
                                multipleAnswers = multiAnswer1;
                            } else {
                                multipleAnswers = multipleAnswers + "," + multiAnswer1;
                            }
                        }
                        if (!multiAnswer2.equalsIgnoreCase ("")) {
                            if (multipleAnswers.equalsIgnoreCase ("")) {
                                multipleAnswers = multiAnswer2;
                            } else {
                                multipleAnswers = multipleAnswers + "," + multiAnswer2;
                            }
                        }
                        if (!multiAnswer3.equalsIgnoreCase ("")) {
                            if (multipleAnswers.equalsIgnoreCase ("")) {
                                multipleAnswers = multiAnswer3;
                            } else {
                                multipleAnswers = multipleAnswers + "," + multiAnswer3;
                            }
                        }
                        if (!multiAnswer4.equalsIgnoreCase ("")) {
                            if (multipleAnswers.equalsIgnoreCase ("")) {
                                multipleAnswers = multiAnswer4;
                            } else {
                                multipleAnswers = multipleAnswers + "," + multiAnswer4;
                            }
                        }
                        if (!multiAnswer5.equalsIgnoreCase ("")) {
                            if (multipleAnswers.equalsIgnoreCase ("")) {
                                multipleAnswers = multiAnswer5;
                            } else {
                                multipleAnswers = multipleAnswers + "," + multiAnswer5;
                            }
                        }
                    }
                    if (questionType.equalsIgnoreCase ("integer")) {
                        // The integer answer is the raw field text, such as "12", or "" when the
                        // field is blank.
                        integerAnswer = answer_numeric.getText ().toString ();
                    }

                    // Stores whatever is selected now, even nothing, so a jump keeps the current
                    // selection.
                    AnswerRecord answerIntialItem = new AnswerRecord ();
                    answerIntialItem.questionId = subjectCode;
                    answerIntialItem.questionType = questionType;
                    answerIntialItem.testId = testId;
                    if (answerIntialItem.questionType.equalsIgnoreCase ("single")) {
                        answerIntialItem.optionValue = singleAnswer;
                    }
                    if (questionType.equalsIgnoreCase ("multiple")) {
                        answerIntialItem.optionValue = multipleAnswers;
                    }
                    if (questionType.equalsIgnoreCase ("integer")) {
                        answerIntialItem.optionValue = integerAnswer;
                    }

                    // A jump keeps the earlier status: "save" and "review" survive, while null or
                    // any other value becomes "skip".
                    if (answerStatus == null) {
                        answerIntialItem.answerType = "skip";
                    } else {
                        if (answerStatus.equalsIgnoreCase ("save")) {
                            answerIntialItem.answerType = "save";
                        } else if (answerStatus.equalsIgnoreCase ("review")) {
                            answerIntialItem.answerType = "review";
                        } else {
                            answerIntialItem.answerType = "skip";
                        }
                    }
                    // The time and report fields come from the activity's current state, which
                    // still describes the question being left.
                    answerIntialItem.idealTime = String.valueOf (questionTimeSeconds);
                    answerIntialItem.type = "test";
                    answerIntialItem.errorType = reportFlag;
                    answerIntialItem.errorDescription = reportDescription;
                    // Failures are printed and swallowed, so the navigation below still runs when
                    // this save fails.
                    testDatabase.insertAnswer (answerIntialItem);
                }catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }catch (NullPointerException e)
                {
                    e.printStackTrace ();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Tapping position 2 loads questionList.get(2) and sets the field to 3, its
                // 1-based number.
                String id=questionList.get(questionNumber).questionId;
                currentQuestion=testDatabase.getQuestion(Integer.parseInt(id),Integer.parseInt(testId),"test");
                (SubjectChapterWiseTestActivity.this).questionNumber = questionNumber+1;
                // Closes the grid panel and brings back its floating open button.
                side_view_question_layout.setVisibility(View.GONE);
                question_side_view.setVisibility(View.VISIBLE);
                showQuestion(currentQuestion,(SubjectChapterWiseTestActivity.this).questionNumber);
            }
        };
        // The grid gets the list and the listener; showQuestion later replaces this adapter with
        // one built from a freshly loaded list.
        QuestionNumberAdapter questionNumberAdapter=new QuestionNumberAdapter(this,questionList,questionNavigationListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);

        // Starts the countdown; for "01:30:15" it is 90 * 60000 + 15 * 1000 = 5,415,000 ms.
        if (!timerStarted) {
            timerStarted = true;
            testRemainingMillis = testTotalMinutes * 60000L + testSeconds * 1000L;
            testTimerStartMillis = SystemClock.elapsedRealtime ();
            testTimer = new SubjectTestTimer (this, testRemainingMillis).start ();

        }

        // Each option control gets its own listener object, which holds this activity.
        radio_btn_1.setOnCheckedChangeListener(new ChapterTestCheckListener(this));
        radio_btn_2.setOnCheckedChangeListener(new SubjectChapterTestCheckedListener(this));
        radio_btn_3.setOnCheckedChangeListener(new SubjectTestRadioListener(this));
        radio_btn_4.setOnCheckedChangeListener(new SubjectRadioCheckedListener(this));
        radio_btn_5.setOnCheckedChangeListener(new SubjectTestCheckListener(this));
        checkbox_1.setOnCheckedChangeListener(new SubjectTestCheckedListener(this));
        checkbox_2.setOnCheckedChangeListener(new SubjectChapterCheckedListener2(this));
        checkbox_3.setOnCheckedChangeListener(new SubjectChapterCheckListener(this));
        checkbox_4.setOnCheckedChangeListener(new SubjectChapterWiseCheckListener(this));
        checkbox_5.setOnCheckedChangeListener(new SubjectChapterCheckedListener(this));


        // Registers for call-state changes, which the listener below receives.
        telephonyManager = (TelephonyManager) getSystemService (TELEPHONY_SERVICE);
        PhoneStateListener callStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged (int state, String phoneNumber) {
                // call state changes are not acted upon
            }
        };
        telephonyManager.listen (callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Renders one question and resets the answer state for it. queNum is only displayed; the field
     * questionNumber decides the button label and must already point at this question. Any
     * exception stops rendering partway, so views set before it show the new question and the rest
     * still show the previous one.
     */
    public final void showQuestion(QuestionItem currentques, int queNum) {

        try
        {
            // Reloads the list on every call, so the grid rebuilt below uses the rows stored most
            // recently.
            questionList = testDatabase.getTestQuestions(testId);
            reportFlag = currentques.errorType;
            // Null and "N" in any case become "N"; any other stored value, such as "Y", counts as
            // flagged.
            if (reportFlag==null)
            {
                reportFlag="N";
                report_error.setImageResource(R.drawable.ic_report_flag_disable);
            }else if (reportFlag.equalsIgnoreCase("N"))
            {
                reportFlag="N";
                report_error.setImageResource(R.drawable.ic_report_flag_disable);
            }else
            {
                reportFlag="Y";
                report_error.setImageResource(R.drawable.ic_report_flag_enable);
            }
            // Per-question time accumulates over visits: a stored "42" resumes counting from 42,
            // while a question never saved starts at 0. A non-numeric value throws here and stops
            // the render.
            if (currentques.answerIdealTime == null) {
                questionTimeSeconds = 0;
                // The Handler binds to the calling thread's Looper, here the main thread. The task
                // first runs after 1000 ms and then every 1000 ms, with fixed delay, on a
                // non-daemon Timer thread.
                Handler quesHandler = new Handler();
                questionTimer = new Timer (false);
                SubjectChapterTimerTask questionTimerTask = new SubjectChapterTimerTask (this, quesHandler);
                questionTimer.schedule (questionTimerTask, 1000, 1000);

            }else {
                questionTimeSeconds = Integer.parseInt (currentques.answerIdealTime);
                Handler quesHandler = new Handler ();
                questionTimer = new Timer (false);
                SubjectChapterTimerTask questionTimerTask = new SubjectChapterTimerTask (this, quesHandler);
                questionTimer.schedule (questionTimerTask, 1000, 1000);
            }

            // Compares the field questionNumber, not queNum, with size - 1 to pick the label.
            if (questionNumber==questionList.size()-1)
            {
                save_next_que.setText("Save");
            }else {
                save_next_que.setText("Save & Next");
            }


            // A null paragraph throws NullPointerException here and ends the render; an empty one
            // hides the paragraph view.
            if (!currentques.paragraph.equalsIgnoreCase(""))
            {
                question_paragraph.setText(currentques.paragraph);
                question_paragraph.setVisibility(View.VISIBLE);
            }else {
                question_paragraph.setVisibility(View.GONE);
            }
            questionType = currentques.questionType;
            subjectCode = currentques.questionId;
            total_que_num.setText(""+(questionList.size()));
            que_plus_mark.setText(currentques.pvt);
            que_minus_mark.setText(currentques.nvt);
            // Capitalises the first letter, so "single" shows "Single Correct Type"; an empty type
            // throws at charAt(0).
            ques_type.setText(Character.toUpperCase (questionType.toUpperCase().charAt (0))+questionType.substring (1)+" Correct Type");
            current_que_num.setText(""+queNum);
            // Unchecking every control clears the previous question's choice. setChecked fires the
            // attached change listeners whenever the state actually changes.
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
            singleAnswer = "";
            multipleAnswers = "";
            integerAnswer = "";

            // Restores a stored answer: a single-choice question stores one digit, a
            // multiple-choice question a comma list such as "2,5". Each piece must be exactly "1"
            // to "5", so " 5" with a leading space matches nothing.
            if (currentques.optionValue != null) {
                if (questionType.equalsIgnoreCase ("single")) {
                    if (currentques.optionValue.equalsIgnoreCase ("1")) {
                        radio_btn_1.setChecked (true);
                        singleAnswer = "1";
                    }
                    if (currentques.optionValue.equalsIgnoreCase ("2")) {
                        radio_btn_2.setChecked (true);
                        singleAnswer = "2";
                    }
                    if (currentques.optionValue.equalsIgnoreCase ("3")) {
                        radio_btn_3.setChecked (true);
                        singleAnswer = "3";
                    }
                    if (currentques.optionValue.equalsIgnoreCase ("4")) {
                        radio_btn_4.setChecked (true);
                        singleAnswer = "4";
                    }
                    if (currentques.optionValue.equalsIgnoreCase ("5")) {
                        radio_btn_5.setChecked (true);
                        singleAnswer = "5";
                    }
                }

                if (questionType.equalsIgnoreCase ("multiple")) {

                    String answer = currentques.optionValue;
                    // A single stored digit has no comma and is matched directly in the branch
                    // below.
                    if (answer.contains (",")) {
                        String[] tempIndex = answer.split (",");
                        for (int i = 0; i < tempIndex.length; i++) {
                            if (tempIndex[i].equalsIgnoreCase ("1")) {
                                checkbox_1.setChecked (true);
                                multiAnswer1 = "1";
                            }
                            if (tempIndex[i].equalsIgnoreCase ("2")) {
                                checkbox_2.setChecked (true);
                                multiAnswer2 = "2";
                            }
                            if (tempIndex[i].equalsIgnoreCase ("3")) {
                                checkbox_3.setChecked (true);
                                multiAnswer3 = "3";
                            }
                            if (tempIndex[i].equalsIgnoreCase ("4")) {
                                checkbox_4.setChecked (true);
                                multiAnswer4 = "4";
                            }
                            if (tempIndex[i].equalsIgnoreCase ("5")) {
                                checkbox_5.setChecked (true);
                                multiAnswer5 = "5";
                            }
                        }
                    } else
                    {
                        if (answer.equalsIgnoreCase ("1")) {
                            checkbox_1.setChecked (true);
                            multiAnswer1 = "1";
                        }
                        if (answer.equalsIgnoreCase ("2")) {
                            checkbox_2.setChecked (true);
                            multiAnswer2 = "2";
                        }
                        if (answer.equalsIgnoreCase ("3")) {
                            checkbox_3.setChecked (true);
                            multiAnswer3 = "3";
                        }
                        if (answer.equalsIgnoreCase ("4")) {
                            checkbox_4.setChecked (true);
                            multiAnswer4 = "4";
                        }
                        if (answer.equalsIgnoreCase ("5")) {
                            checkbox_5.setChecked (true);
                            multiAnswer5 = "5";
                        }
                    }
                }
            }

            // Subjective questions show only the question text, with no answer controls.
            if (questionType.equalsIgnoreCase("subjective"))
            {
                layout_single_choice.setVisibility(View.GONE);
                layout_multi_choice.setVisibility(View.GONE);
                answer_numeric.setVisibility(View.GONE);

                // Text containing doubled backslashes has each pair collapsed to one backslash
                // before display.
                if (currentques.questionTitle.contains("\\\\"))
                {
                    String s = currentques.questionTitle.replace("\\\\", "\\");
                    question_text.setText(s);
                }else {
                    question_text.setText(currentques.questionTitle);
                }
            }

            if (questionType.equalsIgnoreCase("single")) {
                layout_single_choice.setVisibility(View.VISIBLE);
                layout_multi_choice.setVisibility(View.GONE);
                answer_numeric.setVisibility(View.GONE);
                if (currentques.questionTitle.contains("\\\\"))
                {
                    String s = currentques.questionTitle.replace("\\\\", "\\");
                    question_text.setText(s);
                }else {
                    question_text.setText(currentques.questionTitle);
                }

                // An option that is empty or the literal text "null" (in any case) hides both its
                // radio button and its view, so a question can show fewer than five options.
                if (currentques.option1.equalsIgnoreCase("") || currentques.option1.equalsIgnoreCase("null")) {
                    radio_btn_1.setVisibility(View.GONE);
                    option_1.setVisibility(View.GONE);
                }else{
                    radio_btn_1.setVisibility(View.VISIBLE);
                    option_1.setVisibility(View.VISIBLE);
                    option_1.setText(currentques.option1);
                }
                if (currentques.option2.equalsIgnoreCase("") || currentques.option2.equalsIgnoreCase("null")) {
                    radio_btn_2.setVisibility(View.GONE);
                    option_2.setVisibility(View.GONE);
                }else{
                    radio_btn_2.setVisibility(View.VISIBLE);
                    option_2.setVisibility(View.VISIBLE);
                    option_2.setText(currentques.option2);
                }

                if (currentques.option3.equalsIgnoreCase("") || currentques.option3.equalsIgnoreCase("null")) {
                    radio_btn_3.setVisibility(View.GONE);
                    option_3.setVisibility(View.GONE);
                }else{
                    radio_btn_3.setVisibility(View.VISIBLE);
                    option_3.setVisibility(View.VISIBLE);
                    option_3.setText(currentques.option3);
                }
                if (currentques.option4.equalsIgnoreCase("") || currentques.option4.equalsIgnoreCase("null")) {
                    radio_btn_4.setVisibility(View.GONE);
                    option_4.setVisibility(View.GONE);
                }else{
                    radio_btn_4.setVisibility(View.VISIBLE);
                    option_4.setVisibility(View.VISIBLE);
                    option_4.setText(currentques.option4);
                }
                if (currentques.option5.equalsIgnoreCase("") || currentques.option5.equalsIgnoreCase("null")) {
                    radio_btn_5.setVisibility(View.GONE);
                    option_5.setVisibility(View.GONE);
                }else{
                    radio_btn_5.setVisibility(View.VISIBLE);
                    option_5.setVisibility(View.VISIBLE);
                    option_5.setText(currentques.option5);
                }
            }

            if (questionType.equalsIgnoreCase("multiple")) {
                layout_single_choice.setVisibility(View.GONE);
                layout_multi_choice.setVisibility(View.VISIBLE);
                answer_numeric.setVisibility(View.GONE);

                if (currentques.questionTitle.contains("\\\\"))
                {
                    String s = currentques.questionTitle.replace("\\\\", "\\");
                    question_text.setText(s);
                }else {
                    question_text.setText(currentques.questionTitle);
                }

                // The checkbox variants follow the same hiding rule but use the separate *_multi
                // views.
                if (currentques.option1.equalsIgnoreCase("") || currentques.option1.equalsIgnoreCase ("null")) {
                    checkbox_1.setVisibility(View.GONE);
                    option_1_multi.setVisibility(View.GONE);
                    option_1.setVisibility(View.GONE);
                } else {
                    checkbox_1.setVisibility(View.VISIBLE);
                    option_1_multi.setVisibility(View.VISIBLE);
                    option_1_multi.setText(currentques.option1);
                }
                if (currentques.option2.equalsIgnoreCase("") || currentques.option2.equalsIgnoreCase ("null")) {
                    checkbox_2.setVisibility(View.GONE);
                    option_2_multi.setVisibility(View.GONE);
                } else {
                    checkbox_2.setVisibility(View.VISIBLE);
                    option_2_multi.setVisibility(View.VISIBLE);
                    option_2_multi.setText(currentques.option2);
                }
                if (currentques.option3.equalsIgnoreCase("") || currentques.option3.equalsIgnoreCase ("null")) {
                    checkbox_3.setVisibility(View.GONE);
                    option_3_multi.setVisibility(View.GONE);
                } else {
                    checkbox_3.setVisibility(View.VISIBLE);
                    option_3_multi.setVisibility(View.VISIBLE);
                    option_3_multi.setText(currentques.option3);
                }
                if (currentques.option4.equalsIgnoreCase("") || currentques.option4.equalsIgnoreCase ("null")) {
                    checkbox_4.setVisibility(View.GONE);
                    option_4_multi.setVisibility(View.GONE);
                } else {
                    checkbox_4.setVisibility(View.VISIBLE);
                    option_4_multi.setVisibility(View.VISIBLE);
                    option_4_multi.setText(currentques.option4);
                }
                if (currentques.option5.equalsIgnoreCase("") || currentques.option5.equalsIgnoreCase ("null")) {
                    checkbox_5.setVisibility(View.GONE);
                    option_5_multi.setVisibility(View.GONE);
                } else {
                    checkbox_5.setVisibility(View.VISIBLE);
                    option_5_multi.setVisibility(View.VISIBLE);
                    option_5_multi.setText(currentques.option5);
                }
            }

            // Integer questions use the free-text field; its text is read only when an answer is
            // stored.
            if (questionType.equalsIgnoreCase ("integer")) {
                layout_single_choice.setVisibility (View.GONE);
                layout_multi_choice.setVisibility (View.GONE);
                answer_numeric.setVisibility (View.VISIBLE);
                if (currentques.questionTitle.contains("\\\\"))
                {
                    String s = currentques.questionTitle.replace("\\\\", "\\");
                    question_text.setText(s);
                }else {
                    question_text.setText(currentques.questionTitle);
                }
            }

            questionList.get(questionNumber-1).getQuestionNumber();
            // Rebuilt with the freshly loaded list so that the grid matches the stored answers.
            QuestionNumberAdapter questionNumberAdapter = new QuestionNumberAdapter(this,questionList,questionNavigationListener);
            recycle_question_layout.setAdapter(questionNumberAdapter);
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Tapping a set flag clears it and its description at once; any other state, including null,
     * opens the description dialog instead.
     */
    @OnClick(R.id.report_error)
    public void reportErrorClick(View v)
    {
        if (reportFlag==null)
        {
            showReportDialog();
        }else if (reportFlag.equalsIgnoreCase("Y"))
        {
            reportFlag="N";
            reportDescription="";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        }else {
            showReportDialog();
        }

    }

    /**
     * The flag is set only after a non-empty description is saved. These fields reach the database
     * with the next inserted AnswerRecord, not here.
     */
    public final void showReportDialog() {
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its layout is set; the findViewById calls below work only
        // after setContentView.
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button save = (Button) dialog.findViewById(R.id.save_description);
        EditText editText = (EditText) dialog.findViewById(R.id.error_description);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener (new CancelDialogClickListener(dialog));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty description keeps the dialog open and puts an error on the field.
                reportDescription = editText.getText().toString();
                if (!reportDescription.equalsIgnoreCase(""))
                {
                    // From null or "N" the flag turns on with a toast; from "Y" it turns off.
                    if (reportFlag == null) {
                        Toast.makeText(SubjectChapterWiseTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    } else if (reportFlag.equalsIgnoreCase("Y")) {
                        reportFlag = "N";
                        report_error.setImageResource(R.drawable.ic_report_flag_disable);
                    } else {
                        Toast.makeText(SubjectChapterWiseTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    }
                    dialog.dismiss();
                }else
                {
                    editText.setError("Please write description");
                }
            }
        });
    }

    /**
     * Hides the question grid panel and shows its floating open button; showSideView does the
     * reverse.
     */
    @OnClick(R.id.close_side_view)
    public void closeSideView(View view) {
        side_view_question_layout.setVisibility(View.GONE);
        question_side_view.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.question_side_view)
    public void showSideView(View view) {

        side_view_question_layout.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Saves the current answer with status "save" and moves on, but only if something is answered.
     * Otherwise it shows a toast, stores nothing and leaves the question timer running.
     */
    @OnClick(R.id.save_next_que)
    public void saveAndNext(View view) {
        try {
            // Rebuilt from the checkbox slots on each call, so a joined string from an earlier
            // call is dropped.
            multipleAnswers = "";
            if (questionType.equalsIgnoreCase ("multiple")) {
                if (!multiAnswer1.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer1;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer1;
                    }
                }
                if (!multiAnswer2.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer2;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer2;
                    }
                }
                if (!multiAnswer3.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer3;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer3;
                    }
                }
                if (!multiAnswer4.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer4;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer4;
                    }
                }
                if (!multiAnswer5.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer5;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer5;
                    }
                }
            }

            if (questionType.equalsIgnoreCase ("integer")) {
                integerAnswer = answer_numeric.getText ().toString ();
            }
            // Any one of the three answer strings counts, whatever the question type.
            if (!integerAnswer.equalsIgnoreCase("") || !multipleAnswers.equalsIgnoreCase("") || !singleAnswer.equalsIgnoreCase("")) {
                // Stopped before questionTimeSeconds is read, so no further tick runs;
                // showQuestion starts a new timer.
                questionTimer.cancel();

                AnswerRecord answerItem = new AnswerRecord();
                answerItem.questionId = subjectCode;
                answerItem.questionType = questionType;
                answerItem.testId = testId;
                if (answerItem.questionType.equalsIgnoreCase("single")) {
                    answerItem.optionValue = singleAnswer;
                }
                if (questionType.equalsIgnoreCase("multiple")) {
                    answerItem.optionValue = multipleAnswers;
                }
                if (questionType.equalsIgnoreCase("integer")) {
                    answerItem.optionValue = integerAnswer;
                }
                answerItem.answerType = "save";
                answerItem.idealTime = String.valueOf(questionTimeSeconds);
                answerItem.type = "test";
                answerItem.errorType = reportFlag;
                answerItem.errorDescription = reportDescription;
                testDatabase.insertAnswer(answerItem);


                // questionNumber is still 1-based, so get(questionNumber) is the next question.
                // With 10 questions, at question 3 it loads get(3) and questionNumber becomes 4;
                // at question 10 the submit dialog opens instead.
                if (questionNumber<=questionList.size()-1)
                {
                    int id=Integer.parseInt(questionList.get(questionNumber).questionId);
                    questionNumber++;
                    currentQuestion=testDatabase.getQuestion(id,Integer.parseInt(testId),"test");
                    showQuestion(currentQuestion,questionNumber);
                }else if (questionNumber==questionList.size())
                {
                    showSubmitDialog();
                }

            }else {
                Toast.makeText(this, "Please select Answer", Toast.LENGTH_SHORT).show();
            }
        }catch (NumberFormatException e)
        {
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }catch (NullPointerException e)
        {
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }catch (Exception e)
        {
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }
    }

    /**
     * Stores the current selection, empty or not, with status "review" and moves to the next
     * question. On the last question it stays put and, unlike saveAndNext, opens no dialog.
     */
    @OnClick(R.id.mark_next_que)
    public void markAndNext(View view) {

        try {
            // Cancelled first, before any exception below can skip it.
            questionTimer.cancel();
            multipleAnswers = "";
            if (questionType.equalsIgnoreCase ("multiple")) {
                if (!multiAnswer1.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer1;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer1;
                    }
                }
                if (!multiAnswer2.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer2;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer2;
                    }
                }
                if (!multiAnswer3.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer3;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer3;
                    }
                }
                if (!multiAnswer4.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer4;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer4;
                    }
                }
                if (!multiAnswer5.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer5;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer5;
                    }
                }
            }
            if (questionType.equalsIgnoreCase ("integer")) {
                integerAnswer = answer_numeric.getText ().toString ();
            }

            AnswerRecord answerItem = new AnswerRecord();
            answerItem.questionId = subjectCode;
            answerItem.questionType = questionType;
            answerItem.testId = testId;
            if (answerItem.questionType.equalsIgnoreCase("single")) {
                answerItem.optionValue = singleAnswer;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answerItem.optionValue = multipleAnswers;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                answerItem.optionValue = integerAnswer;
            }
            answerItem.answerType = "review";
            answerItem.idealTime = String.valueOf(questionTimeSeconds);
            answerItem.type = "test";
            answerItem.errorType = reportFlag;
            answerItem.errorDescription = reportDescription;
            testDatabase.insertAnswer(answerItem);


            if (questionNumber<=questionList.size()-1)
            {
                int id=Integer.parseInt(questionList.get(questionNumber).questionId);
                questionNumber++;
                currentQuestion=testDatabase.getQuestion(id,Integer.parseInt(testId),"test");
                showQuestion(currentQuestion,questionNumber);
            }


        }catch (NumberFormatException e)
        {
            e.printStackTrace();
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }catch (NullPointerException e)
        {
            e.printStackTrace();
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }catch (Exception e)
        {
            e.printStackTrace();
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }
    }

    /**
     * Works like markAndNext but stores the status "skip"; the selection is still stored, so a
     * skipped question keeps what was chosen.
     */
    @OnClick(R.id.skip_que)
    public void skipToNext(View view) {

        questionTimer.cancel();
        try {
            multipleAnswers = "";
            if (questionType.equalsIgnoreCase ("multiple")) {
                if (!multiAnswer1.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer1;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer1;
                    }
                }
                if (!multiAnswer2.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer2;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer2;
                    }
                }
                if (!multiAnswer3.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer3;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer3;
                    }
                }
                if (!multiAnswer4.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer4;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer4;
                    }
                }
                if (!multiAnswer5.equalsIgnoreCase ("")) {
                    if (multipleAnswers.equalsIgnoreCase ("")) {
                        multipleAnswers = multiAnswer5;
                    } else {
                        multipleAnswers = multipleAnswers + "," + multiAnswer5;
                    }
                }
            }
            if (questionType.equalsIgnoreCase ("integer")) {
                integerAnswer = answer_numeric.getText ().toString ();
            }

            AnswerRecord answerItem = new AnswerRecord();
            answerItem.questionId = subjectCode;
            answerItem.questionType = questionType;
            answerItem.testId = testId;
            if (answerItem.questionType.equalsIgnoreCase("single")) {
                answerItem.optionValue = singleAnswer;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answerItem.optionValue = multipleAnswers;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                answerItem.optionValue = integerAnswer;
            }
            answerItem.answerType = "skip";
            answerItem.idealTime = String.valueOf(questionTimeSeconds);
            answerItem.type = "test";
            answerItem.errorType = reportFlag;
            answerItem.errorDescription = reportDescription;
            testDatabase.insertAnswer(answerItem);


            if (questionNumber<=questionList.size()-1)
            {
                int id=Integer.parseInt(questionList.get(questionNumber).questionId);
                questionNumber++;
                currentQuestion=testDatabase.getQuestion(id,Integer.parseInt(testId),"test");
                showQuestion(currentQuestion,questionNumber);
            }


        }catch (NumberFormatException e)
        {
            e.printStackTrace();
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }catch (NullPointerException e)
        {
            e.printStackTrace();
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }catch (Exception e)
        {
            e.printStackTrace();
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            e.printStackTrace (pw);
        }
    }

    /**
     * Clears the on-screen choice and the single, joined and integer answer strings. Nothing is
     * written to the database, so a stored answer stays until the next save, mark, skip or jump.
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
        singleAnswer = "";
        multipleAnswers = "";
        integerAnswer = "";
    }

    @OnClick(R.id.submit_test)
    public void submitTest(View view) {

        showSubmitDialog();

    }

    /**
     * Resumes after onStop with a new countdown for the unspent testRemainingMillis and a new
     * question timer. questionTimeSeconds is static and is not reset, so the per-question count
     * carries on from its last value.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (!timerStarted) {
            timerStarted = true;
            testTimerStartMillis = SystemClock.elapsedRealtime ();
            testTimer = new SubjectTestTimer (this, testRemainingMillis).start ();
            questionTimer = new Timer (false);
            questionTimer.schedule (new SubjectChapterTimerTask (this, new Handler ()), 1000, 1000);
        }
    }

    /**
     * Pauses both timers and banks the elapsed time: starting with 5,415,000 ms and stopping
     * 60,000 ms later leaves 5,355,000 ms for onRestart.
     */
    @Override
    public final void onStop() {
        super.onStop();
        questionTimer.cancel();
        testTimer.cancel();
        // Subtracts only the span since the latest start, because onRestart resets
        // testTimerStartMillis.
        testRemainingMillis -= SystemClock.elapsedRealtime () - testTimerStartMillis;
        timerStarted = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Cancels both timers; if onStop already ran, cancelling again changes nothing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        questionTimer.cancel();
        testTimer.cancel();
        timerStarted = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Back never leaves directly: super is not called, and the submit dialog opens instead.
     */
    @Override
    public final void onBackPressed() {
        showSubmitDialog();
    }

    /**
     * Only Yes leaves the test: it starts SubmitTestActivity with the test's identifiers, times
     * and names as extras, while No and the close icon just dismiss the dialog. This activity is
     * not finished here.
     */
    public final void showSubmitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_test_submit);
        dialog.show();
        Button submitYes = (Button) dialog.findViewById(R.id.submit_yes);
        Button submitNo = (Button) dialog.findViewById(R.id.submit_no);
        ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_dialog);

        submitYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // testTime is the original "H:M:S" value; the remaining time travels only as
                // testLeftTime.
                startActivity(new Intent(SubjectChapterWiseTestActivity.this, SubmitTestActivity.class).putExtra("from","test")
                        .putExtra("chapterId",chapterId).putExtra("mainSubjectName",mainSubjectName).putExtra("mainSubjectId",mainSubjectId).putExtra("subSubjectId",subSubjectId).putExtra("subSubjectName",subSubjectName).putExtra("chapterName",chapterName).putExtra("test_id",testId).putExtra("type",testType).putExtra("testTime",testTime).putExtra("testLeftTime",testLeftTime).putExtra("testName",testName));

            }
        });
        submitNo.setOnClickListener(new SubmitNoClickListener(dialog));
        closeDialog.setOnClickListener(new CloseDialogClickListener(dialog));
    }
}
