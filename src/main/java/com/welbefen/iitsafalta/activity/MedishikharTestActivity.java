/*
 * Runs a timed test screen over a local quiz database. Questions are grouped by test, subject and
 * section, one is shown at a time, and the learner's answer is written back as a record tagged
 * "save", "skip" or "review". onCreate reads the test id, duration, title and instructions from
 * the intent, loads the subjects and the first subject's sections and questions, and starts a
 * countdown. Position is held in subjectIndex, sectionIndex and questionIndex together with
 * currentSubjectId, sectionId, topicNames and questionList; every move updates these as a set
 * before calling showQuestion, which re-reads questionList and redraws. The adapters' static
 * selectedPosition fields are kept in step with those indices by hand, and submitting goes through
 * a summary dialog and then a confirmation dialog.
 */
package com.welbefen.iitsafalta.activity;

import callbacks.QuestionSelectListener;
import callbacks.SectionSelectListener;
import callbacks.SubjectSelectListener;

import android.app.Dialog;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import helpers.SubjectTabHelper;

import app.db.QuizDatabase;
import app.listeners.DialogDismissListener7;
import app.listeners.DialogDismissListener9;
import app.listeners.MedishikharClearAnswerListener;
import app.listeners.MedishikharOptionCTouchListener;
import app.listeners.MedishikharOptionDTouchListener;
import app.listeners.MedishikharOptionTouchListener;
import app.listeners.MedishikharOptionTouchListener2;
import app.listeners.OptionWiseTouchListener;
import app.listeners.MedishikharTestCountDownTimer;
import app.listeners.MedishikharTestTouchListener;
import app.listeners.MedishikharTouchListener;
import app.listeners.MedishikharTouchListener2;
import app.listeners.MedishikharTouchListener3;
import app.listeners.SubmitTestClickListener;
import app.listeners.TestTouchListener;
import app.network.HorizontalDividerDecoration;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.AnswerRecord;
import model.QuestionItem;
import model.TestSubject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserSubjectListAdapter;
import com.welbefen.iitsafalta.adapter.MedishikharSubjectWiseSectionAdapter;
import com.welbefen.iitsafalta.adapter.QuestionNumberAITSAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import db.TextColorHelper;
import util.DateUtils;

public class MedishikharTestActivity extends AppCompatActivity {

    /**
     * TestSubject entries from getSubjects for this test. Every read casts the element to
     * TestSubject, and index i here matches index i in subjectNames.
     */
    public ArrayList subjectList;
    /**
     * The subjectName of each subjectList entry, in the same order. It is the key passed to
     * getSections, so a subject's sections are looked up by name, not by id.
     */
    public ArrayList subjectNames = new ArrayList<>();
    /**
     * Section names of the current subject. sectionIndex points into this list, and sectionId is
     * the element at that position whenever a section is loaded.
     */
    public List<String> topicNames;
    /**
     * Reloaded from getSectionAnswerIds just before each save, for the current testMode and
     * subject. Its elements are cast to AnswerRecord, and a size of exactly 10 switches on the
     * attempt-limit check.
     */
    public ArrayList submittedAnswers;

    /**
     * Question count for the whole test under "medishikhar". Navigation compares the shown
     * questionNumber to it: below it moves on, equal to it opens the submit summary.
     */
    public int totalQuestions;

    public String testId = "";
    /**
     * Duration from the intent as "H:M:S". onCreate splits it on ':' and parses three integers, so
     * a missing part or a non-numeric part throws before the screen is built.
     */
    public String testDuration = "";
    public String testTitle = "";
    public String instructionText = "";

    /**
     * Parts of testDuration. hour and minute are folded into totalMinutes, and second is added
     * separately when the timer length is worked out.
     */
    public int hour;
    public int minute;
    public int second;

    public String studentId = "";
    public String currentSubjectId = "";
    /**
     * Copied from the shown question's section whenever that is non-null. It is stored as the
     * record's section, scopes the limit query, and selects the "B" branch in Next and
     * markAndNext.
     */
    public String testMode = "";
    /**
     * Id of the first question loaded after a jump to another subject or section. It is parsed as
     * an int to fetch that question's full record.
     */
    public String currentQuestionId = "";
    /**
     * Id of the question on screen, set by showQuestion. Every saved AnswerRecord uses this id, so
     * it must describe the question being left at the moment of saving.
     */
    public String questionId = "";
    public String questionType = "";
    /**
     * Current answers as strings. singleAnswer is "1" to "5" or "", multiAnswer is a comma list in
     * ascending order, and numericAnswer is the text typed in the numeric box. showQuestion clears
     * all three and then refills one from the stored value.
     */
    public String singleAnswer = "";
    public String multiAnswer = "";
    public String numericAnswer = "";
    public String sectionId = "";
    /**
     * Holds "Y" or "N" once showQuestion has run; the database value may be null or any other
     * text, and showQuestion reduces it to one of those two. It is saved as the record's
     * errorType.
     */
    public String reportFlag = "";
    public String reportDescription = "";
    public String currentDateTime = "";
    public String endDateTime = "";
    /**
     * Shown unchanged in the summary dialog's time field.
     */
    public String submitTime = "";
    public String submitStatus;

    /**
     * One slot per multiple-choice option, each either "" or its own number. The save paths join
     * the non-empty ones in order 1 to 5, so checkedOption1 "1" and checkedOption4 "4" give "1,4".
     */
    public String checkedOption1 = "";
    public String checkedOption2 = "";
    public String checkedOption3 = "";
    public String checkedOption4 = "";
    public String checkedOption5 = "";

    public int totalMinutes;
    /**
     * Test-wide number of the shown question, parsed from the item's questionNumber. It is
     * compared with totalQuestions, not with the position inside questionList.
     */
    public int questionNumber = 1;
    /**
     * Position in subjectList, in topicNames and in questionList. Each navigation path changes
     * these together with currentSubjectId and sectionId.
     */
    public int subjectIndex = 0;
    public int questionIndex = 0;
    public int sectionIndex = 0;

    /**
     * Counts refreshed on every showQuestion for the current subject. notVisitedCount is
     * questionList.size() minus the other three; for example a list of 10 with 3 saved, 1 review
     * and 2 skipped gives 4.
     */
    public int savedCount;
    public int reviewCount;
    public int skippedCount;
    public int notVisitedCount;
    public int answeredCount;
    public int sectionCount;

    public long elapsedMillis = 0L;
    public long pausedMillis = 0L;
    public static final int defaultState = 0;
    /**
     * Gate for writing an answer. showQuestion sets it false, the save paths set it true for
     * "single" and "multiple" and for a valid or blank numeric box, and a "subjective" question is
     * set true in showQuestion.
     */
    public boolean answerValid = false;
    /**
     * Stops a second countdown from being created. The summary and confirmation dialogs also turn
     * off their resume and cancel buttons while it is false.
     */
    public boolean timerStarted = false;

    public QuizDatabase dbHelper;
    public QuestionItem currentQuestion;
    public SubjectSelectListener subjectClickListener;
    public SectionSelectListener sectionClickListener;
    public QuestionSelectListener questionClickListener;

    /**
     * The running countdown. onDestroy cancels it so it stops ticking once the activity is gone.
     */
    public CountDownTimer testTimer;
    public TelephonyManager telephonyManager;
    public List<QuestionItem> questionList;
    /**
     * Optional minus sign, one or more digits, then an optional dot followed by one or two digits.
     * "-12.5" and "7" match; "3.141", ".5" and "7." do not.
     */
    public String numericPattern = "^\\-?[0-9]+(?:\\.[0-9]{1,2})?$";

    public ApiClient apiClient;

    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
    @BindView(R.id.test_time)
    public TextView test_time;
    @BindView(R.id.subject_name_side_view)
    public TextView subject_name_side_view;
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;
    @BindView(R.id.test_name)
    public TextView test_name;
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.recycle_test_subject_wise_section)
    public RecyclerView recycle_test_subject_wise_section;
    @BindView(R.id.recycle_test_subject)
    public RecyclerView recycle_test_subject;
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
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.report_error)
    public ImageView report_error;
    @BindView(R.id.ques_type)
    public TextView ques_type;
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
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;

    public final JSONArray answerArray = new JSONArray();
    /**
     * Scratch values of SubmitTestClickListener: the time left and the duration split into parts,
     * and the time spent it sends as "HH:mm:ss".
     */
    public int leftHours, leftMinutes, leftSeconds, leftTotalMinutes, leftMillis, durationHours, durationMinutes;
    public String timeSpent = "";

    // distance between two touch points, in dp
    public static float distanceInDp(MedishikharTestActivity activity, float x1, float y1, float x2, float y2) {
        // Works in pixels, then divides by the display density. For example (0,0) to (30,40) is 50
        // px, which at density 2.0 is 25 dp.
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx) / activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Order matters here: the layout is set and the views bound first, then the intent values are
     * parsed, the listeners are created, the first question is shown, the question grid is wired
     * and finally the timer is started.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_test_layout);

        // Keeps the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must follow setContentView and come before any bound view is used; otherwise the
        // @BindView fields are still null.
        ButterKnife.bind(this);

        submittedAnswers = new ArrayList();

        // The database helper is created and both a writable and a readable handle are requested;
        // the returned handles are not kept.
        dbHelper = new QuizDatabase(this);
        dbHelper.getWritableDatabase();
        dbHelper.getReadableDatabase();

        // get extras from intent

        testId = getIntent().getStringExtra("test_id");
        testDuration = getIntent().getStringExtra("testTime");
        testTitle = getIntent().getStringExtra("testName");
        instructionText = getIntent().getStringExtra("instruction");

        // For example "01:30:15" gives hour 1, minute 30 and second 15, and totalMinutes becomes
        // 90.
        String[] test_time = testDuration.split(":");

        hour = Integer.parseInt(test_time[0]);
        minute = Integer.parseInt(test_time[1]);
        second = Integer.parseInt(test_time[2]);

        totalMinutes = hour * 60 + minute;
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;

        SessionManager.getInstance(this).getUserDetails();

        // A five-column grid of question numbers. The same layout manager setting is applied again
        // further down, before the adapter is attached.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));

        recycle_test_subject_wise_section.setVisibility(View.VISIBLE);

        test_name.setText(testTitle);

        // Every MathJaxWebView on the screen gets JavaScript turned on so it can render its
        // content, and has its zoom controls hidden. Each of the eleven views is set up the same
        // way.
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

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Time at which the screen opened, formatted as "yyyy-MM-dd HH:mm:ss".
        currentDateTime = DateUtils.formatNow(formatter);

        // On a subject tap this resets questionIndex and sectionIndex to 0, loads the subject's
        // sections and rebuilds the section row, then shows the first question of the first
        // section. The answer on screen is not saved on this path.
        subjectClickListener = new SubjectSelectListener() {
            @Override
            public void onSubjectSelected(int index) {
                questionIndex = 0;
                subjectIndex = index;
                topicNames = dbHelper.getSections(subjectNames.get(index).toString(), testId);

                sectionIndex = 0;

                // The static selection is reset before the new adapter is built, so the first
                // section is drawn as the chosen one.
                MedishikharSubjectWiseSectionAdapter.selectedPosition = 0;

                MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, topicNames, sectionClickListener);
                recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter);

                currentSubjectId = ((TestSubject) subjectList.get(index)).subjectName;

                subject_name_side_view.setText(subjectNames.get(index).toString());

                // If the subject has no sections, or its first section has no questions, the
                // get(0) calls here throw IndexOutOfBoundsException.
                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, topicNames.get(0).toString());

                currentQuestionId = questionList.get(questionIndex).questionId;
                sectionId = topicNames.get(0).toString();

                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, topicNames.get(0).toString());

                showQuestion(currentQuestion);
            }
        };

        // Built as a SectionClickListener subclass so it carries the activity reference. On a
        // section tap it sets sectionIndex and sectionId, reloads that section's questions and
        // counts, and shows the first one without saving the answer on screen.
        sectionClickListener = new SectionClickListener(this) {
            @Override
            public void onSectionSelected(int index) {
                questionIndex = 0;
                sectionIndex = index;
                sectionId = topicNames.get(index).toString();
                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                currentQuestionId = questionList.get(questionIndex).questionId;

                // Counts are taken per subject, but notVisitedCount subtracts them from the size
                // of the selected section's list.
                savedCount = dbHelper.countAnswersBySubject("save", testId, currentSubjectId, "medishikhar");
                reviewCount = dbHelper.countAnswersBySubject("review", testId, currentSubjectId, "medishikhar");
                skippedCount = dbHelper.countAnswersBySubject("skip", testId, currentSubjectId, "medishikhar");
                notVisitedCount = questionList.size() - (savedCount + reviewCount + skippedCount);

                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);

                showQuestion(currentQuestion);
            }
        };

        // Counted once for the whole test; the navigation methods compare questionNumber against
        // it.
        totalQuestions = dbHelper.countQuestions(testId, "medishikhar");

        subjectList = dbHelper.getSubjects(testId, "medishikhar");

        // The first subject becomes current. An empty subject list makes this get(0) throw.
        currentSubjectId = ((TestSubject) subjectList.get(0)).subjectName;

        for (int i = 0; i < subjectList.size(); i++) {
            subjectNames.add(((TestSubject) subjectList.get(i)).subjectName);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedishikharTestActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_test_subject.setLayoutManager(linearLayoutManager);

        // The subject tab row receives the subject list and subjectClickListener.
        AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
        recycle_test_subject.setAdapter(analyserSubjectListAdapter);

        // A placeholder list; it is replaced by the query for the first section a few lines below.
        questionList = new ArrayList();

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(MedishikharTestActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycle_test_subject_wise_section.setLayoutManager(linearLayoutManager1);

        // Sections of the first subject, looked up by its name.
        topicNames = dbHelper.getSections(subjectNames.get(0).toString(), testId);

        MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
        recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter);

        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));

        //  load question as per selected subject position
        questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, topicNames.get(0));

        // Counts for the first subject, taken before the first question is shown; showQuestion
        // recomputes them in the same way.
        savedCount = dbHelper.countAnswersBySubject("save", testId, currentSubjectId, "medishikhar");
        reviewCount = dbHelper.countAnswersBySubject("review", testId, currentSubjectId, "medishikhar");
        skippedCount = dbHelper.countAnswersBySubject("skip", testId, currentSubjectId, "medishikhar");
        notVisitedCount = questionList.size() - (savedCount + reviewCount + skippedCount);

        sectionId = topicNames.get(0).toString();
        // questionIndex is still 0 here, so the first question of the first section is loaded.
        currentQuestionId = questionList.get(questionIndex).questionId;

        currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
        showQuestion(currentQuestion);

        // On a tap in the question grid, the answer on screen is saved first and then the tapped
        // question is shown. The question being left is read again at questionIndex to get its
        // type and id, the answer is checked and built, a skip or save record is written, subject
        // to the 10-attempt rule, and finally the question at the tapped index is loaded and the
        // side panel is hidden.
        questionClickListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int index) {
                // questionType still holds the type set by showQuestion for the question on
                // screen, so this check applies to that question's numeric box. A blank box counts
                // as valid and is later stored as a skip.
                if (questionType.equalsIgnoreCase("integer")) {
                    if (!answer_numeric.getText().toString().equals("")) {
                        if (answer_numeric.getText().toString().matches(numericPattern)) {

                            numericAnswer = answer_numeric.getText().toString();
                            answerValid = true;
                        } else {
                            answer_numeric.setError("Enter only two digit after decimal");
                            answerValid = false;
                        }
                    } else {
                        answerValid = true;
                    }
                }

                // Reads at questionIndex, not at index, because the record must describe the
                // question being left rather than the one tapped.
                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(questionList.get(questionIndex).questionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                questionType = currentQuestion.questionType;
                // A "numerical" question is treated as "integer" here too, so the integer branch
                // below copies its numeric box.
                if (questionType.equalsIgnoreCase("numerical")) {
                    questionType = "integer";
                }
                questionId = currentQuestion.questionId;

                if (questionType.equalsIgnoreCase("single")) {
                    answerValid = true;
                }

                // multiAnswer is rebuilt from the checkedOption slots in order 1 to 5, so the
                // stored value is always ascending: slots 2 and 5 set give "2,5", and no slot set
                // gives "".
                if (questionType.equalsIgnoreCase("multiple")) {
                    answerValid = true;
                    multiAnswer = "";
                    if (!checkedOption1.equalsIgnoreCase("")) {
                        if (multiAnswer.equalsIgnoreCase("")) {
                            multiAnswer = checkedOption1;
                        } else {
                            multiAnswer = multiAnswer + "," + checkedOption1;
                        }
                    }
                    if (!checkedOption2.equalsIgnoreCase("")) {
                        if (multiAnswer.equalsIgnoreCase("")) {
                            multiAnswer = checkedOption2;
                        } else {
                            multiAnswer = multiAnswer + "," + checkedOption2;
                        }
                    }
                    if (!checkedOption3.equalsIgnoreCase("")) {
                        if (multiAnswer.equalsIgnoreCase("")) {
                            multiAnswer = checkedOption3;
                        } else {
                            multiAnswer = multiAnswer + "," + checkedOption3;
                        }
                    }
                    if (!checkedOption4.equalsIgnoreCase("")) {
                        if (multiAnswer.equalsIgnoreCase("")) {
                            multiAnswer = checkedOption4;
                        } else {
                            multiAnswer = multiAnswer + "," + checkedOption4;
                        }
                    }
                    if (!checkedOption5.equalsIgnoreCase("")) {
                        if (multiAnswer.equalsIgnoreCase("")) {
                            multiAnswer = checkedOption5;
                        } else {
                            multiAnswer = multiAnswer + "," + checkedOption5;
                        }
                    }
                }

                // When the numeric text fails the pattern, answerValid is false and no record is
                // written, but the jump to the tapped question below still happens.
                if (answerValid) {
                    AnswerRecord answerRecord = new AnswerRecord();

                    answerRecord.questionId = questionId;
                    answerRecord.questionType = questionType;
                    answerRecord.testId = testId;

                    // A record is a "skip" only when all three answer strings are empty; for
                    // example an untouched single-choice question gives "skip", and selecting
                    // option 3 gives "save".
                    if (numericAnswer.equalsIgnoreCase("") && multiAnswer.equalsIgnoreCase("")
                            && singleAnswer.equalsIgnoreCase("")) {
                        answerRecord.answerType = "skip";
                    } else {
                        answerRecord.answerType = "save";
                    }

                    if (questionType.equalsIgnoreCase("single")) {
                        answerRecord.optionValue = singleAnswer;
                    }
                    if (questionType.equalsIgnoreCase("multiple")) {
                        answerRecord.optionValue = multiAnswer;
                    }
                    // The numeric answer is read from the box again here, so a blank box stores
                    // "".
                    if (questionType.equalsIgnoreCase("integer")) {
                        numericAnswer = answer_numeric.getText().toString();
                        answerRecord.optionValue = numericAnswer;
                    }

                    // Every record from this screen uses the fixed idealTime "00:00:00" and the
                    // type "test".
                    answerRecord.idealTime = "00:00:00";
                    answerRecord.type = "test";
                    answerRecord.errorType = reportFlag;
                    answerRecord.errorDescription = reportDescription;
                    answerRecord.section = testMode;

                    final Dialog dialog = new Dialog(MedishikharTestActivity.this);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    // Records already stored for this test, testMode and subject. On this path the
                    // limit is checked whatever testMode is, unlike Next and markAndNext, which
                    // check it only for "B".
                    submittedAnswers = dbHelper.getSectionAnswerIds(testId, testMode, currentSubjectId);

                    // at most 10 attempted questions; only an already attempted one may be saved again
                    if (submittedAnswers.size() == 10) {
                        // With 10 stored records, the loop saves and stops at the first id equal
                        // to questionId. Every id checked before a match shows the limit dialog,
                        // whose OK button goes to MedishikharClearAnswerListener. With no match
                        // nothing is saved.
                        for (int i = 0; i < submittedAnswers.size(); i++) {

                            String id = ((AnswerRecord) submittedAnswers.get(i)).questionId;

                            if (questionId.equals(id)) {
                                dbHelper.saveAnswer(answerRecord, "medishikhar");
                                dialog.dismiss();
                                break;
                            }
                            dialog.show();

                            dialog.setCancelable(false);

                            dialog.setContentView(R.layout.dialog_alert_integet_qus_limit);

                            View clear_ans = dialog.findViewById(R.id.ok);
                            TextView qusDescription = dialog.findViewById(R.id.description);

                            qusDescription.setText("You have already submitted 10 questions to attempt another questions please remove previous one.");

                            clear_ans.setOnClickListener(new MedishikharClearAnswerListener(MedishikharTestActivity.this, dialog));
                        }
                    } else {
                        dbHelper.saveAnswer(answerRecord, "medishikhar");
                    }
                }

                // The tapped question is looked up within the current section; sectionId is taken
                // again from sectionIndex before the fetch.
                int selectedQuestionId = Integer.parseInt(questionList.get(index).questionId);

                sectionId = topicNames.get(sectionIndex).toString();

                currentQuestion = dbHelper.getMedishikharQuestion(selectedQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);
                questionIndex = index;

                // Hides the side panel that holds the grid once a question is picked.
                question_side_view.setVisibility(View.GONE);

                showQuestion(currentQuestion);
            }
        };

        QuestionNumberAITSAdapter questionNumberAITSAdapter = new QuestionNumberAITSAdapter(MedishikharTestActivity.this, questionList, questionClickListener);

        recycle_question_layout.setAdapter(questionNumberAITSAdapter);

        // start timer

        if (!timerStarted) {
            // Set before the timer is created, so running this block a second time cannot start
            // another countdown.
            timerStarted = true;
            // The arithmetic is done in int before widening to long. For example 90 minutes and 15
            // seconds give 90*60*1000 + 15*1000 = 5,415,000 ms. Durations up to about 596 hours
            // fit in an int.
            long totalMillis = totalMinutes * (60) * 1000 + (second * 1000);
            testTimer = new MedishikharTestCountDownTimer(MedishikharTestActivity.this, totalMillis).start();
        }

        // Each single-choice option view gets its own touch listener class, one for each option
        // slot.
        option_1.setOnTouchListener(new MedishikharTestTouchListener(this));
        option_2.setOnTouchListener(new MedishikharOptionTouchListener(this));
        option_3.setOnTouchListener(new MedishikharTouchListener3(this));
        option_4.setOnTouchListener(new MedishikharOptionTouchListener2(this));
        option_5.setOnTouchListener(new OptionWiseTouchListener(this));

        // The multiple-choice option views are wired the same way, again one listener class per
        // slot.
        option_1_multi.setOnTouchListener(new TestTouchListener(this));
        option_2_multi.setOnTouchListener(new MedishikharTouchListener(this));
        option_3_multi.setOnTouchListener(new MedishikharOptionCTouchListener(this));
        option_4_multi.setOnTouchListener(new MedishikharOptionDTouchListener(this));
        option_5_multi.setOnTouchListener(new MedishikharTouchListener2(this));

        // Registers a call-state listener with the telephony service for the life of the activity.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int phone_state, String incomingNumber) {
                // the test timer is left running on call state changes
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    @Override
    public final void onDestroy() {
        // The timer is only cancelled when it was created; if onCreate failed before the timer
        // started, it is still null here.
        if (testTimer != null) {
            testTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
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
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Sends one log entry for the submit screen to ApiUrls.storeUserActivityUrl, passing status through
     * unchanged. The title joins the class name, test title and test id with " | ". For example,
     * title "Mock 1" and id "42" end in "| Mock 1 | 42".
     */
    public final void sendSubmitLog(String status) {
        // Sends one log entry each time it is called, using a new ApiClient that is also stored in
        // the apiClient field.
        apiClient = new ApiClient(this);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = DateUtils.formatNow(formatter);

        JSONObject jsonObject = new JSONObject();
        try {
            // The empty-string prefix makes the student id go into the JSON as a string.
            jsonObject.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            jsonObject.put("title", "MediShikhar Submit Test: " + MainDashboardActivity.className + "  |  |  | " + testTitle + " | " + testId);
            jsonObject.put("page_name", "MediShikhar Submit Test Screen");
            jsonObject.put("page_link", ApiUrls.storeMedishikhar2Url);
            jsonObject.put("referral_page", "MediShikhar Test Question Screen");
            // The "ip_address" key is filled with App.androidId.
            jsonObject.put("ip_address", App.androidId);
            jsonObject.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            jsonObject.put("date_time", strDate);
            jsonObject.put("status", status);

        } catch (JSONException e) {
            // A JSONException is only printed; the object as filled up to that point is still sent
            // below.
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, jsonObject);
    }

    /**
     * Draws item and rebuilds everything derived from it: questionNumber, questionList for the
     * current subject and section, the report flag, the question type, the option views, the
     * answer fields, the grid with the current question marked, and the counts. Callers must set
     * currentSubjectId, sectionId and questionIndex to match item first, because the grid marks
     * questionList.get(questionIndex) as current.
     */
    public final void showQuestion(QuestionItem item) {
        // The item's questionNumber must be numeric text, or parseInt throws before anything is
        // drawn.
        questionNumber = Integer.parseInt(item.questionNumber);

        // Queried again on every call so the grid reflects the states saved since the last draw.
        questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

        reportFlag = item.errorType;

        // A null section leaves testMode as it was for the previous question.
        if (item.section != null) {
            testMode = item.section;
        }

        // All option rows go back to the plain background before the stored answer is applied
        // again further down.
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

        // Each option letter label goes back to black text on the gray background; a stored answer
        // turns the chosen labels white on dark gray later.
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

        // Cleared for every question; for an integer question the stored value is put back further
        // down.
        answer_numeric.setText("");

        // Starts false for every question, and the save paths set it true for "single",
        // "multiple" and "integer". A "subjective" question is made valid where it is shown.
        answerValid = false;

        // null and "N" both end as "N" with the disabled icon; any other value, including "y" or
        // "X", becomes "Y" with the enabled icon.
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

        // The paragraph view is shown only when the item has non-empty paragraph text;
        // item.paragraph must not be null.
        if (!item.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(item.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        questionType = item.questionType;
        // A "numerical" question is answered in the numeric box, the same as "integer", so from
        // here on it goes by that type.
        if (questionType.equalsIgnoreCase("numerical")) {
            questionType = "integer";
        }
        questionId = item.questionId;

        // Marks are shown with a plus and a minus prefix, as held in the item.
        que_plus_mark.setText("+" + item.pvt);
        que_minus_mark.setText("-" + item.nvt);

        // "numerical" has already become "integer" above, so both show the numeric label.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            // Capitalises the type: for example "single" becomes "S" + "ingle" + " Correct Type",
            // giving "Single Correct Type".
            ques_type.setText(Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1) + " Correct Type");
        }
        current_que_num.setText("Q." + item.questionNumber);

        // All radio buttons and checkboxes are cleared so that nothing from the previous question
        // stays checked.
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

        // The answer strings and option slots are reset before the stored value refills them, so
        // they never carry over from the last question.
        singleAnswer = "";
        multiAnswer = "";
        numericAnswer = "";

        checkedOption5 = "";
        checkedOption1 = "";
        checkedOption3 = "";
        checkedOption2 = "";
        checkedOption4 = "";

        // A null stored value leaves the question unanswered. Otherwise the stored value is
        // applied according to the question type.
        if (item.optionValue != null) {
            // For a single-choice question the value "1" to "5" checks that radio button,
            // highlights its row and label, and sets singleAnswer. Any other value checks nothing.
            if (questionType.equalsIgnoreCase("single")) {
                if (item.optionValue.equalsIgnoreCase("1")) {
                    radio_btn_1.setChecked(true);
                    layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);

                    TextColorHelper.setTextColor(this, R.color.white, option_a_txt);
                    option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "1";
                }

                if (item.optionValue.equalsIgnoreCase("2")) {
                    radio_btn_2.setChecked(true);
                    layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);

                    TextColorHelper.setTextColor(this, R.color.white, option_b_txt);
                    option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "2";
                }

                if (item.optionValue.equalsIgnoreCase("3")) {
                    radio_btn_3.setChecked(true);
                    layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);

                    TextColorHelper.setTextColor(this, R.color.white, option_c_txt);
                    option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "3";
                }

                if (item.optionValue.equalsIgnoreCase("4")) {
                    radio_btn_4.setChecked(true);
                    layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);

                    TextColorHelper.setTextColor(this, R.color.white, option_d_txt);
                    option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "4";
                }

                if (item.optionValue.equalsIgnoreCase("5")) {
                    radio_btn_5.setChecked(true);
                    layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);

                    TextColorHelper.setTextColor(this, R.color.white, option_e_txt);
                    option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    singleAnswer = "5";
                }
            }

            // For a multiple-choice question, each number in the stored value checks its box,
            // fills its checkedOption slot and highlights its row. For example "1,3" selects
            // options 1 and 3.
            if (questionType.equalsIgnoreCase("multiple")) {
                String strAnswer = item.optionValue;

                // Split on a bare comma with no trimming, so in "1, 3" the part " 3" matches
                // nothing and only option 1 is restored.
                if (strAnswer.contains(",")) {
                    String[] array = strAnswer.split(",");
                    for (String number : array) {
                        if (number.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            checkedOption1 = "1";

                            TextColorHelper.setTextColor(this, R.color.white, option_a_multi);
                            option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (number.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            checkedOption2 = "2";

                            TextColorHelper.setTextColor(this, R.color.white, option_b_multi);
                            option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (number.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            checkedOption3 = "3";

                            TextColorHelper.setTextColor(this, R.color.white, option_c_multi);
                            option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (number.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            checkedOption4 = "4";

                            TextColorHelper.setTextColor(this, R.color.white, option_d_multi);
                            option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (number.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            checkedOption5 = "5";

                            TextColorHelper.setTextColor(this, R.color.white, option_e_multi);
                            option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                    }
                } else {
                    // A stored value without a comma is a single option number; values other than
                    // "1" to "5" select nothing.
                    if (strAnswer.equalsIgnoreCase("1")) {
                        checkbox_1.setChecked(true);
                        checkedOption1 = "1";

                        TextColorHelper.setTextColor(this, R.color.white, option_a_multi);
                        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (strAnswer.equalsIgnoreCase("2")) {
                        checkbox_2.setChecked(true);
                        checkedOption2 = "2";

                        TextColorHelper.setTextColor(this, R.color.white, option_b_multi);
                        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (strAnswer.equalsIgnoreCase("3")) {
                        checkbox_3.setChecked(true);
                        checkedOption3 = "3";

                        TextColorHelper.setTextColor(this, R.color.white, option_c_multi);
                        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (strAnswer.equalsIgnoreCase("4")) {
                        checkbox_4.setChecked(true);
                        checkedOption4 = "4";

                        TextColorHelper.setTextColor(this, R.color.white, option_d_multi);
                        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (strAnswer.equalsIgnoreCase("5")) {
                        checkbox_5.setChecked(true);
                        checkedOption5 = "5";

                        TextColorHelper.setTextColor(this, R.color.white, option_e_multi);
                        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                }
            }
            // For a numeric question the stored text is put back in the box as it was saved.
            if (questionType.equalsIgnoreCase("integer")) {
                answer_numeric.setText(item.optionValue);
            }
        }

        // For a single-choice question only the radio layout is shown. The title has each pair of
        // backslashes turned into one before rendering; for example text holding "\\frac" is shown
        // as "\frac".
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (item.questionTitle.contains("\\\\")) {
                String strString = item.questionTitle.replace("\\\\", "\\");

                question_text.setText(strString);
            } else {
                question_text.setText(item.questionTitle);
            }


            // An option that is empty or the literal text "null" hides its row; otherwise the row
            // is shown with the option text.
            if (item.option1.equalsIgnoreCase("") || item.option1.equalsIgnoreCase("null")) {
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            } else {
                option_1.setVisibility(View.VISIBLE);
                layout_radio_1.setVisibility(View.VISIBLE);
                option_1.setText(item.option1);
            }
            if (item.option2.equalsIgnoreCase("") || item.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            } else {
                option_2.setVisibility(View.VISIBLE);

                option_2.setText(item.option2);

                layout_radio_2.setVisibility(View.VISIBLE);
            }
            if (item.option3.equalsIgnoreCase("") || item.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            } else {
                option_3.setVisibility(View.VISIBLE);

                option_3.setText(item.option3);

                layout_radio_3.setVisibility(View.VISIBLE);
            }
            if (item.option4.equalsIgnoreCase("") || item.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            } else {
                option_4.setVisibility(View.VISIBLE);

                option_4.setText(item.option4);

                layout_radio_4.setVisibility(View.VISIBLE);
            }
            if (item.option5.equalsIgnoreCase("") || item.option5.equalsIgnoreCase("null")) {
                option_5.setVisibility(View.GONE);
                layout_radio_5.setVisibility(View.GONE);
            } else {
                option_5.setVisibility(View.VISIBLE);

                option_5.setText(item.option5);

                layout_radio_5.setVisibility(View.VISIBLE);
            }
        }
        if (questionType.equalsIgnoreCase("subjective")) {
            // With no answer field there is nothing to check: the handlers store it with no
            // answer and move on.
            answerValid = true;
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (item.questionTitle.contains("\\\\")) {
                String strString = item.questionTitle.replace("\\\\", "\\");

                question_text.setText(strString);
            } else {
                question_text.setText(item.questionTitle);
            }
        }
        // For a multiple-choice question only the checkbox layout is shown. Options that are empty
        // or "null" hide their row, and the rest are filled in.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if (item.questionTitle.contains("\\\\")) {
                String strString = item.questionTitle.replace("\\\\", "\\");

                question_text.setText(strString);
            } else {
                question_text.setText(item.questionTitle);
            }

            // item.option1 to option5 must not be null, since equalsIgnoreCase is called on each
            // of them.
            if (item.option1.equalsIgnoreCase("") || item.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            } else {
                option_1_multi.setVisibility(View.VISIBLE);

                option_1_multi.setText(item.option1);

                layout_1_multi.setVisibility(View.VISIBLE);
            }
            if (item.option2.equalsIgnoreCase("") || item.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            } else {
                option_2_multi.setVisibility(View.VISIBLE);

                option_2_multi.setText(item.option2);

                layout_2_multi.setVisibility(View.VISIBLE);
            }
            // For options 3 to 5 the empty case also hides the matching checkbox, along with the
            // row views listed.
            if (item.option3.equalsIgnoreCase("") || item.option3.equalsIgnoreCase("null")) {
                if (item.option3.equalsIgnoreCase("") || item.option3.equalsIgnoreCase("null")) {
                    checkbox_3.setVisibility(View.GONE);
                    option_3.setVisibility(View.GONE);
                    layout_3_multi.setVisibility(View.GONE);
                }
            } else {
                option_3_multi.setVisibility(View.VISIBLE);

                option_3_multi.setText(item.option3);

                layout_3_multi.setVisibility(View.VISIBLE);
            }

            if (item.option4.equalsIgnoreCase("") || item.option4.equalsIgnoreCase("null")) {
                if (item.option4.equalsIgnoreCase("") || item.option4.equalsIgnoreCase("null")) {
                    checkbox_4.setVisibility(View.GONE);
                    option_4_multi.setVisibility(View.GONE);
                    layout_4_multi.setVisibility(View.GONE);
                }
            } else {
                option_4_multi.setVisibility(View.VISIBLE);

                option_4_multi.setText(item.option4);

                layout_4_multi.setVisibility(View.VISIBLE);
            }

            if (item.option5.equalsIgnoreCase("") || item.option5.equalsIgnoreCase("null")) {
                if (item.option5.equalsIgnoreCase("") || item.option5.equalsIgnoreCase("null")) {
                    checkbox_5.setVisibility(View.GONE);
                    option_5_multi.setVisibility(View.GONE);
                    layout_5_multi.setVisibility(View.GONE);
                }
            } else {
                option_5_multi.setVisibility(View.VISIBLE);

                option_5_multi.setText(item.option5);

                layout_5_multi.setVisibility(View.VISIBLE);
            }
        }
        // For numeric questions only the answer box is shown under the question text.
        if (questionType.equalsIgnoreCase("integer")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);

            if (item.questionTitle.contains("\\\\")) {
                String strString = item.questionTitle.replace("\\\\", "\\");

                question_text.setText(strString);
            } else {
                question_text.setText(item.questionTitle);
            }
        }

        // Marks the shown question "current" in the freshly loaded list, in memory only, so the
        // grid built next can highlight it. questionIndex must be within range of this list.
        QuestionItem questionItem = questionList.get(questionIndex);
        questionItem.answerType = "current";

        // A new grid adapter is built on each draw from the list just loaded.
        QuestionNumberAITSAdapter questionNumberAITSAdapter = new QuestionNumberAITSAdapter(MedishikharTestActivity.this, questionList, questionClickListener);
        recycle_question_layout.setAdapter(questionNumberAITSAdapter);

        // Per-subject counts for the side panel, worked out as in onCreate.
        savedCount = dbHelper.countAnswersBySubject("save", testId, currentSubjectId, "medishikhar");
        reviewCount = dbHelper.countAnswersBySubject("review", testId, currentSubjectId, "medishikhar");
        skippedCount = dbHelper.countAnswersBySubject("skip", testId, currentSubjectId, "medishikhar");
        notVisitedCount = questionList.size() - (savedCount + reviewCount + skippedCount);
    }

    /**
     * Hides the side panel that holds the question grid.
     */
    @OnClick(R.id.close_dialog)
    public void closeSideView(View view) {
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Hides the full question-paper overlay.
     */
    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    // save and next button

    @OnClick(R.id.save_next_que)
    public void Next(View view) {
        // Save and next. Checks and builds the answer as "save" or "skip", applies the 10-attempt
        // rule when testMode is "B", writes the record, then moves on: to the next question in the
        // section, else to the next section, else to the next subject. At the last question it
        // opens the submit summary. A numeric value that fails the pattern shows an error and
        // nothing moves.
        if (questionType.equalsIgnoreCase("integer")) {
            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(numericPattern)) {

                    numericAnswer = answer_numeric.getText().toString();
                    answerValid = true;
                } else {
                    answer_numeric.setError("Enter only two digit after decimal");
                    answerValid = false;
                }
            } else {
                answerValid = true;
            }
        }

        // Single-choice answers need no check; an empty singleAnswer simply becomes a skip.
        if (questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }

        // multiAnswer is rebuilt from the slots in order 1 to 5, as in the grid listener; for
        // example slots 1 and 3 give "1,3".
        if (questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            multiAnswer = "";
            if (!checkedOption1.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption1;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption1;
                }
            }
            if (!checkedOption2.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption2;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption2;
                }
            }
            if (!checkedOption3.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption3;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption3;
                }
            }
            if (!checkedOption4.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption4;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption4;
                }
            }
            if (!checkedOption5.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption5;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption5;
                }
            }
        }

        // Nothing is saved and the screen stays put when answerValid is false.
        if (answerValid) {
            AnswerRecord answerRecord = new AnswerRecord();

            // "skip" only when all three answer strings are empty; any picked option or typed
            // value makes it "save".
            if (numericAnswer.equalsIgnoreCase("") && multiAnswer.equalsIgnoreCase("")
                    && singleAnswer.equalsIgnoreCase("")) {
                answerRecord.answerType = "skip";
            } else {
                answerRecord.answerType = "save";
            }

            // The record carries the id and type of the question on screen, as set by
            // showQuestion.
            answerRecord.questionId = questionId;
            answerRecord.questionType = questionType;
            answerRecord.testId = testId;

            if (questionType.equalsIgnoreCase("single")) {
                answerRecord.optionValue = singleAnswer;
            }
            if (questionType.equalsIgnoreCase("multiple")) {

                answerRecord.optionValue = multiAnswer;
            }
            if (questionType.equalsIgnoreCase("integer")) {

                numericAnswer = answer_numeric.getText().toString();
                answerRecord.optionValue = numericAnswer;
            }

            // Fixed idealTime and type, as on every save path in this class.
            answerRecord.idealTime = "00:00:00";
            answerRecord.type = "test";
            answerRecord.errorType = reportFlag;
            answerRecord.errorDescription = reportDescription;
            answerRecord.section = testMode;

            // Built in advance so the limit branch can show it.
            final Dialog dialog = new Dialog(MedishikharTestActivity.this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Stored records for this test, testMode and subject, used only by the "B" check
            // below.
            submittedAnswers = dbHelper.getSectionAnswerIds(testId, testMode, currentSubjectId);

            // section B allows at most 10 attempted questions
            if (testMode.equalsIgnoreCase("B")) {
                // With exactly 10 stored records, only a question already among them can be saved.
                // Fewer than 10 go to the plain save in the else branch; more than 10 also take
                // that branch.
                if (submittedAnswers.size() == 10) {
                    boolean match = false;
                    // Stops at the first stored id equal to questionId, saving the record and
                    // setting match.
                    for (int i = 0; i < submittedAnswers.size(); i++) {

                        String id = ((AnswerRecord) submittedAnswers.get(i)).questionId;

                        if (questionId.equals(id)) {
                            dbHelper.saveAnswer(answerRecord, "medishikhar");
                            match = true;
                            break;
                        }
                        // For each id checked before a match, the limit dialog is shown, made
                        // non-cancelable and filled in.
                        dialog.show();

                        dialog.setCancelable(false);

                        dialog.setContentView(R.layout.dialog_alert_integet_qus_limit);

                        View ok = dialog.findViewById(R.id.ok);
                        TextView qusDescription = dialog.findViewById(R.id.description);

                        qusDescription.setText("You have already submitted 10 questions to attempt another questions please remove previous one.");

                        // OK closes the dialog and clears the numeric answer and its box; the
                        // stored records stay as they were.
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                numericAnswer = "";
                                answer_numeric.setText("");
                            }
                        });
                    }

                    // The screen moves on only when the question was among the stored ten;
                    // otherwise it stays on this question.
                    if (match) {
                        dialog.dismiss();

                        // Below the last question number the screen advances; at the last one the
                        // summary opens; above it nothing happens.
                        if (questionNumber < totalQuestions) {

                            // Still inside the section: go to the next entry of questionList.
                            if (questionIndex < questionList.size() - 1) {
                                questionIndex++;

                                int nextQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);

                                currentQuestion = dbHelper.getMedishikharQuestion(nextQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);

                                showQuestion(currentQuestion);

                            } else {
                                // The end-of-subject test reads the static selectedPosition, not
                                // sectionIndex, so the two must agree. For example, with 3
                                // sections and selectedPosition 2 this is the last section, so the
                                // next subject is loaded.
                                if (topicNames.size() == MedishikharSubjectWiseSectionAdapter.selectedPosition + 1) {
                                    questionIndex = 0;

                                    // Selects the next subject tab and queries that subject with
                                    // the current sectionId; topicNames and sectionIndex keep
                                    // their values on this path.
                                    AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;

                                    AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
                                    recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                                    // subjectList.get(subjectIndex + 1) throws
                                    // IndexOutOfBoundsException when the current subject is the
                                    // last one.
                                    currentSubjectId = ((TestSubject) subjectList.get(subjectIndex + 1)).subjectName;

                                    SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectNames, subject_name_side_view);

                                    questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                                    currentQuestionId = questionList.get(questionIndex).questionId;

                                    // Incremented only after subjectIndex + 1 has been used for
                                    // the lookups above.
                                    subjectIndex++;

                                    currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                                    showQuestion(currentQuestion);

                                } else {

                                    questionIndex = 0;

                                    // Moves to the next section of the same subject. The static
                                    // selection moves with it, and so does sectionIndex.
                                    MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex + 1;

                                    // Same subject, next section: the section name is read at
                                    // sectionIndex + 1 before sectionIndex is incremented.
                                    currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;
                                    // For example, from section 0 of ["S1","S2"] this takes "S2"
                                    // and sectionIndex becomes 1.
                                    sectionId = topicNames.get(sectionIndex + 1).toString();
                                    sectionIndex++;

                                    questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                                    currentQuestionId = questionList.get(questionIndex).questionId;

                                    currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                                    showQuestion(currentQuestion);

                                }
                            }
                        } else if (questionNumber == totalQuestions) {
                            showSubmitSummary();
                        }
                    }
                } else {
                    // Under the limit: the record is always saved, then the screen moves on as
                    // below.
                    dbHelper.saveAnswer(answerRecord, "medishikhar");
                    if (questionNumber < totalQuestions) {
                        if (questionIndex < questionList.size() - 1) {
                            questionIndex++;

                            int nextQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);
                            currentQuestion = dbHelper.getMedishikharQuestion(nextQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);
                            showQuestion(currentQuestion);

                        } else {
                            // Last section of the subject: subjectIndex goes up, sectionIndex goes
                            // back to 0, both static selections are set, the new subject's
                            // sections are loaded and both tab rows rebuilt, then its first
                            // section's first question is shown.
                            if (topicNames.size() == MedishikharSubjectWiseSectionAdapter.selectedPosition + 1) {
                                questionIndex = 0;
                                subjectIndex++;
                                sectionIndex = 0;

                                // The tab selection is set before the adapter is rebuilt, so the
                                // new subject is drawn as chosen.
                                AnalyserSubjectListAdapter.selectedPosition = subjectIndex;

                                // Sections are looked up by the new subject's name; a subject with
                                // no sections makes the get(0) below throw.
                                topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                                MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex;
                                MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                                recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                                // sectionId is taken from the new subject's list, so the question
                                // query below uses its first section.
                                sectionId = topicNames.get(sectionIndex).toString();

                                AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
                                recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                                currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;

                                subject_name_side_view.setText(subjectNames.get(subjectIndex).toString());

                                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                                currentQuestionId = questionList.get(questionIndex).questionId;

                                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);

                                showQuestion(currentQuestion);

                            } else {
                                // Not the last section: the same subject's sections are reloaded
                                // and the next one becomes current.
                                questionIndex = 0;

                                topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                                // The static selection moves to the next section before the
                                // adapter is rebuilt, keeping the end-of-subject test above in
                                // step.
                                MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex + 1;
                                MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                                recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                                currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;
                                // Read at the old sectionIndex + 1, then sectionIndex is
                                // incremented to match.
                                sectionId = topicNames.get(sectionIndex + 1).toString();
                                sectionIndex++;

                                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                                currentQuestionId = questionList.get(questionIndex).questionId;

                                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                                showQuestion(currentQuestion);

                            }
                        }
                    } else if (questionNumber == totalQuestions) {
                        showSubmitSummary();
                    }
                }
            } else {
                // Outside section "B" there is no attempt limit; the record is always saved and
                // the screen moves on.
                dbHelper.saveAnswer(answerRecord, "medishikhar");
                if (questionNumber < totalQuestions) {
                    if (questionIndex < questionList.size() - 1) {

                        questionIndex++;
                        int nextQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);

                        currentQuestion = dbHelper.getMedishikharQuestion(nextQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);

                        showQuestion(currentQuestion);

                    } else {
                        // Same three-way advance as the under-limit branch: next question, next
                        // section, or next subject.
                        if (topicNames.size() == MedishikharSubjectWiseSectionAdapter.selectedPosition + 1) {
                            questionIndex = 0;

                            subjectIndex++;
                            sectionIndex = 0;

                            AnalyserSubjectListAdapter.selectedPosition = subjectIndex;

                            topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                            MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                            recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                            sectionId = topicNames.get(sectionIndex).toString();

                            AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
                            recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                            currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;

                            subject_name_side_view.setText(subjectNames.get(subjectIndex).toString());

                            questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                            currentQuestionId = questionList.get(questionIndex).questionId;

                            currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);


                            showQuestion(currentQuestion);

                        } else {
                            // Next section of the same subject, as in the "B" branch above.
                            questionIndex = 0;

                            topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                            MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex + 1;
                            MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                            recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                            currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;
                            sectionId = topicNames.get(sectionIndex + 1);
                            sectionIndex++;
                            questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                            currentQuestionId = questionList.get(questionIndex).questionId;

                            currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);

                            showQuestion(currentQuestion);
                        }
                    }
                } else if (questionNumber == totalQuestions) {
                    // At the last question number the summary opens instead of advancing.
                    showSubmitSummary();
                }

            }
        }
    }

    // mark and next button

    @OnClick(R.id.mark_next_que)
    public void markAndNext(View view) {
        // Mark for review and next. The answer is checked and built the same way as in Next, but
        // the record is always stored as "review", with or without an answer. The "B" limit and
        // the advance rules are the same as in Next.
        if (questionType.equalsIgnoreCase("integer")) {
            if (!answer_numeric.getText().toString().equals("")) {
                if (answer_numeric.getText().toString().matches(numericPattern)) {

                    numericAnswer = answer_numeric.getText().toString();
                    answerValid = true;
                } else {
                    answer_numeric.setError("Enter only two digit after decimal");
                    answerValid = false;
                }
            } else {
                answerValid = true;
            }
        }

        // The multiple-choice answer is joined from the slots in order 1 to 5, as in Next.
        if (questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            multiAnswer = "";
            if (!checkedOption1.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption1;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption1;
                }
            }
            if (!checkedOption2.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption2;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption2;
                }
            }
            if (!checkedOption3.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption3;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption3;
                }
            }
            if (!checkedOption4.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption4;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption4;
                }
            }
            if (!checkedOption5.equalsIgnoreCase("")) {
                if (multiAnswer.equalsIgnoreCase("")) {
                    multiAnswer = checkedOption5;
                } else {
                    multiAnswer = multiAnswer + "," + checkedOption5;
                }
            }
        }

        // Single-choice needs no check; an empty choice is still stored, as a review with "".
        if (questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }

        // Nothing is stored and the screen stays put while the numeric box fails the pattern.
        if (answerValid) {
            AnswerRecord answerRecord = new AnswerRecord();

            answerRecord.questionId = questionId;
            answerRecord.questionType = questionType;
            answerRecord.testId = testId;

            if (questionType.equalsIgnoreCase("single")) {
                answerValid = true;
                answerRecord.optionValue = singleAnswer;
            }
            if (questionType.equalsIgnoreCase("multiple")) {

                answerRecord.optionValue = multiAnswer;
            }
            if (questionType.equalsIgnoreCase("integer")) {

                numericAnswer = answer_numeric.getText().toString();
                answerRecord.optionValue = numericAnswer;
            }

            // Always "review", with or without an answer. The summary splits these records into
            // answered and unanswered with its own counts.
            answerRecord.answerType = "review";
            answerRecord.idealTime = "00:00:00";
            answerRecord.type = "test";
            answerRecord.errorType = reportFlag;
            answerRecord.errorDescription = reportDescription;
            answerRecord.section = testMode;

            final Dialog dialog = new Dialog(MedishikharTestActivity.this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Stored records for this test, testMode and subject, checked against the limit when
            // testMode is "B".
            submittedAnswers = dbHelper.getSectionAnswerIds(testId, testMode, currentSubjectId);

            // section B allows at most 10 attempted questions
            if (testMode.equalsIgnoreCase("B")) {
                // With 10 stored records, only a question already among them can be marked;
                // otherwise the limit dialog appears and the screen stays.
                if (submittedAnswers.size() == 10) {
                    boolean match = false;
                    for (int i = 0; i < submittedAnswers.size(); i++) {

                        String id = ((AnswerRecord) submittedAnswers.get(i)).questionId;

                        if (questionId.equals(id)) {
                            dbHelper.saveAnswer(answerRecord, "medishikhar");
                            match = true;
                            break;
                        }
                        dialog.show();

                        dialog.setCancelable(false);

                        dialog.setContentView(R.layout.dialog_alert_integet_qus_limit);

                        View ok = dialog.findViewById(R.id.ok);
                        TextView qusDescription = dialog.findViewById(R.id.description);

                        qusDescription.setText("You have already submitted 10 questions to attempt another questions please remove previous one.");

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                numericAnswer = "";
                                answer_numeric.setText("");
                            }
                        });
                    }

                    // Moves on only after a matching id was found and saved.
                    if (match) {
                        dialog.dismiss();

                        // Same advance order as Next: question, section, subject, then the summary
                        // at the last number.
                        if (questionNumber < totalQuestions) {

                            if (questionIndex < questionList.size() - 1) {
                                questionIndex++;

                                int nextQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);

                                currentQuestion = dbHelper.getMedishikharQuestion(nextQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);

                                showQuestion(currentQuestion);

                            } else {
                                if (topicNames.size() == MedishikharSubjectWiseSectionAdapter.selectedPosition + 1) {
                                    questionIndex = 0;

                                    AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;

                                    AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
                                    recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                                    currentSubjectId = ((TestSubject) subjectList.get(subjectIndex + 1)).subjectName;

                                    SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectNames, subject_name_side_view);

                                    questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                                    currentQuestionId = questionList.get(questionIndex).questionId;

                                    subjectIndex++;

                                    currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                                    showQuestion(currentQuestion);

                                } else {

                                    questionIndex = 0;

                                    MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex + 1;

                                    currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;
                                    sectionId = topicNames.get(sectionIndex + 1).toString();
                                    sectionIndex++;

                                    questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                                    currentQuestionId = questionList.get(questionIndex).questionId;

                                    currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                                    showQuestion(currentQuestion);

                                }
                            }
                        } else if (questionNumber == totalQuestions) {
                            showSubmitSummary();
                        }
                    }
                } else {
                    // Under the limit the review record is always saved before moving on.
                    dbHelper.saveAnswer(answerRecord, "medishikhar");
                    if (questionNumber < totalQuestions) {
                        if (questionIndex < questionList.size() - 1) {
                            questionIndex++;

                            int nextQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);
                            currentQuestion = dbHelper.getMedishikharQuestion(nextQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);
                            showQuestion(currentQuestion);

                        } else {
                            // End of the subject's last section: next subject, first section,
                            // first question, with both tab rows rebuilt.
                            if (topicNames.size() == MedishikharSubjectWiseSectionAdapter.selectedPosition + 1) {
                                questionIndex = 0;
                                subjectIndex++;
                                sectionIndex = 0;

                                AnalyserSubjectListAdapter.selectedPosition = subjectIndex;

                                topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                                MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex;
                                MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                                recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                                sectionId = topicNames.get(sectionIndex).toString();

                                AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
                                recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                                currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;

                                subject_name_side_view.setText(subjectNames.get(subjectIndex).toString());

                                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                                currentQuestionId = questionList.get(questionIndex).questionId;

                                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);

                                showQuestion(currentQuestion);

                            } else {
                                questionIndex = 0;

                                topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                                MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex + 1;
                                MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                                recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                                currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;
                                sectionId = topicNames.get(sectionIndex + 1).toString();
                                sectionIndex++;

                                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                                currentQuestionId = questionList.get(questionIndex).questionId;

                                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                                showQuestion(currentQuestion);

                            }
                        }
                    } else if (questionNumber == totalQuestions) {
                        showSubmitSummary();
                    }
                }
            } else {
                // Outside section "B" the review record is saved with no limit.
                dbHelper.saveAnswer(answerRecord, "medishikhar");
                if (questionNumber < totalQuestions) {
                    if (questionIndex < questionList.size() - 1) {

                        questionIndex++;
                        int nextQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);

                        currentQuestion = dbHelper.getMedishikharQuestion(nextQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);

                        showQuestion(currentQuestion);

                    } else {
                        // Same subject-or-section advance as in the branches above.
                        if (topicNames.size() == MedishikharSubjectWiseSectionAdapter.selectedPosition + 1) {
                            questionIndex = 0;

                            subjectIndex++;
                            sectionIndex = 0;

                            AnalyserSubjectListAdapter.selectedPosition = subjectIndex;

                            topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                            MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                            recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                            sectionId = topicNames.get(sectionIndex).toString();

                            AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
                            recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                            currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;

                            subject_name_side_view.setText(subjectNames.get(subjectIndex).toString());

                            questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                            currentQuestionId = questionList.get(questionIndex).questionId;

                            currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);


                            showQuestion(currentQuestion);

                        } else {
                            questionIndex = 0;

                            topicNames = dbHelper.getSections(subjectNames.get(subjectIndex).toString(), testId);

                            MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex + 1;
                            MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, (ArrayList) topicNames, sectionClickListener);
                            recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                            currentSubjectId = ((TestSubject) subjectList.get(subjectIndex)).subjectName;
                            sectionId = topicNames.get(sectionIndex + 1);
                            sectionIndex++;
                            questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                            currentQuestionId = questionList.get(questionIndex).questionId;

                            currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);

                            showQuestion(currentQuestion);
                        }
                    }
                } else if (questionNumber == totalQuestions) {
                    // The last question number opens the summary.
                    showSubmitSummary();
                }

            }
        }
    }

    // next question button

    @OnClick(R.id.next_que)
    public void nextQue(View view) {
        // Moves forward without saving anything. Below the last question number it steps through
        // questionList; at the end of the list it goes to the next subject.
        if (questionNumber < totalQuestions) {
            // Still inside the list: show the next entry in the same section.
            if (questionIndex < questionList.size() - 1) {
                questionIndex++;
                int nextQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);
                currentQuestion = dbHelper.getMedishikharQuestion(nextQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);
                showQuestion(currentQuestion);
            } else {

                // End of the list: goes to the next subject, queried with the current sectionId,
                // and shows its first question.
                questionIndex = 0;

                AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;

                AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);
                recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                // Throws IndexOutOfBoundsException when the current subject is the last one.
                currentSubjectId = ((TestSubject) subjectList.get(subjectIndex + 1)).subjectName;

                SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectNames, subject_name_side_view);

                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);

                currentQuestionId = questionList.get(questionIndex).questionId;

                // Incremented only after subjectIndex + 1 has been used above.
                subjectIndex++;

                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);
                showQuestion(currentQuestion);
            }
        } else if (questionNumber == totalQuestions) {
            // At the last question number the submit summary opens.
            showSubmitSummary();
        }
    }

    // previous question button

    @OnClick(R.id.previous_que)
    public void previousQue(View view) {
        // Moves back without saving. Question number 1 does nothing; otherwise it steps back in
        // the list, then to the previous section, then to the previous subject.
        if (questionNumber > 1) {
            // Still inside the list: show the previous entry in the same section.
            if (questionIndex > 0) {
                questionIndex--;

                int previousQuestionId = Integer.parseInt(questionList.get(questionIndex).questionId);

                currentQuestion = dbHelper.getMedishikharQuestion(previousQuestionId, Integer.parseInt(testId), currentSubjectId, sectionId);

                showQuestion(currentQuestion);
            } else if (sectionIndex > 0) {
                // At the start of a later section, go to the last question of the previous
                // section of the same subject.
                sectionIndex--;
                MedishikharSubjectWiseSectionAdapter.selectedPosition = sectionIndex;
                MedishikharSubjectWiseSectionAdapter medishikharSubjectWiseSectionAdapter1 = new MedishikharSubjectWiseSectionAdapter(MedishikharTestActivity.this, topicNames, sectionClickListener);
                recycle_test_subject_wise_section.setAdapter(medishikharSubjectWiseSectionAdapter1);

                sectionId = topicNames.get(sectionIndex);
                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                // The last entry of the previous section becomes current; an empty section gives
                // -1, and the get below throws.
                questionIndex = questionList.size() - 1;

                currentQuestionId = questionList.get(questionIndex).questionId;
                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);

                showQuestion(currentQuestion);
            } else {
                // First section of the subject: goes to the previous subject, queried with the
                // current sectionId, and lands on its last question.
                AnalyserSubjectListAdapter.selectedPosition = subjectIndex - 1;

                AnalyserSubjectListAdapter analyserSubjectListAdapter = new AnalyserSubjectListAdapter(MedishikharTestActivity.this, subjectList, subjectClickListener);

                recycle_test_subject.setAdapter(analyserSubjectListAdapter);

                // Throws IndexOutOfBoundsException when subjectIndex is 0.
                currentSubjectId = ((TestSubject) subjectList.get(subjectIndex - 1)).subjectName;

                subject_name_side_view.setText(subjectNames.get(subjectIndex - 1).toString());

                questionList = dbHelper.getMedishikharQuestionsBySection(testId, currentSubjectId, sectionId);
                questionIndex = questionList.size() - 1;

                currentQuestionId = questionList.get(questionIndex).questionId;

                // Decremented only after subjectIndex - 1 has been used above.
                subjectIndex--;
                currentQuestion = dbHelper.getMedishikharQuestion(Integer.parseInt(currentQuestionId), Integer.parseInt(testId), currentSubjectId, sectionId);

                showQuestion(currentQuestion);
            }
        }
    }

    /**
     * Shows the full question-paper overlay and hides the side panel. The list comes from
     * getJeeQuestions for this test and is drawn vertically with dividers.
     */
    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recycle_view_question_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedishikharTestActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new HorizontalDividerDecoration(this));

        ArrayList qusList = dbHelper.getJeeQuestions(testId);

        TestQuestionAdapter testQuestionAdapter = new TestQuestionAdapter(this, qusList);
        recyclerView.setAdapter(testQuestionAdapter);
    }

    /**
     * Opens the side panel that holds the question grid.
     */
    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {
        question_side_view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows instructionText from the intent in a dialog, rendered by a MathJaxWebView; the close
     * icon dismisses it through DialogDismissListener7.
     */
    @OnClick(R.id.test_instruction)
    public void showTestInsctrucion(View view) {
        final Dialog dialog = new Dialog(MedishikharTestActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_test_instruction);

        dialog.show();

        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        MathJaxWebView text =  (MathJaxWebView) dialog.findViewById(R.id.insctruction_test);

        text.setText(instructionText);

        close_dialog.setOnClickListener(new DialogDismissListener7(dialog));
    }

    // toggle the report flag, asking for a description when setting it

    @OnClick(R.id.report_error)
    public void reportErrorClick(View view) {
        // A flag of "Y" is cleared at once, along with its description. Any other value, including
        // null, opens the description dialog.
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

    // show report description dialog

    public final void showReportDialog() {
        // The dialog is shown before its content is set. The description and flag change only when
        // Save is pressed with non-empty text.
        final Dialog dialog = new Dialog(MedishikharTestActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        dialog.setContentView(R.layout.dialog_report_description);

        Button save = (Button) dialog.findViewById(R.id.save_description);
        final EditText description = (EditText) dialog.findViewById(R.id.error_description);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Save with empty text only shows an error and keeps the dialog open.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDescription = description.getText().toString();

                // A null or non-"Y" flag becomes "Y" with a toast; a flag that is already "Y"
                // turns off instead. The typed description is kept in reportDescription either
                // way, and every save path stores it as errorDescription.
                if (!reportDescription.equalsIgnoreCase("")) {
                    if (reportFlag == null) {
                        Toast.makeText(MedishikharTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    } else if (reportFlag.equalsIgnoreCase("Y")) {
                        reportFlag = "N";
                        report_error.setImageResource(R.drawable.ic_report_flag_disable);
                    } else {
                        Toast.makeText(MedishikharTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    }
                    dialog.dismiss();
                } else {
                    description.setError("Please write description");
                }
            }
        });
    }

    // show submit summary dialog

    @OnClick(R.id.submit_test)
    public void submitTest(View view) {
        // The submit button and the back key both open the same summary.
        showSubmitSummary();
    }

    /**
     * Builds the summary from test-wide counts, not per-subject ones. Answered is the "save"
     * count, not answered is "skip", marked-and-answered and marked-only come from the two review
     * counts, and not visited is the rest. For example, 90 questions with 40 saved, 5 marked-only,
     * 10 skipped and 3 marked-and-answered leave 32 not visited.
     */
    public final void showSubmitSummary() {
        final Dialog dialog = new Dialog(MedishikharTestActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_test_summary);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The layout params are copied from the dialog window and widened to full width; they are
        // applied only after show.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(lp);

        Button resume_test = dialog.findViewById(R.id.resume_test);
        Button submit_test = dialog.findViewById(R.id.submit_test);
        TextView time_submit = dialog.findViewById(R.id.time_submit);
        TextView total_answered = dialog.findViewById(R.id.total_answered);
        TextView total_not_answered = dialog.findViewById(R.id.total_not_answered);
        TextView total_not_visit = dialog.findViewById(R.id.total_not_visit);
        TextView total_mark_later = dialog.findViewById(R.id.total_mark_later);
        TextView total_mark_answer = dialog.findViewById(R.id.total_mark_answer);

        // submitTime is shown as it stands when the dialog opens.
        time_submit.setText("" + submitTime);

        // These locals hide the fields of the same name, so the field totalQuestions used for
        // navigation is left unchanged.
        int totalQuestions = dbHelper.countQuestions(testId, "medishikhar");
        savedCount = dbHelper.countAnswersByTestType("save", testId, "medishikhar");
        reviewCount = dbHelper.countReviewUnanswered(testId, "medishikhar");
        skippedCount = dbHelper.countAnswersByTestType("skip", testId, "medishikhar");
        int answeredCount = dbHelper.countReviewAnswered(testId, "medishikhar");
        // The sum is subtracted from a fresh count of all the test's questions.
        notVisitedCount = totalQuestions - (savedCount + reviewCount + skippedCount + answeredCount);

        total_answered.setText(new StringBuilder("").append(savedCount).toString());
        total_not_answered.setText("" + skippedCount);
        total_mark_answer.setText("" + answeredCount);
        total_mark_later.setText("" + reviewCount);
        total_not_visit.setText("" + notVisitedCount);

        // Resume is turned off when no timer was started; otherwise it just closes the summary.
        if (!timerStarted) {
            resume_test.setClickable(false);
            resume_test.setEnabled(false);
        } else {
            resume_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // Submit replaces the summary with a non-cancelable confirmation dialog. Its save button
        // is handled by SubmitTestClickListener, which gets the confirmation text field.
        submit_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                final Dialog dialog_confirmation = new Dialog(MedishikharTestActivity.this);

                dialog_confirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_confirmation.setContentView(R.layout.dialog_test_submit_confirmation);
                dialog_confirmation.show();

                dialog_confirmation.setCancelable(false);

                EditText ans_confirmation = (EditText) dialog_confirmation.findViewById(R.id.ans_confirmation);
                final Button save_ans = (Button) dialog_confirmation.findViewById(R.id.save_ans);
                final Button cancel = (Button) dialog_confirmation.findViewById(R.id.cancel);

                // Cancel is turned off when no timer was started, so the confirmation can only go
                // forward.
                if (!timerStarted) {
                    cancel.setClickable(false);
                    cancel.setEnabled(false);
                } else {
                    cancel.setOnClickListener(new DialogDismissListener9(dialog_confirmation));
                }
                save_ans.setOnClickListener(new SubmitTestClickListener(MedishikharTestActivity.this, ans_confirmation));
            }
        });
    }

    /**
     * The back key opens the summary instead of closing the activity, so leaving the test goes
     * through the submit flow.
     */
    @Override
    public final void onBackPressed() {
        showSubmitSummary();
    }

    // clear response or option

    @OnClick(R.id.reset_que)
    public void resetAnswer(View view) {

        // Clears the on-screen answer and the in-memory answer fields only. The stored record in
        // the database stays as it was until a save path writes the blank answer as a skip or a
        // review.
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

        // With the strings and slots empty, a following Save and Next stores a skip for this
        // question.
        singleAnswer = "";
        multiAnswer = "";
        numericAnswer = "";

        checkedOption1 = "";
        checkedOption2 = "";
        checkedOption3 = "";
        checkedOption4 = "";
        checkedOption5 = "";

        answer_numeric.setText("");
    }

    /**
     * The section listener handed to MedishikharSubjectWiseSectionAdapter. Its row click listener
     * reaches this activity through the activity field.
     */
    public abstract static class SectionClickListener implements SectionSelectListener {
        /**
         * The activity this listener works on; fixed when the listener is built.
         */
        public final MedishikharTestActivity activity;

        /**
         * onCreate subclasses this anonymously, passing itself, and supplies onSectionSelected
         * there.
         */
        public SectionClickListener(MedishikharTestActivity activity) {
            this.activity = activity;
        }
    }
}
