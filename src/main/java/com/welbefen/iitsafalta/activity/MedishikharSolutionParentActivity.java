/*
 * Shows the solutions of one test one question at a time, marking each answer given against the
 * correct one. onCreate reads the test and child ids from the launching intent, prepares the views
 * and, when a network is available, posts a request whose response goes to a
 * MedishikharSolutionResponseHandler built with this activity. questionList starts empty, and no
 * code in this class adds to it. The next and previous buttons and a tap in the number grid each
 * set currentQuestion and the 1-based questionIndex before calling displayQuestion, which reads
 * both fields. displayQuestion resets every reused view, marks options right or wrong, shows the
 * layout for the question type and stores the report text that the report dialog later shows.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.QuestionSelectListener;
import app.db.QuizDatabase;
import app.listeners.CloseDialogOnClickListener;
import app.listeners.MedishikharSolutionResponseHandler;
import app.network.HorizontalDividerDecoration;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;
import connectivity.NetworkUtils;
import model.Question;

public class MedishikharSolutionParentActivity extends AppCompatActivity {
    @BindView(R.id.next_que)
    public ImageView next_que;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.solution)
    public MathJaxWebView solution;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
    /**
     * Full-screen overlay listing all questions; the question_paper button opens it and
     * close_question_view hides it.
     */
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;
    @BindView(R.id.test_name)
    public TextView test_name;
    @BindView(R.id.radio_btn_1)
    public RadioButton radio_btn_1;
    @BindView(R.id.option_1)
    public MathJaxWebView option_1;
    @BindView(R.id.option_1_multi)
    public MathJaxWebView option_1_multi;
    @BindView(R.id.checkbox_1)
    public CheckBox checkbox_1;
    @BindView(R.id.radio_btn_2)
    public RadioButton radio_btn_2;
    @BindView(R.id.option_2)
    public MathJaxWebView option_2;
    @BindView(R.id.option_2_multi)
    public MathJaxWebView option_2_multi;
    @BindView(R.id.checkbox_2)
    public CheckBox checkbox_2;
    @BindView(R.id.radio_btn_3)
    public RadioButton radio_btn_3;
    @BindView(R.id.option_3)
    public MathJaxWebView option_3;
    @BindView(R.id.option_3_multi)
    public MathJaxWebView option_3_multi;
    @BindView(R.id.checkbox_3)
    public CheckBox checkbox_3;
    @BindView(R.id.radio_btn_4)
    public RadioButton radio_btn_4;
    @BindView(R.id.option_4)
    public MathJaxWebView option_4;
    @BindView(R.id.option_4_multi)
    public MathJaxWebView option_4_multi;
    @BindView(R.id.checkbox_4)
    public CheckBox checkbox_4;
    @BindView(R.id.checkbox_5)
    public CheckBox checkbox_5;
    /**
     * Side panel holding the question-number grid; test_que_menu shows it, and close_side_view or
     * picking a number from the grid hides it.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;
    @BindView(R.id.radio_btn_5)
    public RadioButton radio_btn_5;
    @BindView(R.id.option_5)
    public MathJaxWebView option_5;
    @BindView(R.id.option_5_multi)
    public MathJaxWebView option_5_multi;
    /**
     * For a given question, displayQuestion shows at most one of this layout, layout_multi_choice
     * and answer_numeric, chosen by question type.
     */
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    /**
     * Each layout_radio_N wraps single-choice option N; its background is reset to white for each
     * question and then switched to the right or wrong drawable by displayQuestion.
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
     * The multi-choice wrappers follow the same background rule as the single-choice ones, but are
     * marked once per comma-separated answer token.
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
     * The ans_N_option labels are hidden for each question and shown again only beside the option
     * a correct single-choice answer picked.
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
     * The ans_N_multi labels are shown only beside options named in the user's answer when the
     * result code is "R".
     */
    @BindView(R.id.ans_1_multi)
    public TextView ans_1_multi;
    /**
     * Question-number grid inside the side panel; onCreate gives it a five-column layout, and
     * displayQuestion gives it a fresh adapter after each question is shown.
     */
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.ans_2_multi)
    public TextView ans_2_multi;
    @BindView(R.id.ans_3_multi)
    public TextView ans_3_multi;
    @BindView(R.id.ans_4_multi)
    public TextView ans_4_multi;
    @BindView(R.id.ans_5_multi)
    public TextView ans_5_multi;
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
    /**
     * Filled with the stored user answer for integer and numerical questions only; its text is not
     * cleared for other types, but the view is then hidden.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    /**
     * Text and colour come from the question's attempted flag; a value other than "Y" or "N"
     * leaves the previous question's text in place.
     */
    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;
    @BindView(R.id.report_error)
    public ImageView report_error;
    @BindView(R.id.test_time)
    public TextView test_time;
    /**
     * Assigned only when a network is available in onCreate, so it stays null when the activity
     * starts offline.
     */
    public ApiClient apiClient;
    /**
     * 1-based position of currentQuestion in questionList, so questionList.get(questionIndex - 1)
     * is the shown question; 0 means no question has been shown yet.
     */
    public int questionIndex = 0;
    public static final int START_INDEX = 0;
    /**
     * Shared by the number grid adapter, the question-list overlay adapter and every navigation
     * method; all index arithmetic in this class assumes its order.
     */
    public ArrayList<Question> questionList;
    /**
     * Created in onCreate; besides the database opens there, it is used only for the question and
     * answer-count lookups from the menu clicks.
     */
    public QuizDatabase dbHelper;
    /**
     * Sent as student_id in the solution request; it holds null if the intent has no childId
     * extra.
     */
    public String childId = "";
    /**
     * displayQuestion reads the paragraph of this field rather than of its argument, so every
     * caller sets it to the question being shown first.
     */
    public Question currentQuestion;
    public String testId = "";
    public String testName = "";
    /**
     * Copy of the shown question's type; every type branch in displayQuestion compares this field
     * case-insensitively against single, multiple, subjective, integer and numerical.
     */
    public String questionType = "";
    /**
     * Set by displayQuestion to the shown question's report text, or to empty when the question
     * has no report; reportErrorClick shows it read-only.
     */
    public String errorDescription = "";
    public String sessionId = "";
    /**
     * Kept so displayQuestion can hand the same selection callback to each new grid adapter it
     * builds.
     */
    public QuestionSelectListener questionListener;

    /**
     * Moves forward by one question; the bound check keeps questionIndex at most
     * questionList.size().
     */
    @OnClick(R.id.next_que)
    public void nextQue(View view) {
        // With 3 questions: questionIndex 0 becomes 1 and shows item 0; at 3 nothing happens. On
        // an empty list the click does nothing.
        if (questionIndex < questionList.size()) {
            questionIndex++;
            // questionIndex is 1-based, so after the increment the matching list slot is
            // questionIndex - 1.
            currentQuestion = (Question) questionList.get(questionIndex - 1);
            displayQuestion(currentQuestion, questionIndex);
        }
    }

    /**
     * Opens the overlay listing all questions and hides the side panel so the two are not shown at
     * once.
     */
    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view_question_list);
        // A new layout manager is attached on each click, so the list starts from its top every
        // time the overlay opens.
        recyclerView.setLayoutManager(new LinearLayoutManager(MedishikharSolutionParentActivity.this));
        recyclerView.addItemDecoration(new HorizontalDividerDecoration(this));
        dbHelper.getAitsQuestions(testId);
        // The overlay lists the same questionList the navigation uses, so its rows follow the
        // order of questionIndex.
        TestQuestionAdapter1 testQuestionAdapter = new TestQuestionAdapter1(this, questionList);
        recyclerView.setAdapter(testQuestionAdapter);
    }

    /**
     * Shows the side panel with the number grid; the three calls below ask the database for answer
     * counts per status for this test.
     */
    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {
        question_side_view.setVisibility(View.VISIBLE);
        dbHelper.countAnswersBySubject("save", testId, sessionId, "aits");
        dbHelper.countAnswersBySubject("review", testId, sessionId, "aits");
        dbHelper.countAnswersBySubject("skip", testId, sessionId, "aits");
        questionList.size();
    }

    /**
     * Hides only the side panel; currentQuestion and questionIndex stay as they were.
     */
    @OnClick(R.id.close_side_view)
    public void closeSideView(View view) {
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Hides only the question-list overlay; the question on screen is unchanged.
     */
    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    /**
     * Back always closes this screen at once, with no confirmation and nothing saved first.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Order matters: the layout must be set before ButterKnife binds the views, and the views must
     * be bound before the text, grid and WebView setup below touches them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.content_analyzer_analysis);
        getWindow().addFlags(128);
        ButterKnife.bind(this);
        // The list must exist before the grid adapter is built with it at the end of this method.
        this.questionList = new ArrayList<>();
        // Both database handles are opened here once before any click handler uses dbHelper; the
        // returned databases are not kept.
        QuizDatabase quizDatabase = new QuizDatabase(this);
        this.dbHelper = quizDatabase;
        quizDatabase.getWritableDatabase();
        this.dbHelper.getReadableDatabase();
        // getStringExtra returns null when the extra is absent, so testId, testName and childId
        // can be null even though their fields start as empty strings.
        this.testId = getIntent().getStringExtra("testId");
        this.testName = getIntent().getStringExtra("testName");
        String stringExtra = getIntent().getStringExtra("totalTimeTaken");
        // The total time is shown exactly as passed by the launching screen; a missing extra shows
        // an empty view.
        this.test_time.setText(stringExtra);
        this.childId = getIntent().getStringExtra("childId");
        getIntent().getStringExtra("class_id");
        // Five question numbers per row, so 12 questions fill rows of 5, 5 and 2.
        this.recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));
        this.test_name.setText(this.testName);
        // The question, paragraph and every option view get JavaScript on and zoom buttons hidden
        // before any content is set; the solution view is not part of this list.
        this.question_text.getSettings().setJavaScriptEnabled(true);
        this.question_text.getSettings().setDisplayZoomControls(false);
        this.option_1.getSettings().setJavaScriptEnabled(true);
        this.option_1.getSettings().setDisplayZoomControls(false);
        this.option_2.getSettings().setJavaScriptEnabled(true);
        this.option_2.getSettings().setDisplayZoomControls(false);
        this.option_3.getSettings().setJavaScriptEnabled(true);
        this.option_3.getSettings().setDisplayZoomControls(false);
        this.option_4.getSettings().setJavaScriptEnabled(true);
        this.option_4.getSettings().setDisplayZoomControls(false);
        this.option_5.getSettings().setJavaScriptEnabled(true);
        this.option_5.getSettings().setDisplayZoomControls(false);
        this.option_1_multi.getSettings().setJavaScriptEnabled(true);
        this.option_1_multi.getSettings().setDisplayZoomControls(false);
        this.option_2_multi.getSettings().setJavaScriptEnabled(true);
        this.option_2_multi.getSettings().setDisplayZoomControls(false);
        this.option_3_multi.getSettings().setJavaScriptEnabled(true);
        this.option_3_multi.getSettings().setDisplayZoomControls(false);
        this.option_4_multi.getSettings().setJavaScriptEnabled(true);
        this.option_4_multi.getSettings().setDisplayZoomControls(false);
        this.option_5_multi.getSettings().setJavaScriptEnabled(true);
        this.option_5_multi.getSettings().setDisplayZoomControls(false);
        this.question_paragraph.getSettings().setJavaScriptEnabled(true);
        this.question_paragraph.getSettings().setDisplayZoomControls(false);
        // Without a network no request is sent, apiClient stays null and questionList remains
        // empty, so next does nothing and the grid is empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The handler is built with this activity so the response can reach its fields and
            // views.
            MedishikharSolutionResponseHandler medishikharSolutionResponseHandler = new MedishikharSolutionResponseHandler(this);
            this.apiClient = new ApiClient(medishikharSolutionResponseHandler, this);
            JSONObject jsonObject = null;
            // The body carries the test id, student id, device id and the parent id from the
            // stored session.
            try {
                jsonObject = new JSONObject();
                jsonObject.put("medishikhar_test_id", this.testId);
                jsonObject.put("student_id", this.childId);
                jsonObject.put("device_id", App.androidId);
                jsonObject.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response is delivered to the handler passed to the ApiClient constructor, not
            // returned here.
            this.apiClient.postJsonRetry(ApiUrls.parentMedishikharSolutionUrl, jsonObject);
        }
        // Callback for a tap in the number grid; the position it gets is the 0-based index into
        // questionList.
        QuestionSelectListener listener = new QuestionSelectListener() {
            @Override
            public final void onQuestionSelected(int position) {
                // The question id must parse as an int, or this throws NumberFormatException
                // before the selection changes; the parsed value itself is not kept.
                Integer.parseInt(((Question) questionList.get(position)).questionId);
                currentQuestion = (Question) MedishikharSolutionParentActivity.this.questionList.get(position);
                // Converts the 0-based grid position to the 1-based index: tapping position 4
                // gives questionIndex 5, so next then shows position 5.
                questionIndex = position + 1;
                question_side_view.setVisibility(8);
                displayQuestion(currentQuestion, questionIndex);
            }
        };
        // Stored before the adapter is built so displayQuestion can reuse the same callback for
        // its new adapters.
        questionListener = listener;
        QuestionNumberSolutionAdapter questionNumberSolutionAdapter = new QuestionNumberSolutionAdapter(this, this.questionList, listener);
        this.recycle_question_layout.setAdapter(questionNumberSolutionAdapter);
    }

    /**
     * Shows the report text for the current question in a view-only dialog; nothing can be edited
     * or sent from it.
     */
    @OnClick(R.id.report_error)
    public void reportErrorClick(View view) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        // The content view is set after show, and the lookups below depend on it, so they must
        // stay after setContentView.
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button button = (Button) dialog.findViewById(R.id.save_description);
        EditText editText = (EditText) dialog.findViewById(R.id.error_description);
        ((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new CloseDialogOnClickListener(dialog));
        // errorDescription is empty before any question is shown and for questions without a
        // report, so the dialog then shows an empty field.
        editText.setText(this.errorDescription);
        button.setText("Update");
        // The save button is renamed but hidden and the field disabled, so the dialog only
        // displays the text.
        button.setVisibility(View.GONE);
        editText.setEnabled(false);
    }

    /**
     * Renders one question into views that are reused for every question. Preconditions:
     * question.paragraph, questionType, bonus, solution, attempted, userAnswer, resultCode,
     * correctAnswer, questionTitle and reportAnIssue must be non-null, and questionType must be non-empty. Callers also
     * set currentQuestion to the same question beforehand. The int argument is not read;
     * questionIndex is used instead.
     */
    public final void displayQuestion(Question question, int i) {
        // The next arrow is hidden only on the last question: with 10 questions, questionIndex 10
        // hides it and 9 shows it.
        if (this.questionIndex == this.questionList.size()) {
            this.next_que.setVisibility(View.INVISIBLE);
        } else {
            this.next_que.setVisibility(View.VISIBLE);
        }
        // An empty paragraph hides the view so the previous question's paragraph does not stay on
        // screen.
        if (!question.paragraph.equalsIgnoreCase("")) {
            this.question_paragraph.setText(question.paragraph);
            this.question_paragraph.setVisibility(View.VISIBLE);
        } else {
            this.question_paragraph.setVisibility(View.GONE);
        }
        String str = question.questionType;
        this.questionType = str;
        // Integer and numerical share one label; any other type is shown capitalised before the
        // suffix.
        if (str.equalsIgnoreCase("integer") || this.questionType.equalsIgnoreCase("numerical")) {
            this.ques_type.setText("Numerical Answer Type");
        } else {
            // The first character is upper-cased and the rest kept: "single" becomes "Single
            // Correct Type", "multiple" becomes "Multiple Correct Type".
            this.ques_type.setText(Character.toUpperCase(this.questionType.toUpperCase().charAt(0)) + this.questionType.substring(1) + " Correct Type");
        }
        // Only "Y" shows the bonus tag; every other value hides it again.
        if (question.bonus.equalsIgnoreCase("Y")) {
            this.bonus_que.setVisibility(0);
        } else {
            this.bonus_que.setVisibility(View.GONE);
        }
        TextView textView = this.que_plus_mark;
        // The marks are shown with a sign added in front: pvt "4" shows "+4" and nvt "1" shows
        // "-1".
        textView.setText("+" + question.pvt);
        TextView textView2 = this.que_minus_mark;
        textView2.setText("-" + question.nvt);
        TextView textView3 = this.current_que_num;
        textView3.setText("Q." + question.questionNumber);
        // All radio buttons and checkboxes are cleared and disabled before marking, because the
        // same views are reused from the previous question and the screen is only for viewing.
        this.radio_btn_1.setChecked(false);
        this.radio_btn_2.setChecked(false);
        this.radio_btn_3.setChecked(false);
        this.radio_btn_4.setChecked(false);
        this.radio_btn_5.setChecked(false);
        this.radio_btn_1.setEnabled(false);
        this.radio_btn_2.setEnabled(false);
        this.radio_btn_3.setEnabled(false);
        this.radio_btn_4.setEnabled(false);
        this.radio_btn_5.setEnabled(false);
        this.checkbox_1.setChecked(false);
        this.checkbox_2.setChecked(false);
        this.checkbox_3.setChecked(false);
        this.checkbox_4.setChecked(false);
        this.checkbox_5.setChecked(false);
        this.checkbox_1.setEnabled(false);
        this.checkbox_2.setEnabled(false);
        this.checkbox_3.setEnabled(false);
        this.checkbox_4.setEnabled(false);
        this.checkbox_5.setEnabled(false);
        // Answer labels and backgrounds are also reset so marks from the last question cannot
        // carry over when this question marks fewer options.
        this.ans_1_option.setVisibility(View.GONE);
        this.ans_2_option.setVisibility(View.GONE);
        this.ans_3_option.setVisibility(View.GONE);
        this.ans_4_option.setVisibility(View.GONE);
        this.ans_5_option.setVisibility(View.GONE);
        this.ans_1_multi.setVisibility(View.GONE);
        this.ans_2_multi.setVisibility(View.GONE);
        this.ans_3_multi.setVisibility(View.GONE);
        this.ans_4_multi.setVisibility(View.GONE);
        this.ans_5_multi.setVisibility(View.GONE);
        this.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
        this.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
        this.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
        this.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
        this.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
        this.layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
        this.layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
        this.layout_3_multi.setBackgroundResource(R.drawable.button_white_1);
        this.layout_4_multi.setBackgroundResource(R.drawable.button_white_1);
        this.layout_5_multi.setBackgroundResource(R.drawable.button_white_1);
        // Sets the paragraph text again with each escaped double backslash collapsed to one, so
        // `\\frac` in the stored text is passed on as `\frac`; this replaces the text set above.
        if (!this.currentQuestion.paragraph.equalsIgnoreCase("") && this.currentQuestion.paragraph != null) {
            if (question.paragraph.contains("\\\\")) {
                this.question_paragraph.setText(question.paragraph.replace("\\\\", "\\"));
            } else {
                this.question_paragraph.setText(question.paragraph);
            }
        }
        // Same backslash collapsing as the paragraph; the wide viewport setting is applied in both
        // branches.
        if (question.solution.contains("\\\\")) {
            this.solution.getSettings().setUseWideViewPort(true);
            this.solution.setText(question.solution.replace("\\\\", "\\"));
        } else {
            this.solution.getSettings().setUseWideViewPort(true);
            this.solution.setText(question.solution);
        }
        // The attempted flag picks both text and colour; values other than "N" and "Y" change
        // neither.
        if (question.attempted.equalsIgnoreCase("N")) {
            this.attempted_status_que.setText("Not Attempted");
            this.attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }
        if (question.attempted.equalsIgnoreCase("Y")) {
            this.attempted_status_que.setText("Attempted");
            this.attempted_status_que.setTextColor(getResources().getColor(R.color.green));
        }
        // Option marking runs only when option1 is non-null; the type checks inside decide between
        // radio and checkbox marking.
        if (question.option1 != null) {
            if (this.questionType.equalsIgnoreCase("single")) {
                // Result code "R" marks the user's choice as right and shows its answer label; any
                // other code, including an empty one, goes to the else branch.
                if (question.resultCode.equalsIgnoreCase("R")) {
                    // Each comparison is against a whole option number from 1 to 5; an empty
                    // userAnswer matches none, so nothing is marked.
                    if (question.userAnswer.equalsIgnoreCase("1")) {
                        this.radio_btn_1.setChecked(true);
                        this.layout_radio_1.setBackgroundResource(R.drawable.bg_webview_right);
                        this.ans_1_option.setVisibility(0);
                    }
                    if (question.userAnswer.equalsIgnoreCase("2")) {
                        this.radio_btn_2.setChecked(true);
                        this.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_right);
                        this.ans_2_option.setVisibility(0);
                    }
                    if (question.userAnswer.equalsIgnoreCase("3")) {
                        this.radio_btn_3.setChecked(true);
                        this.layout_radio_3.setBackgroundResource(R.drawable.bg_webview_right);
                        this.ans_3_option.setVisibility(0);
                    }
                    if (question.userAnswer.equalsIgnoreCase("4")) {
                        this.radio_btn_4.setChecked(true);
                        this.layout_radio_4.setBackgroundResource(R.drawable.bg_webview_right);
                        this.ans_4_option.setVisibility(0);
                    }
                    if (question.userAnswer.equalsIgnoreCase("5")) {
                        this.radio_btn_5.setChecked(true);
                        this.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_right);
                        this.ans_5_option.setVisibility(0);
                    }
                } else {
                    // For a result that is not "R", the user's choice gets the wrong background
                    // first.
                    if (question.userAnswer.equalsIgnoreCase("1")) {
                        this.radio_btn_1.setChecked(true);
                        this.layout_radio_1.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    if (question.userAnswer.equalsIgnoreCase("2")) {
                        this.radio_btn_2.setChecked(true);
                        this.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    if (question.userAnswer.equalsIgnoreCase("3")) {
                        this.radio_btn_3.setChecked(true);
                        this.layout_radio_3.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    if (question.userAnswer.equalsIgnoreCase("4")) {
                        this.radio_btn_4.setChecked(true);
                        this.layout_radio_4.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    if (question.userAnswer.equalsIgnoreCase("5")) {
                        this.radio_btn_5.setChecked(true);
                        this.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_wrong);
                    }
                    // Correct-answer marking runs after the user's, so when both name the same
                    // option it ends up right. Example: user "2", correct "3" leaves option 2
                    // wrong and option 3 right, both checked.
                    if (question.correctAnswer.equalsIgnoreCase("1")) {
                        this.radio_btn_1.setChecked(true);
                        this.layout_radio_1.setBackgroundResource(R.drawable.bg_webview_right);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("2")) {
                        this.radio_btn_2.setChecked(true);
                        this.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_right);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("3")) {
                        this.radio_btn_3.setChecked(true);
                        this.layout_radio_3.setBackgroundResource(R.drawable.bg_webview_right);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("4")) {
                        this.radio_btn_4.setChecked(true);
                        this.layout_radio_4.setBackgroundResource(R.drawable.bg_webview_right);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("5")) {
                        this.radio_btn_5.setChecked(true);
                        this.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_right);
                    }
                }
            }
            // Multiple-choice answers are comma-separated option numbers such as "1,3".
            if (this.questionType.equalsIgnoreCase("multiple")) {
                if (question.resultCode.equalsIgnoreCase("R")) {
                    String str2 = question.userAnswer;
                    // A value without a comma is compared whole, which gives the same result as
                    // splitting it into one token.
                    if (str2.contains(",")) {
                        // Tokens are compared whole, so "1,3" checks options 1 and 3, while a
                        // token with a space such as " 3" matches no option.
                        for (String str3 : str2.split(",")) {
                            if (str3.equalsIgnoreCase("1")) {
                                this.checkbox_1.setChecked(true);
                                this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                this.ans_1_multi.setVisibility(0);
                            }
                            if (str3.equalsIgnoreCase("2")) {
                                this.checkbox_2.setChecked(true);
                                this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                this.ans_2_multi.setVisibility(0);
                            }
                            if (str3.equalsIgnoreCase("3")) {
                                this.checkbox_3.setChecked(true);
                                this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                this.ans_3_multi.setVisibility(0);
                            }
                            if (str3.equalsIgnoreCase("4")) {
                                this.checkbox_4.setChecked(true);
                                this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                this.ans_4_multi.setVisibility(0);
                            }
                            if (str3.equalsIgnoreCase("5")) {
                                this.checkbox_5.setChecked(true);
                                this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                this.ans_5_multi.setVisibility(0);
                            }
                        }
                    } else {
                        if (str2.equalsIgnoreCase("1")) {
                            this.checkbox_1.setChecked(true);
                            this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            this.ans_1_multi.setVisibility(0);
                        }
                        if (str2.equalsIgnoreCase("2")) {
                            this.checkbox_2.setChecked(true);
                            this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            this.ans_2_multi.setVisibility(0);
                        }
                        if (str2.equalsIgnoreCase("3")) {
                            this.checkbox_3.setChecked(true);
                            this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            this.ans_3_multi.setVisibility(0);
                        }
                        if (str2.equalsIgnoreCase("4")) {
                            this.checkbox_4.setChecked(true);
                            this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            this.ans_4_multi.setVisibility(0);
                        }
                        if (str2.equalsIgnoreCase("5")) {
                            this.checkbox_5.setChecked(true);
                            this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            this.ans_5_multi.setVisibility(0);
                        }
                    }
                    // For a right result the correct options are also painted right, but without
                    // answer labels; the labels stay on the user's choices only.
                    String str4 = question.correctAnswer;
                    if (str4.contains(",")) {
                        for (String str5 : str4.split(",")) {
                            if (str5.equalsIgnoreCase("1")) {
                                this.checkbox_1.setChecked(true);
                                this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str5.equalsIgnoreCase("2")) {
                                this.checkbox_2.setChecked(true);
                                this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str5.equalsIgnoreCase("3")) {
                                this.checkbox_3.setChecked(true);
                                this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str5.equalsIgnoreCase("4")) {
                                this.checkbox_4.setChecked(true);
                                this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str5.equalsIgnoreCase("5")) {
                                this.checkbox_5.setChecked(true);
                                this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (str4.equalsIgnoreCase("1")) {
                            this.checkbox_1.setChecked(true);
                            this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str4.equalsIgnoreCase("2")) {
                            this.checkbox_2.setChecked(true);
                            this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str4.equalsIgnoreCase("3")) {
                            this.checkbox_3.setChecked(true);
                            this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str4.equalsIgnoreCase("4")) {
                            this.checkbox_4.setChecked(true);
                            this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str4.equalsIgnoreCase("5")) {
                            this.checkbox_5.setChecked(true);
                            this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                } else {
                    // For a wrong result each option the user picked is painted wrong first.
                    String str6 = question.userAnswer;
                    if (str6.contains(",")) {
                        for (String str7 : str6.split(",")) {
                            if (str7.equalsIgnoreCase("1")) {
                                this.checkbox_1.setChecked(true);
                                this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (str7.equalsIgnoreCase("2")) {
                                this.checkbox_2.setChecked(true);
                                this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (str7.equalsIgnoreCase("3")) {
                                this.checkbox_3.setChecked(true);
                                this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (str7.equalsIgnoreCase("4")) {
                                this.checkbox_4.setChecked(true);
                                this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (str7.equalsIgnoreCase("5")) {
                                this.checkbox_5.setChecked(true);
                                this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                        }
                    } else {
                        if (str6.equalsIgnoreCase("1")) {
                            this.checkbox_1.setChecked(true);
                            this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (str6.equalsIgnoreCase("2")) {
                            this.checkbox_2.setChecked(true);
                            this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (str6.equalsIgnoreCase("3")) {
                            this.checkbox_3.setChecked(true);
                            this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (str6.equalsIgnoreCase("4")) {
                            this.checkbox_4.setChecked(true);
                            this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (str6.equalsIgnoreCase("5")) {
                            this.checkbox_5.setChecked(true);
                            this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                    }
                    // Correct options are painted right afterwards and override the wrong mark.
                    // Example: user "1,2", correct "2,4" leaves 1 wrong and 2 and 4 right, with
                    // all three checked.
                    String str8 = question.correctAnswer;
                    if (str8.contains(",")) {
                        for (String str9 : str8.split(",")) {
                            if (str9.equalsIgnoreCase("1")) {
                                this.checkbox_1.setChecked(true);
                                this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str9.equalsIgnoreCase("2")) {
                                this.checkbox_2.setChecked(true);
                                this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str9.equalsIgnoreCase("3")) {
                                this.checkbox_3.setChecked(true);
                                this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str9.equalsIgnoreCase("4")) {
                                this.checkbox_4.setChecked(true);
                                this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (str9.equalsIgnoreCase("5")) {
                                this.checkbox_5.setChecked(true);
                                this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (str8.equalsIgnoreCase("1")) {
                            this.checkbox_1.setChecked(true);
                            this.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str8.equalsIgnoreCase("2")) {
                            this.checkbox_2.setChecked(true);
                            this.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str8.equalsIgnoreCase("3")) {
                            this.checkbox_3.setChecked(true);
                            this.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str8.equalsIgnoreCase("4")) {
                            this.checkbox_4.setChecked(true);
                            this.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (str8.equalsIgnoreCase("5")) {
                            this.checkbox_5.setChecked(true);
                            this.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }
                }
            }
        }
        // Only numeric types copy the stored answer into the numeric field.
        if (this.questionType.equalsIgnoreCase("integer") || this.questionType.equalsIgnoreCase("numerical")) {
            this.answer_numeric.setText(question.userAnswer);
        }
        // Each type block sets which answer area is visible and sets the question text with double
        // backslashes collapsed, as for the paragraph.
        if (this.questionType.equalsIgnoreCase("single")) {
            this.layout_single_choice.setVisibility(0);
            this.layout_multi_choice.setVisibility(View.GONE);
            this.answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                this.question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                this.question_text.setText(question.questionTitle);
            }
            // An option that is empty or the literal text "null" hides both its view and its
            // wrapper; any other text is shown. This check throws if option1 is null.
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                this.option_1.setVisibility(0);
                this.option_1.setText(question.option1);
                this.layout_radio_1.setVisibility(0);
            } else {
                this.option_1.setVisibility(View.GONE);
                this.layout_radio_1.setVisibility(View.GONE);
            }
            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                this.option_2.setVisibility(0);
                this.option_2.setText(question.option2);
                this.layout_radio_2.setVisibility(0);
            } else {
                this.option_2.setVisibility(View.GONE);
                this.layout_radio_2.setVisibility(View.GONE);
            }
            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                this.option_3.setVisibility(0);
                this.option_3.setText(question.option3);
                this.layout_radio_3.setVisibility(0);
            } else {
                this.option_3.setVisibility(View.GONE);
                this.layout_radio_3.setVisibility(View.GONE);
            }
            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                this.option_4.setVisibility(0);
                this.option_4.setText(question.option4);
                this.layout_radio_4.setVisibility(0);
            } else {
                this.option_4.setVisibility(View.GONE);
                this.layout_radio_4.setVisibility(View.GONE);
            }
            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                this.option_5.setVisibility(0);
                this.option_5.setText(question.option5);
                this.layout_radio_5.setVisibility(0);
            } else {
                this.option_5.setVisibility(View.GONE);
                this.layout_radio_5.setVisibility(View.GONE);
            }
        }
        // Subjective questions show only the question text; all three answer areas are hidden.
        if (this.questionType.equalsIgnoreCase("subjective")) {
            this.layout_single_choice.setVisibility(View.GONE);
            this.layout_multi_choice.setVisibility(View.GONE);
            this.answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                this.question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                this.question_text.setText(question.questionTitle);
            }
        }
        // Same option rules as single choice, applied to the multi-choice views.
        if (this.questionType.equalsIgnoreCase("multiple")) {
            this.layout_single_choice.setVisibility(View.GONE);
            this.layout_multi_choice.setVisibility(0);
            this.answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String replace = question.questionTitle.replace("\\\\", "\\");
                this.question_text.setText(replace);
            } else {
                this.question_text.setText(question.questionTitle);
            }
            // Options are shown from the question's fields even when option marking above was
            // skipped.
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                this.option_1_multi.setVisibility(0);
                this.option_1_multi.setText(question.option1);
                this.layout_1_multi.setVisibility(0);
            } else {
                this.option_1_multi.setVisibility(View.GONE);
                this.option_1.setVisibility(View.GONE);
                this.layout_1_multi.setVisibility(View.GONE);
            }
            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                this.option_2_multi.setVisibility(0);
                this.option_2_multi.setText(question.option2);
                this.layout_2_multi.setVisibility(0);
            } else {
                this.option_2_multi.setVisibility(View.GONE);
                this.layout_2_multi.setVisibility(View.GONE);
            }
            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                this.option_3_multi.setVisibility(0);
                this.option_3_multi.setText(question.option3);
                this.layout_3_multi.setVisibility(0);
            } else {
                this.option_3.setVisibility(View.GONE);
                this.layout_3_multi.setVisibility(View.GONE);
            }
            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                this.option_4_multi.setVisibility(0);
                this.option_4_multi.setText(question.option4);
                this.layout_4_multi.setVisibility(0);
            } else {
                this.option_4_multi.setVisibility(View.GONE);
                this.layout_4_multi.setVisibility(View.GONE);
            }
            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                this.option_5_multi.setVisibility(0);
                this.option_5_multi.setText(question.option5);
                this.layout_5_multi.setVisibility(0);
            } else {
                this.option_5_multi.setVisibility(View.GONE);
                this.layout_5_multi.setVisibility(View.GONE);
            }
        }
        // Numeric types show only the answer field with the stored answer set earlier.
        if (this.questionType.equalsIgnoreCase("integer") || this.questionType.equalsIgnoreCase("numerical")) {
            this.layout_single_choice.setVisibility(View.GONE);
            this.layout_multi_choice.setVisibility(View.GONE);
            this.answer_numeric.setVisibility(View.VISIBLE);
            if (question.questionTitle.contains("\\\\")) {
                this.question_text.setText(question.questionTitle.replace("\\\\", "\\"));
            } else {
                this.question_text.setText(question.questionTitle);
            }
        }
        // The flag icon reflects the stored report state. Only reported questions carry an
        // errorDescription; others clear it.
        if (question.reportAnIssue.equalsIgnoreCase("Y")) {
            this.report_error.setImageResource(R.drawable.ic_report_flag_enable);
            this.errorDescription = question.reportDescription;
        } else {
            this.report_error.setImageResource(R.drawable.ic_report_flag_disable);
            this.errorDescription = "";
        }
        // A new adapter is set after each question so the grid binds all its cells again from the
        // current list.
        RecyclerView recyclerView = this.recycle_question_layout;
        QuestionNumberSolutionAdapter questionNumberSolutionAdapter = new QuestionNumberSolutionAdapter(this, this.questionList, this.questionListener);
        recyclerView.setAdapter(questionNumberSolutionAdapter);
    }

    /**
     * Moves back by one question; it never goes below the first question, so questionIndex stays
     * at 1 or more once a question is shown.
     */
    @OnClick(R.id.previous_que)
    public void previousQue(View view) {
        int i2 = this.questionIndex;
        // At questionIndex 1 or 0 nothing happens; at 2 it becomes 1 and shows list item 0.
        if (i2 > 1) {
            int i3 = i2 - 1;
            this.questionIndex = i3;
            // The decremented index is still 1-based, hence the extra -1 when reading the list.
            this.currentQuestion = (Question) this.questionList.get(i3 - 1);
            displayQuestion(this.currentQuestion, this.questionIndex);
        }
    }
}
