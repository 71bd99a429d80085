/*
 * Runs one practice sheet on the device. It reads the sheet's question ids and saved answer
 * statuses from the local quiz database, shows one question at a time, grades the learner's choice
 * on submit and stores the result as an AnswerRecord. showQuestion draws a question and resets the
 * controls; submitAnswer grades it, marks the options and writes the record; both rebuild the
 * question-number grid from the shared questions list. Moving by the Next button, by a grid tap or
 * by state restore reloads the full question row through dbHelper.getQuestion before calling
 * showQuestion. Answer state sits in public fields, and each listener object on the radio buttons
 * and checkboxes is built with this activity.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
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

import session.SessionManager;

import model.AnswerRecord;
import model.QuestionItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberPSAdapter;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseLayoutActivity;
import app.listeners.PracticeSheetCheckListener;
import app.listeners.PracticeSheetCheckListener2;
import app.listeners.PracticeSheetCheckListener3;
import app.listeners.PracticeSheetCheckListener4;
import app.listeners.PracticeSheetCheckListener5;
import app.listeners.PracticeSheetCheckedListener;
import app.listeners.PracticeSheetRadioCheckListener;
import app.listeners.PracticeSheetRadioListener;
import app.listeners.OptionFiveCheckListener;
import app.listeners.SubjectPracticeRadioListener;

import callbacks.QuestionSelectListener;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import app.db.QuizDatabase;

/**
 * Practice state lives in public fields rather than locals, and the ten option listeners, separate
 * classes, are each given this activity in onCreate. A question is drawn, then graded, then left
 * by Next or by a grid tap.
 */
public class SubjectWisePracticeSheetActivity extends BaseLayoutActivity {

    /**
     * Navigation context read from the launching intent in onCreate and copied into every intent
     * this screen starts. getStringExtra yields null for an absent extra, and that null replaces
     * the empty default.
     */
    public String mainSubjectName = "";
    public String mainSubjectId = "";
    public String subSubjectId = "";
    public String subSubjectName = "";
    public String chapterId = "";
    public String chapterName = "";
    /**
     * Not assigned anywhere in this class; onBackPressed sends it as the "type" extra.
     */
    public String testType = "";
    /**
     * Sheet id. It filters the question query in onCreate, is parsed with Integer.parseInt for
     * every getQuestion call and is sent as type_id and testId, so a non-numeric value throws
     * NumberFormatException on the first load.
     */
    public String psId = "";
    public String psTestName = "";
    /**
     * Full row for the question on screen, fetched with dbHelper.getQuestion; entries of questions
     * hold only the id and the status and are not passed to showQuestion.
     */
    public QuestionItem currentQuestion;
    /**
     * Key copied from answerOption in showQuestion. submitAnswer compares it case-insensitively
     * with the single, multiple or integer answer, and for integer keys of the form low##high
     * splits it into a range.
     */
    public String correctAnswer = "";
    public String solutionText = "";
    /**
     * showQuestion clears these three unless its reset argument is "saveState". integerAnswer is
     * copied from the numeric field in submitQuestion, multipleAnswer is rebuilt from checkedA to
     * checkedE in submitAnswer, and all three survive a restart through onSaveInstanceState.
     */
    public String singleAnswer = "";
    public String multipleAnswer = "";
    public String integerAnswer = "";
    /**
     * Per-option markers that submitAnswer joins in the order checkedA to checkedE, skipping empty
     * ones: checkedA "A" and checkedC "C" give "A,C". showQuestion sets them to letters from a
     * stored answer, while the marking in submitAnswer sets them to digits such as "1".
     */
    public String checkedA = "";
    public String checkedB = "";
    public String checkedC = "";
    public String checkedD = "";
    public String checkedE = "";
    /**
     * Taken from the drawn question in showQuestion. questionType picks the layout and the grading
     * branch and is compared, ignoring case, with "single", "multiple", "integer" and
     * "subjective".
     */
    public String questionId = "";
    public String questionType = "";
    /**
     * Set to "saveState" by submitQuestion and to "next" by nextQuestion. onSaveInstanceState
     * stores it only while Next is visible, and onCreate regrades on restore when the stored value
     * is "saveState".
     */
    public String layoutState = "saveState";
    /**
     * Answer used for single grading and stored in single-type records; submitAnswer sets it from
     * singleAnswer.
     */
    public String selectedAnswer = "";

    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.total_que_num)
    public TextView total_que_num;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
    @BindView(R.id.side_view_question_layout)
    public RelativeLayout side_view_question_layout;
    @BindView(R.id.question_side_view)
    public FloatingActionButton question_side_view;
    @BindView(R.id.test_instruction)
    public Button test_instruction;
    @BindView(R.id.side_test_name)
    public TextView side_test_name;
    @BindView(R.id.side_sub_subject_name)
    public TextView side_sub_subject_name;
    @BindView(R.id.side_chapter_name)
    public TextView side_chapter_name;
    @BindView(R.id.sub_name)
    public TextView sub_name;
    /**
     * Per question type, exactly one of the single-choice layout, the multi-choice layout and the
     * numeric field is made visible; subjective questions show none of them.
     */
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.next_que)
    public Button next_que;
    @BindView(R.id.submit_que)
    public Button submit_que;
    /**
     * Radio buttons, option views and img_r marks run in parallel. Index n stands for option
     * letter A to E or for digit n, so option C or "3" means radio_btn_3, option_3 and img_r_3.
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
     * Checkboxes, option_n_multi views and img_c_n marks serve multiple-type questions with the
     * same index mapping as the radio buttons.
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
     * Holds the integer answer; its text is read only when Submit is tapped.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    @BindView(R.id.test_instruct)
    public LinearLayout test_instruct;
    /**
     * Hidden by nextQuestion and by the grid listener, and shown by submitAnswer once grading
     * passes the empty-answer check.
     */
    @BindView(R.id.test_solution_layout)
    public LinearLayout test_solution_layout;
    @BindView(R.id.test_solution_instruct)
    public LinearLayout test_solution_instruct;
    @BindView(R.id.solution)
    public MathJaxWebView solution;
    /**
     * Question-number grid, five columns, given a new QuestionNumberPSAdapter after every draw and
     * every grade.
     */
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.submit_test)
    public Button submit_test;
    /**
     * Tick or cross icons beside the single-choice options. showQuestion hides all of them, and
     * submitAnswer shows only the graded ones.
     */
    @BindView(R.id.img_r_1)
    public ImageView img_r_1;
    @BindView(R.id.img_r_2)
    public ImageView img_r_2;
    @BindView(R.id.img_r_3)
    public ImageView img_r_3;
    @BindView(R.id.img_r_4)
    public ImageView img_r_4;
    @BindView(R.id.img_r_5)
    public ImageView img_r_5;
    /**
     * Tick or cross icons beside the checkboxes, handled the same way as the single-choice marks.
     */
    @BindView(R.id.img_c_1)
    public ImageView img_c_1;
    @BindView(R.id.img_c_2)
    public ImageView img_c_2;
    @BindView(R.id.img_c_3)
    public ImageView img_c_3;
    @BindView(R.id.img_c_4)
    public ImageView img_c_4;
    @BindView(R.id.img_c_5)
    public ImageView img_c_5;

    /**
     * Local database helper created in onCreate. The list query, every question load and every
     * answer write go through it.
     */
    public QuizDatabase dbHelper;
    /**
     * One entry per question of the sheet in display order, holding questionId and answerType;
     * index i is question number i + 1. answerType is "current" for the question on screen,
     * "right" or "wrong" after grading, "" once a current question is left by a grid tap, or the
     * stored status loaded in onCreate.
     */
    public ArrayList<QuestionItem> questions = new ArrayList<>();
    /**
     * One-based position on the sheet. Every list access uses questionNumber - 1, so it must stay
     * between 1 and questions.size().
     */
    public int questionNumber = 1;

    /**
     * Created anew each time Next is tapped on the last question, only to send the view-status
     * request.
     */
    public ApiClient apiClient;
    /**
     * Grid tap handler. It is created in onCreate after the restore branch and passed to each new
     * adapter.
     */
    public QuestionSelectListener sheetItemListener;

    /**
     * Submit button handler. layoutState is set first, so a save taken after grading records
     * "saveState".
     */
    @OnClick(R.id.submit_que)
    public void submitQuestion(View view) {
        layoutState = "saveState";
        // When the button reads "End Of Sheet", no grading runs and the context extras go to
        // SubmitPracticeSheetActivity with "from" set to "ps".
        if (submit_que.getText().toString().equalsIgnoreCase("End Of Sheet")) {
            Intent intent = new Intent(SubjectWisePracticeSheetActivity.this, SubmitPracticeSheetActivity.class).putExtra("from", "ps").putExtra("chapterId", chapterId).putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName).putExtra("ps_id", psId).putExtra("ps_name", psTestName);
            startActivity(intent);
        } else {
            // The numeric field has no listener in this class, so its text is copied into
            // integerAnswer just before grading. An empty field leaves integerAnswer empty, and
            // submitAnswer then prompts when the other answer strings are empty as well.
            if (questionType.equalsIgnoreCase("integer")) {
                integerAnswer = answer_numeric.getText().toString();
            }
            submitAnswer();
        }
    }

    /**
     * Next button handler. On the last question it reports the sheet as viewed and opens the
     * submit screen; otherwise it moves one question forward.
     */
    @OnClick(R.id.next_que)
    public void nextQuestion(View view) {
        layoutState = "next";
        // Example: with 10 questions, questionNumber 10 takes this branch and the check below
        // fails (10 <= 9 is false), so no question is loaded. With questionNumber 9 only the
        // second branch runs, and question 10 is shown.
        if (questionNumber == questions.size()) {
            apiClient = new ApiClient(this);
            // The request body names the student from the session, the type "ps" and the sheet id.
            // A JSONException is only printed, and the request is sent either way.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
                jsonObject.put("type", "ps");
                jsonObject.put("type_id", psId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No reply is read here; the method goes straight on to start the submit screen.
            apiClient.getJson(ApiUrls.changeViewStatusUrl, jsonObject);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", questions);
            Intent intent = new Intent(SubjectWisePracticeSheetActivity.this, SubmitPracticeSheetActivity.class).putExtra("from", "ps").putExtra("chapterId", chapterId).putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName).putExtra("ps_id", psId).putExtra("ps_name", psTestName);
            startActivity(intent);
        }
        if (questionNumber <= questions.size() - 1) {
            questionNumber = questionNumber + 1;
            // Back to the answering state: solution hidden, Submit shown, Next hidden.
            test_solution_layout.setVisibility(View.GONE);
            submit_que.setVisibility(View.VISIBLE);
            next_que.setVisibility(View.GONE);
            // submitAnswer disabled all option controls when grading, so they are enabled again
            // for the new question.
            radio_btn_1.setEnabled(true);
            radio_btn_2.setEnabled(true);
            radio_btn_3.setEnabled(true);
            radio_btn_4.setEnabled(true);
            radio_btn_5.setEnabled(true);
            checkbox_1.setEnabled(true);
            checkbox_2.setEnabled(true);
            checkbox_3.setEnabled(true);
            checkbox_4.setEnabled(true);
            checkbox_5.setEnabled(true);
            // Loads the next question's full row by its id, the sheet id and type "ps". The index
            // questionNumber - 1 already points at the new question because the counter was
            // advanced above.
            currentQuestion = dbHelper.getQuestion(Integer.parseInt(questions.get(questionNumber - 1).questionId), Integer.parseInt(psId), "ps");
            // "nextQ" is not "saveState", so showQuestion clears the three answer strings and the
            // new question starts unanswered.
            showQuestion(currentQuestion, questionNumber, "nextQ");
        }
    }

    /**
     * Tapping the open grid overlay closes it and brings back the floating button; showSideView
     * below does the reverse.
     */
    @OnClick(R.id.side_view_question_layout)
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
     * Saves the position, the answers and the status list so that a recreated activity can redraw
     * the same question.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("queNum", questionNumber);
        outState.putString("single", singleAnswer);
        outState.putString("multiple", multipleAnswer);
        outState.putString("integer", integerAnswer);
        // The list carries each status, including "current", so the grid looks the same after
        // restore; QuestionItem is Parcelable, as this call requires.
        outState.putParcelableArrayList("list", questions);
        // While Next is hidden, the question has not been graded, so "next" is stored and onCreate
        // skips the regrade. In the visible case, layoutState is stored as it stands.
        if (next_que.getVisibility() == View.VISIBLE) {
            outState.putString("layout", layoutState);
        } else {
            outState.putString("layout", "next");
        }
    }

    /**
     * Builds the screen, loads the sheet, restores a position or starts at question 1, draws the
     * question, regrades a restored graded question and attaches the option listeners last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_wise_practice_sheet);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; every view access below depends on it.
        ButterKnife.bind(this);
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        psId = getIntent().getStringExtra("ps_id");
        String from = getIntent().getStringExtra("from");
        // Read from the "ps_test_name" extra, while the intents this screen starts carry it as
        // "ps_name".
        psTestName = getIntent().getStringExtra("ps_test_name");
        SessionManager.getInstance(SubjectWisePracticeSheetActivity.this).getUserDetails();
        // Paints the sub-subject name with a green-to-blue gradient running from (55, 0) to (0,
        // 35) in text pixels; CLAMP extends the end colours beyond that span.
        sub_name.getPaint().setShader(
                new LinearGradient(55f, 0f, 0f, 35f, getResources().getColor(R.color.btn_green),
                        getResources().getColor(R.color.btn_blue),
                        Shader.TileMode.CLAMP));
        side_sub_subject_name.setText(mainSubjectName);
        sub_name.setText(subSubjectName);
        side_chapter_name.setText(chapterName);
        side_sub_subject_name.setText(subSubjectName);
        side_test_name.setText(psTestName);
        // A WebView runs no JavaScript unless it is enabled, so it is switched on for each web
        // view that shows question, paragraph, option or solution text.
        question_text.getSettings().setJavaScriptEnabled(true);
        option_1.getSettings().setJavaScriptEnabled(true);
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
        solution.getSettings().setJavaScriptEnabled(true);
        questions = new ArrayList<>();
        // Five question numbers per row, so a 12-question sheet fills three rows.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));
        // In practice mode the test instruction and submit-test buttons are hidden, and the
        // solution instructions are shown instead.
        test_instruction.setVisibility(View.INVISIBLE);
        submit_test.setVisibility(View.INVISIBLE);
        test_solution_instruct.setVisibility(View.VISIBLE);
        test_instruct.setVisibility(View.GONE);
        dbHelper = new QuizDatabase(this);
        dbHelper.getWritableDatabase();
        dbHelper.getReadableDatabase();
        // Load the sheet's question ids together with their saved answer status
        ArrayList<QuestionItem> list = new ArrayList<>();
        // LEFT OUTER JOIN keeps questions with no answer row; their answer columns come back NULL,
        // which getString reads as null. Only rows with test_id equal to psId and test_type "ps"
        // are returned, both bound as parameters. Column 0 is read as the id and column 32 as the
        // status, so both indexes depend on the column order of the two tables. A question with
        // several answer rows appears once per row.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM questions LEFT OUTER JOIN answers ON questions.question_id = answers.question_id where questions.test_id=? and questions.test_type=?",
                new String[]{String.valueOf(psId), "ps"});
        // On a fresh cursor the first moveToNext lands on row one. With no rows it returns false,
        // and the list stays empty.
        if (cursor.moveToNext()) {
            do {
                QuestionItem item = new QuestionItem();
                item.questionId = cursor.getString(0);
                item.answerType = cursor.getString(32);
                list.add(item);
            } while (cursor.moveToNext());
        }
        questions = list;
        // On restore the saved list replaces the one just read, so statuses come from the bundle
        // rather than the database. layoutState still holds its initial "saveState" here, so
        // showQuestion keeps the restored answer strings.
        if (savedInstanceState != null) {
            questionNumber = savedInstanceState.getInt("queNum");
            singleAnswer = savedInstanceState.getString("single");
            multipleAnswer = savedInstanceState.getString("multiple");
            integerAnswer = savedInstanceState.getString("integer");
            questions = savedInstanceState.getParcelableArrayList("list");
            currentQuestion = questions.get(questionNumber - 1);
            // The full row for the restored position is loaded from the database, not taken from
            // the saved entry.
            currentQuestion = dbHelper.getQuestion(Integer.parseInt(questions.get(questionNumber - 1).questionId), Integer.parseInt(psId), "ps");
            showQuestion(currentQuestion, questionNumber, layoutState);
        }
        // On a fresh start questionNumber is 1, so the first question's full row is loaded; on
        // restore this repeats the load for the restored position.
        if (questions != null && !questions.isEmpty()) {
            currentQuestion = questions.get(questionNumber - 1);
            currentQuestion = dbHelper.getQuestion(Integer.parseInt(questions.get(questionNumber - 1).questionId), Integer.parseInt(psId), "ps");
        }
        // Grid tap: adapterPosition is zero-based, so a tap on the cell at position 6 opens
        // question 7.
        sheetItemListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int adapterPosition) {
                radio_btn_1.setEnabled(true);
                radio_btn_2.setEnabled(true);
                radio_btn_3.setEnabled(true);
                radio_btn_4.setEnabled(true);
                radio_btn_5.setEnabled(true);
                checkbox_1.setEnabled(true);
                checkbox_2.setEnabled(true);
                checkbox_3.setEnabled(true);
                checkbox_4.setEnabled(true);
                checkbox_5.setEnabled(true);
                // The status of the question being left is cleared only when it is "current", so
                // right and wrong marks stay. Example: leaving question 3 for question 7 sets
                // entry 3 to "", and showQuestion then marks entry 7 "current".
                if (questions.get(questionNumber - 1).answerType.equalsIgnoreCase("current")) {
                    questions.get(questionNumber - 1).answerType = "";
                }
                test_solution_layout.setVisibility(View.GONE);
                currentQuestion = questions.get(adapterPosition);
                submit_que.setVisibility(View.VISIBLE);
                next_que.setVisibility(View.GONE);
                questionNumber = adapterPosition + 1;
                // The tap also closes the overlay and shows the floating button again.
                side_view_question_layout.setVisibility(View.GONE);
                question_side_view.setVisibility(View.VISIBLE);
                currentQuestion = dbHelper.getQuestion(Integer.parseInt(questions.get(adapterPosition).questionId), Integer.parseInt(psId), "ps");
                showQuestion(currentQuestion, questionNumber, "sideClick");
            }
        };
        // On restore this draws the question a second time, after the draw in the restore branch;
        // on a fresh start the answer strings are still empty.
        showQuestion(currentQuestion, questionNumber, layoutState);
        // "saveState" is stored only while a submitted answer is on screen. In that case
        // submitAnswer runs again once the question is drawn, with the stored single answer,
        // since grading ticked the correct radio and its listener overwrote singleAnswer.
        if (savedInstanceState != null && savedInstanceState.getString("layout").equalsIgnoreCase("saveState")) {
            if (questionType.equalsIgnoreCase("single")) {
                singleAnswer = currentQuestion.optionValue;
            }
            submitAnswer();
        }
        // The listeners are attached after the first draw and the regrade, so setChecked calls
        // made during onCreate reach none of them. Each control gets its own listener object,
        // built with this activity.
        checkbox_1.setOnCheckedChangeListener(new PracticeSheetCheckListener2(this));
        checkbox_2.setOnCheckedChangeListener(new PracticeSheetCheckListener3(this));
        checkbox_3.setOnCheckedChangeListener(new PracticeSheetCheckListener4(this));
        checkbox_4.setOnCheckedChangeListener(new PracticeSheetCheckListener5(this));
        checkbox_5.setOnCheckedChangeListener(new OptionFiveCheckListener(this));
        radio_btn_1.setOnCheckedChangeListener(new PracticeSheetRadioListener(this));
        radio_btn_2.setOnCheckedChangeListener(new PracticeSheetCheckListener(this));
        radio_btn_3.setOnCheckedChangeListener(new PracticeSheetRadioCheckListener(this));
        radio_btn_4.setOnCheckedChangeListener(new PracticeSheetCheckedListener(this));
        radio_btn_5.setOnCheckedChangeListener(new SubjectPracticeRadioListener(this));
    }

    /**
     * Draws question qNum: labels, marks, paragraph and option controls for its type, then marks
     * its list entry "current" and rebuilds the grid. reset decides whether the answer strings
     * survive. question must be non-null, since its fields are read without checks.
     */
    public final void showQuestion(final QuestionItem question, final int qNum, String reset) {
        questionType = question.questionType;
        questionId = question.questionId;
        // The total comes from the list size, for example "10" for ten entries.
        String totalQuesText = "" + questions.size();
        total_que_num.setText(totalQuesText);
        String plusMarkStr = "";
        TextView textView1 = que_plus_mark;
        // The empty prefix makes the mark a string. StringBuilder.append renders any type, and a
        // null field shows as "null".
        textView1.setText(new StringBuilder(plusMarkStr).append(question.pvt).toString());
        String minusMarkStr = "";
        TextView textView = que_minus_mark;
        textView.setText(new StringBuilder(minusMarkStr).append(question.nvt).toString());
        // For example, type "single" is shown as "single Type".
        String queType = questionType + " Type";
        ques_type.setText(queType);
        String queNumString = "" + qNum;
        current_que_num.setText(queNumString);
        correctAnswer = question.answerOption;
        solutionText = question.solution;
        // The paragraph view is shown only when the paragraph is non-empty.
        if (!question.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(question.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        // All ten controls are unchecked and all ten marks hidden first, so nothing from the
        // previous question stays on screen.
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
        img_r_1.setVisibility(View.GONE);
        img_r_2.setVisibility(View.GONE);
        img_r_3.setVisibility(View.GONE);
        img_r_4.setVisibility(View.GONE);
        img_r_5.setVisibility(View.GONE);
        img_c_1.setVisibility(View.GONE);
        img_c_2.setVisibility(View.GONE);
        img_c_3.setVisibility(View.GONE);
        img_c_4.setVisibility(View.GONE);
        img_c_5.setVisibility(View.GONE);
        // Only "saveState" keeps the answer strings; "nextQ" and "sideClick" clear them.
        if (!reset.equalsIgnoreCase("saveState")) {
            singleAnswer = "";
            multipleAnswer = "";
            integerAnswer = "";
        }
        // A stored multiple answer re-ticks its checkboxes and sets the matching checked fields to
        // letters. Example: "A,C" ticks checkbox_1 and checkbox_3. Only the letters A to E match,
        // in either case; tokens such as "1" or " C" with a leading space tick nothing.
        if (question.optionValue != null) {
            if (questionType.equalsIgnoreCase("multiple")) {
                if (question.optionValue.contains(",")) {
                    String[] separated = question.optionValue.split(",");
                    for (int i = 0; i < separated.length; i++) {
                        if (separated[i].equalsIgnoreCase("A")) {
                            checkbox_1.setChecked(true);
                            checkedA = "A";
                        }
                        if (separated[i].equalsIgnoreCase("B")) {
                            checkbox_2.setChecked(true);
                            checkedB = "B";
                        }
                        if (separated[i].equalsIgnoreCase("C")) {
                            checkbox_3.setChecked(true);
                            checkedC = "C";
                        }
                        if (separated[i].equalsIgnoreCase("D")) {
                            checkbox_4.setChecked(true);
                            checkedD = "D";
                        }
                        if (separated[i].equalsIgnoreCase("E")) {
                            checkbox_5.setChecked(true);
                            checkedE = "E";
                        }
                    }
                } else {
                    if (question.optionValue.equalsIgnoreCase("A")) {
                        checkbox_1.setChecked(true);
                        checkedA = "A";
                    }
                    if (question.optionValue.equalsIgnoreCase("B")) {
                        checkbox_2.setChecked(true);
                        checkedB = "B";
                    }
                    if (question.optionValue.equalsIgnoreCase("C")) {
                        checkbox_3.setChecked(true);
                        checkedC = "C";
                    }
                    if (question.optionValue.equalsIgnoreCase("D")) {
                        checkbox_4.setChecked(true);
                        checkedD = "D";
                    }
                    if (question.optionValue.equalsIgnoreCase("E")) {
                        checkbox_5.setChecked(true);
                        checkedE = "E";
                    }
                }
            }
        }
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            // The Java literal "\\\\" is two backslash characters, so each doubled backslash in
            // the title becomes one; a title holding \\frac is shown as \frac. The same step
            // repeats in every type branch below.
            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                question_text.setText(question.questionTitle);
            }

            // An option counts as absent when it is empty or equal to the text "null" in any case,
            // and its radio button and view are then hidden. Example: a four-option question whose
            // option5 is "null" shows four radios.
            if (question.option1.equalsIgnoreCase("") || question.option1.equalsIgnoreCase("null")) {
                radio_btn_1.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
            } else {
                radio_btn_1.setVisibility(View.VISIBLE);
                option_1.setVisibility(View.VISIBLE);
                option_1.setText(question.option1);
            }
            if (question.option2.equalsIgnoreCase("") || question.option2.equalsIgnoreCase("null")) {
                radio_btn_2.setVisibility(View.GONE);
                option_2.setVisibility(View.GONE);
            } else {
                radio_btn_2.setVisibility(View.VISIBLE);
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(question.option2);
            }
            if (question.option3.equalsIgnoreCase("") || question.option3.equalsIgnoreCase("null")) {
                radio_btn_3.setVisibility(View.GONE);
                option_3.setVisibility(View.GONE);
            } else {
                radio_btn_3.setVisibility(View.VISIBLE);
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(question.option3);
            }
            if (question.option4.equalsIgnoreCase("") || question.option4.equalsIgnoreCase("null")) {
                radio_btn_4.setVisibility(View.GONE);
                option_4.setVisibility(View.GONE);
            } else {
                radio_btn_4.setVisibility(View.VISIBLE);
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(question.option4);
            }
            if (question.option5.equalsIgnoreCase("") || question.option5.equalsIgnoreCase("null")) {
                radio_btn_5.setVisibility(View.GONE);
                option_5.setVisibility(View.GONE);
            } else {
                radio_btn_5.setVisibility(View.VISIBLE);
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(question.option5);
            }

        }

        // Subjective questions hide every answer control and show only the title; submitting then
        // reveals the solution without needing an answer.
        if (questionType.equalsIgnoreCase("subjective")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                question_text.setText(question.questionTitle);
            }

        }

        // Multiple-type questions use the checkboxes, and absent options follow the same
        // empty-or-"null" rule as the single-choice branch.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                question_text.setText(question.questionTitle);
            }
            if (question.option1.equalsIgnoreCase("") || question.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.GONE);
                checkbox_1.setVisibility(View.GONE);
            } else {
                checkbox_1.setVisibility(View.VISIBLE);
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(question.option1);
            }
            if (question.option2.equalsIgnoreCase("") || question.option2.equalsIgnoreCase("null")) {
                checkbox_2.setVisibility(View.GONE);
                option_2_multi.setVisibility(View.GONE);
            } else {
                checkbox_2.setVisibility(View.VISIBLE);
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(question.option2);
            }
            if (question.option3.equalsIgnoreCase("") || question.option3.equalsIgnoreCase("null")) {
                checkbox_3.setVisibility(View.GONE);
                option_3_multi.setVisibility(View.GONE);
            } else {
                checkbox_3.setVisibility(View.VISIBLE);
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(question.option3);
            }
            if (question.option4.equalsIgnoreCase("") || question.option4.equalsIgnoreCase("null")) {
                checkbox_4.setVisibility(View.GONE);
                option_4_multi.setVisibility(View.GONE);
            } else {
                checkbox_4.setVisibility(View.VISIBLE);
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(question.option4);
            }
            if (question.option5.equalsIgnoreCase("") || question.option5.equalsIgnoreCase("null")) {
                checkbox_5.setVisibility(View.GONE);
                option_5_multi.setVisibility(View.GONE);
            } else {
                checkbox_5.setVisibility(View.VISIBLE);
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(question.option5);
            }
        }

        // Integer questions show only the numeric field below the title.
        if (questionType.equalsIgnoreCase("integer")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                question_text.setText(question.questionTitle);
            }
        }
        // This uses the field questionNumber, not qNum. Each caller sets the field to the same
        // number first, so the question on screen is the one marked.
        questions.get(questionNumber - 1).answerType = "current";
        // A new adapter is built each time so the grid shows the updated statuses.
        QuestionNumberPSAdapter questionNumberTestAdapter = new QuestionNumberPSAdapter(SubjectWisePracticeSheetActivity.this, questions, sheetItemListener);
        recycle_question_layout.setAdapter(questionNumberTestAdapter);
    }

    /**
     * Grades the question on screen. It builds the multiple answer, prompts and stops when nothing
     * was given, and otherwise locks the controls, marks the options, shows the solution and
     * writes an AnswerRecord.
     */
    public final void submitAnswer() {
        boolean isCorrect;
        // The join below follows the fixed order checkedA to checkedE, whatever order the boxes
        // were ticked in: ticking C and then A still gives "A,C".
        if (questionType.equalsIgnoreCase("multiple")) {
            multipleAnswer = "";
            if (!checkedA.equalsIgnoreCase("")) {
                if (multipleAnswer.equalsIgnoreCase("")) {
                    multipleAnswer = checkedA;
                } else {
                    multipleAnswer = multipleAnswer + "," + checkedA;
                }

            }
            if (!checkedB.equalsIgnoreCase("")) {
                if (multipleAnswer.equalsIgnoreCase("")) {
                    multipleAnswer = checkedB;
                } else {
                    multipleAnswer = multipleAnswer + "," + checkedB;
                }

            }
            if (!checkedC.equalsIgnoreCase("")) {
                if (multipleAnswer.equalsIgnoreCase("")) {
                    multipleAnswer = checkedC;
                } else {
                    multipleAnswer = multipleAnswer + "," + checkedC;
                }

            }
            if (!checkedD.equalsIgnoreCase("")) {
                if (multipleAnswer.equalsIgnoreCase("")) {
                    multipleAnswer = checkedD;
                } else {
                    multipleAnswer = multipleAnswer + "," + checkedD;
                }

            }
            if (!checkedE.equalsIgnoreCase("")) {
                if (multipleAnswer.equalsIgnoreCase("")) {
                    multipleAnswer = checkedE;
                } else {
                    multipleAnswer = multipleAnswer + "," + checkedE;
                }

            }
            selectedAnswer = multipleAnswer;
        }
        selectedAnswer = singleAnswer;
        // The prompt appears only when all three answer strings are empty and the question is not
        // subjective. In that case the controls stay enabled and no grading runs.
        if (selectedAnswer.equalsIgnoreCase("") && multipleAnswer.equalsIgnoreCase("") && integerAnswer.equalsIgnoreCase("") && !questionType.equalsIgnoreCase("subjective")) {
            Toast.makeText(SubjectWisePracticeSheetActivity.this, "Please select answer", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Submit is hidden in both cases. On the last question the Next button's text becomes
            // "End Of Sheet", while its click still goes to nextQuestion.
            if (questionNumber == questions.size()) {
                next_que.setText("End Of Sheet");
                next_que.setVisibility(View.VISIBLE);
                submit_que.setVisibility(View.GONE);
            } else {
                next_que.setVisibility(View.VISIBLE);
                submit_que.setVisibility(View.GONE);
            }
            // All ten option controls are disabled so the graded state cannot be changed;
            // nextQuestion and the grid listener enable them again.
            radio_btn_1.setEnabled(false);
            radio_btn_2.setEnabled(false);
            radio_btn_3.setEnabled(false);
            radio_btn_4.setEnabled(false);
            radio_btn_5.setEnabled(false);
            checkbox_1.setEnabled(false);
            checkbox_2.setEnabled(false);
            checkbox_3.setEnabled(false);
            checkbox_4.setEnabled(false);
            checkbox_5.setEnabled(false);
            // Single grading compares key and answer ignoring case: "a" matches "A", but "A" does
            // not match "1", even though both select the first option below.
            if (questionType.equalsIgnoreCase("single")) {
                selectedAnswer = singleAnswer;
                isCorrect = correctAnswer.equalsIgnoreCase(selectedAnswer);
                if (isCorrect) {
                    questions.get(questionNumber - 1).answerType = "right";
                    // A letter and its digit select the same radio, so "B" and "2" both mark
                    // radio_btn_2.
                    if (singleAnswer.equalsIgnoreCase("A") || singleAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        img_r_1.setVisibility(View.VISIBLE);
                        img_r_1.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("B") || singleAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        img_r_2.setVisibility(View.VISIBLE);
                        img_r_2.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("C") || singleAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        img_r_3.setVisibility(View.VISIBLE);
                        img_r_3.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("D") || singleAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        img_r_4.setVisibility(View.VISIBLE);
                        img_r_4.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("E") || singleAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        img_r_5.setVisibility(View.VISIBLE);
                        img_r_5.setImageResource(R.drawable.ic_correct_ans);
                    }
                } else {
                    // For a wrong answer the learner's option gets the cross first and the key's
                    // option then gets the tick, so both marks show.
                    questions.get(questionNumber - 1).answerType = "wrong";
                    if (singleAnswer.equalsIgnoreCase("A") || singleAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        img_r_1.setVisibility(View.VISIBLE);
                        img_r_1.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("B") || singleAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        img_r_2.setVisibility(View.VISIBLE);
                        img_r_2.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("C") || singleAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        img_r_3.setVisibility(View.VISIBLE);
                        img_r_3.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("D") || singleAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        img_r_4.setVisibility(View.VISIBLE);
                        img_r_4.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (singleAnswer.equalsIgnoreCase("E") || singleAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        img_r_5.setVisibility(View.VISIBLE);
                        img_r_5.setImageResource(R.drawable.ic_wrong_ans);
                    }

                    if (correctAnswer.equalsIgnoreCase("A") || correctAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        img_r_1.setVisibility(View.VISIBLE);
                        img_r_1.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (correctAnswer.equalsIgnoreCase("B") || correctAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        img_r_2.setVisibility(View.VISIBLE);
                        img_r_2.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (correctAnswer.equalsIgnoreCase("C") || correctAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        img_r_3.setVisibility(View.VISIBLE);
                        img_r_3.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (correctAnswer.equalsIgnoreCase("D") || correctAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        img_r_4.setVisibility(View.VISIBLE);
                        img_r_4.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (correctAnswer.equalsIgnoreCase("E") || correctAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        img_r_5.setVisibility(View.VISIBLE);
                        img_r_5.setImageResource(R.drawable.ic_correct_ans);
                    }
                }
            }
            // The solution is revealed for every question type once any answer string is
            // non-empty, and for subjective questions at once.
            test_solution_layout.setVisibility(View.VISIBLE);
            solution.setText(solutionText);
            if (questionType.equalsIgnoreCase("multiple")) {
                // Multiple grading needs the same options in the same order and form: "A,C"
                // matches "a,c" but not "C,A" or "1,3".
                isCorrect = correctAnswer.equalsIgnoreCase(multipleAnswer);
                if (isCorrect) {
                    questions.get(questionNumber - 1).answerType = "right";
                    if (correctAnswer.contains(",")) {
                        String[] separated = correctAnswer.split(",");
                        for (int i = 0; i < separated.length; i++) {
                            if (separated[i].equalsIgnoreCase("1") || separated[i].equalsIgnoreCase("A")) {
                                checkbox_1.setChecked(true);
                                // Marking rewrites the checked fields to digits, so a later join
                                // in submitAnswer gives "1,3" rather than "A,C".
                                checkedA = "1";
                                img_c_1.setVisibility(View.VISIBLE);
                                img_c_1.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("2") || separated[i].equalsIgnoreCase("B")) {
                                checkbox_2.setChecked(true);
                                checkedB = "2";
                                img_c_2.setVisibility(View.VISIBLE);
                                img_c_2.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("3") || separated[i].equalsIgnoreCase("C")) {
                                checkbox_3.setChecked(true);
                                checkedC = "3";
                                img_c_3.setVisibility(View.VISIBLE);
                                img_c_3.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("4") || separated[i].equalsIgnoreCase("D")) {
                                checkbox_4.setChecked(true);
                                checkedD = "4";
                                img_c_4.setVisibility(View.VISIBLE);
                                img_c_4.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("5") || separated[i].equalsIgnoreCase("E")) {
                                checkbox_5.setChecked(true);
                                checkedE = "5";
                                img_c_5.setVisibility(View.VISIBLE);
                                img_c_5.setImageResource(R.drawable.ic_correct_ans);
                            }
                        }
                    } else {
                        if (correctAnswer.equalsIgnoreCase("1") || correctAnswer.equalsIgnoreCase("A")) {
                            checkbox_1.setChecked(true);
                            checkedA = "1";
                            img_c_1.setVisibility(View.VISIBLE);
                            img_c_1.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("2") || correctAnswer.equalsIgnoreCase("B")) {
                            checkbox_2.setChecked(true);
                            checkedB = "2";
                            img_c_2.setVisibility(View.VISIBLE);
                            img_c_2.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("3") || correctAnswer.equalsIgnoreCase("C")) {
                            checkbox_3.setChecked(true);
                            checkedC = "3";
                            img_c_3.setVisibility(View.VISIBLE);
                            img_c_3.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("4") || correctAnswer.equalsIgnoreCase("D")) {
                            checkbox_4.setChecked(true);
                            checkedD = "4";
                            img_c_4.setVisibility(View.VISIBLE);
                            img_c_4.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("5") || correctAnswer.equalsIgnoreCase("E")) {
                            checkbox_5.setChecked(true);
                            checkedE = "5";
                            img_c_5.setVisibility(View.VISIBLE);
                            img_c_5.setImageResource(R.drawable.ic_correct_ans);
                        }
                    }
                } else {
                    // For a wrong answer the learner's options are crossed first and the key's
                    // options ticked afterwards, so an option in both ends with a tick. Example:
                    // answer "A,B" with key "B,C" leaves A crossed and B and C ticked.
                    questions.get(questionNumber - 1).answerType = "wrong";
                    if (multipleAnswer.contains(",")) {
                        String[] separated = multipleAnswer.split(",");
                        for (int i = 0; i < separated.length; i++) {
                            if (separated[i].equalsIgnoreCase("1") || separated[i].equalsIgnoreCase("A")) {
                                checkbox_1.setChecked(true);
                                checkedA = "1";
                                img_c_1.setVisibility(View.VISIBLE);
                                img_c_1.setImageResource(R.drawable.ic_wrong_ans);
                            }
                            if (separated[i].equalsIgnoreCase("2") || separated[i].equalsIgnoreCase("B")) {
                                checkbox_2.setChecked(true);
                                checkedB = "2";
                                img_c_2.setVisibility(View.VISIBLE);
                                img_c_2.setImageResource(R.drawable.ic_wrong_ans);
                            }
                            if (separated[i].equalsIgnoreCase("3") || separated[i].equalsIgnoreCase("C")) {
                                checkbox_3.setChecked(true);
                                checkedC = "3";
                                img_c_3.setVisibility(View.VISIBLE);
                                img_c_3.setImageResource(R.drawable.ic_wrong_ans);
                            }
                            if (separated[i].equalsIgnoreCase("4") || separated[i].equalsIgnoreCase("D")) {
                                checkbox_4.setChecked(true);
                                checkedD = "4";
                                img_c_4.setVisibility(View.VISIBLE);
                                img_c_4.setImageResource(R.drawable.ic_wrong_ans);
                            }
                            if (separated[i].equalsIgnoreCase("5") || separated[i].equalsIgnoreCase("E")) {
                                checkbox_5.setChecked(true);
                                checkedE = "5";
                                img_c_5.setVisibility(View.VISIBLE);
                                img_c_5.setImageResource(R.drawable.ic_wrong_ans);
                            }
                        }
                    } else {
                        if (multipleAnswer.equalsIgnoreCase("1") || multipleAnswer.equalsIgnoreCase("A")) {
                            checkbox_1.setChecked(true);
                            checkedA = "1";
                            img_c_1.setVisibility(View.VISIBLE);
                            img_c_1.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (multipleAnswer.equalsIgnoreCase("2") || multipleAnswer.equalsIgnoreCase("B")) {
                            checkbox_2.setChecked(true);
                            checkedB = "2";
                            img_c_2.setVisibility(View.VISIBLE);
                            img_c_2.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (multipleAnswer.equalsIgnoreCase("3") || multipleAnswer.equalsIgnoreCase("C")) {
                            checkbox_3.setChecked(true);
                            checkedC = "3";
                            img_c_3.setVisibility(View.VISIBLE);
                            img_c_3.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (multipleAnswer.equalsIgnoreCase("4") || multipleAnswer.equalsIgnoreCase("D")) {
                            checkbox_4.setChecked(true);
                            checkedD = "4";
                            img_c_4.setVisibility(View.VISIBLE);
                            img_c_4.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (multipleAnswer.equalsIgnoreCase("5") || multipleAnswer.equalsIgnoreCase("E")) {
                            checkbox_5.setChecked(true);
                            checkedE = "5";
                            img_c_5.setVisibility(View.VISIBLE);
                            img_c_5.setImageResource(R.drawable.ic_wrong_ans);
                        }
                    }
                    if (correctAnswer.contains(",")) {
                        String[] separated = correctAnswer.split(",");
                        for (int i = 0; i < separated.length; i++) {
                            if (separated[i].equalsIgnoreCase("1") || separated[i].equalsIgnoreCase("A")) {
                                checkbox_1.setChecked(true);
                                checkedA = "1";
                                img_c_1.setVisibility(View.VISIBLE);
                                img_c_1.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("2") || separated[i].equalsIgnoreCase("B")) {
                                checkbox_2.setChecked(true);
                                checkedB = "2";
                                img_c_2.setVisibility(View.VISIBLE);
                                img_c_2.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("3") || separated[i].equalsIgnoreCase("C")) {
                                checkbox_3.setChecked(true);
                                checkedC = "3";
                                img_c_3.setVisibility(View.VISIBLE);
                                img_c_3.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("4") || separated[i].equalsIgnoreCase("D")) {
                                checkbox_4.setChecked(true);
                                checkedD = "4";
                                img_c_4.setVisibility(View.VISIBLE);
                                img_c_4.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (separated[i].equalsIgnoreCase("5") || separated[i].equalsIgnoreCase("E")) {
                                checkbox_5.setChecked(true);
                                checkedE = "5";
                                img_c_5.setVisibility(View.VISIBLE);
                                img_c_5.setImageResource(R.drawable.ic_correct_ans);
                            }
                        }
                    } else {
                        if (correctAnswer.equalsIgnoreCase("1") || correctAnswer.equalsIgnoreCase("A")) {
                            checkbox_1.setChecked(true);
                            checkedA = "1";
                            img_c_1.setVisibility(View.VISIBLE);
                            img_c_1.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("2") || correctAnswer.equalsIgnoreCase("B")) {
                            checkbox_2.setChecked(true);
                            checkedB = "2";
                            img_c_2.setVisibility(View.VISIBLE);
                            img_c_2.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("3") || correctAnswer.equalsIgnoreCase("C")) {
                            checkbox_3.setChecked(true);
                            checkedC = "3";
                            img_c_3.setVisibility(View.VISIBLE);
                            img_c_3.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("4") || correctAnswer.equalsIgnoreCase("D")) {
                            checkbox_4.setChecked(true);
                            checkedD = "4";
                            img_c_4.setVisibility(View.VISIBLE);
                            img_c_4.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correctAnswer.equalsIgnoreCase("5") || correctAnswer.equalsIgnoreCase("E")) {
                            checkbox_5.setChecked(true);
                            checkedE = "5";
                            img_c_5.setVisibility(View.VISIBLE);
                            img_c_5.setImageResource(R.drawable.ic_correct_ans);
                        }
                    }
                }
            }
        }
        // This is reached only after the empty-answer check passes, so an unanswered question
        // stores no record, while subjective questions always get here.
        AnswerRecord answerRecord = new AnswerRecord();
        answerRecord.questionId = questionId;
        answerRecord.questionType = questionType;
        answerRecord.testId = psId;
        // Subjective questions leave optionValue unset. Integer questions store integerAnswer rather
        // than selectedAnswer.
        if (questionType.equalsIgnoreCase("single")) {
            answerRecord.optionValue = selectedAnswer;
        }
        if (questionType.equalsIgnoreCase("multiple")) {
            answerRecord.optionValue = multipleAnswer;
        }
        if (questionType.equalsIgnoreCase("integer")) {
            answerRecord.optionValue = integerAnswer;
            // An exact match of key and answer counts first; a key containing "##" is then graded
            // as a range instead.
            boolean integerRight = correctAnswer.equalsIgnoreCase(integerAnswer);
            // A key written low##high is an inclusive range, as the solution screens grade it.
            if (correctAnswer.contains("##")) {
                try {
                    // Example: key "2.5##3.5" makes answer "3" right and "4" wrong. A non-numeric
                    // answer throws NumberFormatException, and a key such as "5##" splits into one
                    // part so that reading range[1] throws; both count as wrong.
                    String[] range = correctAnswer.split("##");
                    float entered = Float.parseFloat(integerAnswer);
                    integerRight = entered >= Float.parseFloat(range[0]) && entered <= Float.parseFloat(range[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    integerRight = false;
                }
            }
            // The integer status is set here because the grading branches above cover only single
            // and multiple.
            questions.get(questionNumber - 1).answerType = integerRight ? "right" : "wrong";
        }
        // The status comes from the list entry. For single, multiple and integer it was just set to
        // "right" or "wrong"; for other types it is whatever the entry already held, normally
        // "current" from showQuestion.
        answerRecord.answerType = questions.get(questionNumber - 1).answerType;
        answerRecord.type = "ps";
        // The record goes to the database through dbHelper, and the grid is then rebuilt so the
        // cell shows the new status.
        dbHelper.insertAnswer(answerRecord);
        QuestionNumberPSAdapter questionNumberTestAdapter = new QuestionNumberPSAdapter(SubjectWisePracticeSheetActivity.this, questions, sheetItemListener);
        recycle_question_layout.setAdapter(questionNumberTestAdapter);
    }

    /**
     * After the default back handling, opens the chapter view with "from" set to "study", the
     * context extras, and testType as "type".
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(SubjectWisePracticeSheetActivity.this, SubjectChapterVIewActivity.class).putExtra("from", "study").putExtra("chapterId", chapterId).putExtra("mainSubjectName", mainSubjectName).putExtra("mainSubjectId", mainSubjectId).putExtra("subSubjectId", subSubjectId).putExtra("subSubjectName", subSubjectName).putExtra("chapterName", chapterName).putExtra("ps_id", psId).putExtra("type", testType);
        startActivity(intent);
    }
}
