/*
 * Shows a finished test's questions one at a time in review mode, with the student's answer and
 * the correct answer marked on each option and the solution text below. onCreate reads the test
 * and chapter identity from the launching Intent, sets up the views, and posts a solutions request
 * through an ApiClient wired to a TestSolutionsResponseHandler. The question grid, the
 * previous/next buttons and displayQuestion all share questionList, currentQuestion and
 * currentQuestionNumber. Each navigation path sets those fields first and then calls
 * displayQuestion to repaint the whole screen. Back navigation opens TestAnalaysisActivity with
 * the same identity extras.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.QuestionSelectListener;


import app.listeners.BaseLayoutActivity;
import app.listeners.TestSolutionsResponseHandler;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.Question;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.QuestionNumberSolutionAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import connectivity.NetworkUtils;
import util.DateUtils;

/**
 * Read-only solutions screen. Every answer control is cleared and disabled on each display, so the
 * student can look at the marks but not change them.
 */
public class SubjectTestSolutionsActivity extends BaseLayoutActivity {


    /**
     * Views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.sub_name)
    public TextView sub_name;
    @BindView(R.id.timer_all)
    public TextView timer_all;
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    @BindView(R.id.test_instruction)
    public Button test_instruction;
    @BindView(R.id.test_instruct)
    public LinearLayout test_instruct;
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.previous_que)
    public Button previous_que;
    @BindView(R.id.next_que)
    public Button next_que;
    @BindView(R.id.submit_test)
    public Button submit_test;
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
     * Each MathJaxWebView gets JavaScript enabled in onCreate and then receives its content
     * through setText in displayQuestion.
     */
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
    @BindView(R.id.timer_ques)
    public TextView timer_ques;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.side_view_question_layout)
    public RelativeLayout side_view_question_layout;
    @BindView(R.id.side_sub_subject_name)
    public TextView side_sub_subject_name;
    @BindView(R.id.side_chapter_name)
    public TextView side_chapter_name;
    @BindView(R.id.side_test_name)
    public TextView side_test_name;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.total_que_num)
    public TextView total_que_num;
    @BindView(R.id.question_side_view)
    public FloatingActionButton question_side_view;
    @BindView(R.id.test_solution_instruct)
    public LinearLayout test_solution_instruct;
    /**
     * img_r_1..5 sit beside the five single-choice radio buttons and show a correct or wrong icon;
     * displayQuestion hides all five before it decides which to show.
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
     * img_c_1..5 are the matching icons for the five multiple-choice checkboxes, reset and set the
     * same way as the img_r_ icons.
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
     * Receives the question's solution text; it is rewritten on every display whatever the
     * question type.
     */
    @BindView(R.id.solution)
    public MathJaxWebView solution;
    /**
     * Api client
     */

    public ApiClient apiRequest;
    /**
     * The question on screen. Callers assign it before calling displayQuestion, whose paragraph
     * block reads this field as well as its parameter.
     */
    public Question currentQuestion;
    /**
     * Raw list whose elements are cast to Question wherever they are read. The grid adapter is
     * given this same list object, not a copy, so the adapter sees any later change to its
     * contents.
     */
    public ArrayList questionList;

    /**
     * 1-based position of the shown question: list index = number - 1, so question 3 is
     * questionList.get(2).
     */
    public int currentQuestionNumber = 1;
    /**
     * These identity strings start as "" but are overwritten in onCreate with getStringExtra
     * results, which are null for any extra the Intent lacks.
     */
    public String mainSubjectName = "", mainSubjectId = "", studentId = "";
    public String subSubjectId = "", subSubjectName = "", chapterId = "", chapterName = "";
    public String testId = "", testName = "";

    /**
     * Copied from the current question in displayQuestion and then compared case-insensitively
     * against "single", "multiple", "subjective" and "integer" to pick the answer layout.
     */
    public String questionType = "";

    /**
     * Created once in onCreate and handed to every QuestionNumberSolutionAdapter, including the
     * ones that displayQuestion rebuilds, so a grid tap always comes back through this one object.
     */
    public QuestionSelectListener questionSelectListener;

    /**
     * Hides the question grid panel and brings back the floating button that opens it.
     * showSideView does the exact opposite, so at any moment only one of the two is visible.
     */
    @OnClick
    public void closeSideView(View view) {
        side_view_question_layout.setVisibility(View.GONE);
        question_side_view.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the question grid and hides the floating button; closeSideView and a grid selection
     * both undo this.
     */
    @OnClick
    public void showSideView(View view) {
        side_view_question_layout.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Opens the analysis screen with the same extras as onBackPressed, so keep the two lists of
     * extras matching. This screen is finished.
     */
    @OnClick
    public void backClick(View view) {
        Intent intent = new Intent(SubjectTestSolutionsActivity.this, TestAnalaysisActivity.class);
        intent.putExtra("from", "test");
        intent.putExtra("testId", testId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("mainSubjectName", mainSubjectName);
        intent.putExtra("mainSubjectId", mainSubjectId);
        intent.putExtra("subSubjectId", subSubjectId);
        intent.putExtra("subSubjectName", subSubjectName);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("testName", testName);
        startActivity(intent);
        finish();
    }

    /**
     * Binds the views, fills the identity fields from the Intent, prepares the UI for review mode,
     * starts the solutions request, and attaches the question grid adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_test_solutions);
        ButterKnife.bind(this);

        // All identity extras are read here and reused later for the side panel, the request and
        // the back navigation extras.
        mainSubjectName = getIntent().getStringExtra("mainSubjectName");
        mainSubjectId = getIntent().getStringExtra("mainSubjectId");
        subSubjectId = getIntent().getStringExtra("subSubjectId");
        subSubjectName = getIntent().getStringExtra("subSubjectName");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterName = getIntent().getStringExtra("chapterName");
        testId = getIntent().getStringExtra("testId");
        getIntent().getStringExtra("from");
        testName = getIntent().getStringExtra("testName");
        // The student id comes from the stored session rather than from the Intent; it is sent as
        // student_id in the solutions request.
        studentId = SessionManager.getInstance(SubjectTestSolutionsActivity.this).getUserDetails().studentId;


        // Gradient runs from point (55,0) to point (0,35) in the text's coordinates, going from
        // btn_green to btn_blue. CLAMP repeats the end colours beyond that span, so a long subject
        // name keeps the blue tone past x = 55.
        final Shader textShader = new LinearGradient(55, 0, 0, 35,
                getResources().getColor(R.color.btn_green),
                getResources().getColor(R.color.btn_blue), Shader.TileMode.CLAMP);
        sub_name.getPaint().setShader(textShader);
        sub_name.setText(subSubjectName);
        side_chapter_name.setText(chapterName);
        side_sub_subject_name.setText(subSubjectName);
        side_test_name.setText(testName);

        // JavaScript is turned on for all 13 web views (question, 5 single options, 5 multi
        // options, paragraph, solution); the same views are then filled in displayQuestion.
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


        // Review mode: shows the solution instruction block instead of the test-taking instruction
        // block.
        test_solution_instruct.setVisibility(View.VISIBLE);
        test_instruct.setVisibility(View.GONE);


        // The list starts empty. Until something fills it and a question is chosen, nothing on
        // this screen calls displayQuestion.
        questionList = new ArrayList();


        // Five columns: a 12-question test lays its numbers out in rows of 5, 5 and 2.
        LinearLayoutManager layoutManager = new GridLayoutManager(SubjectTestSolutionsActivity.this, 5);
        recycle_question_layout.setLayoutManager(layoutManager);


        // INVISIBLE rather than GONE keeps the buttons' space in the layout while removing the
        // test-taking actions from review mode.
        test_instruction.setVisibility(View.INVISIBLE);
        submit_test.setVisibility(View.INVISIBLE);


        // With no network, no request goes out and questionList stays empty. The grid is still
        // attached below, so the screen opens with no questions in it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            TestSolutionsResponseHandler testSolutionsResponseHandler = new TestSolutionsResponseHandler(this);
            apiRequest = new ApiClient(testSolutionsResponseHandler, this);
            // If a put throws, the exception is only printed, and the partly filled params object
            // is still posted below.
            JSONObject params = null;

            try {
                params = new JSONObject();
                params.put("test_id", testId);
                params.put("student_id", studentId);
                params.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // postJsonRetry posts params to the solutions URL. The reply goes to the
            // TestSolutionsResponseHandler built around this activity.
            String url = ApiUrls.testSolutionUrl;

            apiRequest.postJsonRetry(url, params);


        }

        // Grid tap handler: position is the 0-based grid index and becomes the 1-based
        // currentQuestionNumber, so a tap on the first cell shows question 1.
        questionSelectListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {

                Integer.parseInt(((Question) questionList.get(position)).questionId);
                // Both fields are updated before displayQuestion runs, because displayQuestion
                // reads the fields as well as its arguments.
                currentQuestion = (Question) questionList.get(position);
                currentQuestionNumber = position + 1;
                // Selecting a question closes the grid, the same as closeSideView does.
                side_view_question_layout.setVisibility(View.GONE);
                question_side_view.setVisibility(View.VISIBLE);
                displayQuestion(currentQuestion, currentQuestionNumber);
            }
        };

        // The adapter shares questionList and questionSelectListener, and displayQuestion later
        // swaps in a fresh adapter built from the same two objects.
        QuestionNumberSolutionAdapter questionNumberSolutionAdapter = new QuestionNumberSolutionAdapter(SubjectTestSolutionsActivity.this, questionList, questionSelectListener);
        recycle_question_layout.setAdapter(questionNumberSolutionAdapter);

    }

    /**
     * Repaints the whole screen for one question in a fixed order. First the navigation buttons
     * and header values, then it clears every answer control, writes the paragraph, time and
     * solution, marks answers by type, and finally picks the layout and fills the option texts.
     * Clearing must come before marking, because the marking steps only ever set items; they never
     * clear them.
     */
    public final void displayQuestion(final Question question, int currentQuestionNumber) {
        // Button visibility uses the field this.currentQuestionNumber, not the parameter. Both
        // callers in this class set the field to the same value first. On question 1 of a
        // 10-question list, Previous is hidden and Next is shown.
        if (this.currentQuestionNumber == 1) {
            previous_que.setVisibility(View.INVISIBLE);
        } else {
            previous_que.setVisibility(View.VISIBLE);
        }
        // On the last question, for example 10 of 10, Next is hidden; a one-question list hides
        // both buttons.
        if (this.currentQuestionNumber == questionList.size()) {
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }
        // Paragraph text is shown as it arrives from the question. When it contains double
        // backslashes, the block further down replaces this text with an unescaped copy.
        if (!question.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(question.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        // Header values: a question with pvt 4 and nvt 1 shows "4" and "1" as its marks, and a
        // type of "single" shows as "single Choice".
        questionType = question.questionType;
        // Shows the list size as the total, for example "25".
        total_que_num.setText("".concat("" + questionList.size()));
        que_plus_mark.setText("" + question.pvt);
        que_minus_mark.setText("" + question.nvt);
        ques_type.setText(questionType + " Choice");
        current_que_num.setText("" + currentQuestionNumber);

        // Every radio button and checkbox is cleared and disabled on each display, so marks left
        // over from the previous question are gone and the student cannot edit the review.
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


        // All ten result icons are hidden; the marking steps below only make visible the icons
        // they set.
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


        // Turns each pair of backslashes into one before display, so a paragraph holding \\frac is
        // shown as \frac. The question title and solution get the same treatment below.
        if (!currentQuestion.paragraph.equalsIgnoreCase("") && currentQuestion.paragraph != null) {
            if (question.paragraph.contains("\\\\")) {
                String para = question.paragraph.replace("\\\\", "\\");
                question_paragraph.setText(para);
            } else {
                String para = question.paragraph;
                question_paragraph.setText(para);
            }
        }

        // Shows the question time string exactly as it is stored on the question.
        timer_ques.setText(question.questionTime);

        // Applies the same backslash unescaping to the solution. The wide viewport setting is
        // applied in both branches, so every solution is rendered the same way.
        if (question.solution.contains("\\\\")) {
            solution.getSettings().setUseWideViewPort(true);
            String para = question.solution.replace("\\\\", "\\");
            solution.setText(para);
        } else {
            solution.getSettings().setUseWideViewPort(true);
            String para = question.solution;
            solution.setText(para);
        }

        // Answer marking runs only when option1 is non-null. Subjective and integer questions get
        // no radio or checkbox marks here, because only the single and multiple branches below set
        // any.
        if (question.option1 != null) {

            // Single choice: userAnswer and correctAnswer hold one option number as text, "1" to
            // "5". Any other value matches no option and marks nothing.
            if (questionType.equalsIgnoreCase("single")) {
                // resultCode "R" marks only the student's pick, with the correct icon. No separate
                // correct-answer pass is needed in this branch.
                if (question.resultCode.equalsIgnoreCase("R")) {
                    if (question.userAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        img_r_1.setVisibility(View.VISIBLE);
                        img_r_1.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        img_r_2.setVisibility(View.VISIBLE);
                        img_r_2.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        img_r_3.setVisibility(View.VISIBLE);
                        img_r_3.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        img_r_4.setVisibility(View.VISIBLE);
                        img_r_4.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        img_r_5.setVisibility(View.VISIBLE);
                        img_r_5.setImageResource(R.drawable.ic_correct_ans);
                    }
                } else {
                    // For any other resultCode, the student's pick is checked and given the wrong
                    // icon first.
                    if (question.userAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        img_r_1.setVisibility(View.VISIBLE);
                        img_r_1.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        img_r_2.setVisibility(View.VISIBLE);
                        img_r_2.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        img_r_3.setVisibility(View.VISIBLE);
                        img_r_3.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        img_r_4.setVisibility(View.VISIBLE);
                        img_r_4.setImageResource(R.drawable.ic_wrong_ans);
                    }
                    if (question.userAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        img_r_5.setVisibility(View.VISIBLE);
                        img_r_5.setImageResource(R.drawable.ic_wrong_ans);
                    }

                    // The correct option is marked second and overwrites the icon when it is the
                    // same option. With userAnswer "2" and correctAnswer "3", option 2 shows the
                    // wrong icon and option 3 the correct one; if both were "2", option 2 ends up
                    // with the correct icon.
                    if (question.correctAnswer.equalsIgnoreCase("1")) {
                        radio_btn_1.setChecked(true);
                        img_r_1.setVisibility(View.VISIBLE);
                        img_r_1.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("2")) {
                        radio_btn_2.setChecked(true);
                        img_r_2.setVisibility(View.VISIBLE);
                        img_r_2.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("3")) {
                        radio_btn_3.setChecked(true);
                        img_r_3.setVisibility(View.VISIBLE);
                        img_r_3.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("4")) {
                        radio_btn_4.setChecked(true);
                        img_r_4.setVisibility(View.VISIBLE);
                        img_r_4.setImageResource(R.drawable.ic_correct_ans);
                    }
                    if (question.correctAnswer.equalsIgnoreCase("5")) {
                        radio_btn_5.setChecked(true);
                        img_r_5.setVisibility(View.VISIBLE);
                        img_r_5.setImageResource(R.drawable.ic_correct_ans);
                    }
                }

            }

            // Multiple choice: answers are comma-separated option numbers, marked on the
            // checkboxes and their img_c_ icons.
            if (questionType.equalsIgnoreCase("multiple")) {
                if (question.resultCode.equalsIgnoreCase("R")) {
                    // For resultCode "R", every option the student chose gets the correct icon.
                    String answer = question.userAnswer;
                    // "1,3" splits into "1" and "3", and checkboxes 1 and 3 are marked. Each token
                    // is compared whole, so a token with a space around it, such as " 3", matches
                    // no option.
                    if (answer.contains(",")) {
                        String[] answers = answer.split(",");
                        for (int i = 0; i < answers.length; i++) {

                            if (answers[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                img_c_1.setVisibility(View.VISIBLE);
                                img_c_1.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (answers[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                img_c_2.setVisibility(View.VISIBLE);
                                img_c_2.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (answers[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                img_c_3.setVisibility(View.VISIBLE);
                                img_c_3.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (answers[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                img_c_4.setVisibility(View.VISIBLE);
                                img_c_4.setImageResource(R.drawable.ic_correct_ans);
                            }
                            if (answers[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                img_c_5.setVisibility(View.VISIBLE);
                                img_c_5.setImageResource(R.drawable.ic_correct_ans);
                            }
                        }

                    } else {
                        // A single answer with no comma is compared as a whole, so "4" marks
                        // checkbox 4 and an empty answer marks nothing.
                        if (answer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            img_c_1.setVisibility(View.VISIBLE);
                            img_c_1.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (answer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            img_c_2.setVisibility(View.VISIBLE);
                            img_c_2.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (answer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            img_c_3.setVisibility(View.VISIBLE);
                            img_c_3.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (answer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            img_c_4.setVisibility(View.VISIBLE);
                            img_c_4.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (answer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            img_c_5.setVisibility(View.VISIBLE);
                            img_c_5.setImageResource(R.drawable.ic_correct_ans);
                        }
                    }
                } else {
                    // For any other resultCode, every option the student chose is first checked
                    // with the wrong icon.
                    String answer = question.userAnswer;
                    if (answer.contains(",")) {
                        String[] answers = answer.split(",");
                        for (int i = 0; i < answers.length; i++) {

                            if (answers[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                img_c_1.setVisibility(View.VISIBLE);
                                img_c_1.setImageResource(R.drawable.ic_wrong_ans);

                            }
                            if (answers[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                img_c_2.setVisibility(View.VISIBLE);
                                img_c_2.setImageResource(R.drawable.ic_wrong_ans);

                            }
                            if (answers[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                img_c_3.setVisibility(View.VISIBLE);
                                img_c_3.setImageResource(R.drawable.ic_wrong_ans);

                            }
                            if (answers[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                img_c_4.setVisibility(View.VISIBLE);
                                img_c_4.setImageResource(R.drawable.ic_wrong_ans);

                            }
                            if (answers[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                img_c_5.setVisibility(View.VISIBLE);
                                img_c_5.setImageResource(R.drawable.ic_wrong_ans);

                            }
                        }

                    } else {

                        if (answer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            img_c_1.setVisibility(View.VISIBLE);
                            img_c_1.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (answer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            img_c_2.setVisibility(View.VISIBLE);
                            img_c_2.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (answer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            img_c_3.setVisibility(View.VISIBLE);
                            img_c_3.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (answer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            img_c_4.setVisibility(View.VISIBLE);
                            img_c_4.setImageResource(R.drawable.ic_wrong_ans);
                        }
                        if (answer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            img_c_5.setVisibility(View.VISIBLE);
                            img_c_5.setImageResource(R.drawable.ic_wrong_ans);
                        }

                    }

                    // Correct options are marked after the student's, so an option that is in both
                    // lists ends with the correct icon. With user "1,2" and correct "2,4", option
                    // 1 shows wrong, and options 2 and 4 show correct.
                    String correct_ans = question.correctAnswer;
                    if (correct_ans.contains(",")) {
                        String[] answers = correct_ans.split(",");
                        for (int i = 0; i < answers.length; i++) {

                            if (answers[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                img_c_1.setVisibility(View.VISIBLE);
                                img_c_1.setImageResource(R.drawable.ic_correct_ans);

                            }
                            if (answers[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                img_c_2.setVisibility(View.VISIBLE);
                                img_c_2.setImageResource(R.drawable.ic_correct_ans);

                            }
                            if (answers[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                img_c_3.setVisibility(View.VISIBLE);
                                img_c_3.setImageResource(R.drawable.ic_correct_ans);

                            }
                            if (answers[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                img_c_4.setVisibility(View.VISIBLE);
                                img_c_4.setImageResource(R.drawable.ic_correct_ans);

                            }
                            if (answers[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                img_c_5.setVisibility(View.VISIBLE);
                                img_c_5.setImageResource(R.drawable.ic_correct_ans);

                            }
                        }

                    } else {

                        if (correct_ans.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            img_c_1.setVisibility(View.VISIBLE);
                            img_c_1.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correct_ans.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            img_c_2.setVisibility(View.VISIBLE);
                            img_c_2.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correct_ans.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            img_c_3.setVisibility(View.VISIBLE);
                            img_c_3.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correct_ans.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            img_c_4.setVisibility(View.VISIBLE);
                            img_c_4.setImageResource(R.drawable.ic_correct_ans);
                        }
                        if (correct_ans.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            img_c_5.setVisibility(View.VISIBLE);
                            img_c_5.setImageResource(R.drawable.ic_correct_ans);
                        }

                    }

                }

            }

        }


        // Layout choice: "single" shows the radio layout and hides the checkbox layout and the
        // numeric field. A type matching none of the four branches leaves these layouts as the
        // previous question set them.
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                String text = question.questionTitle;
                question_text.setText(text);
            }
            // An option row is shown only when its text is neither empty nor the literal string
            // "null". A question with three real options therefore hides rows 4 and 5 along with
            // their radio buttons.
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                radio_btn_1.setVisibility(View.VISIBLE);
                option_1.setVisibility(View.VISIBLE);
                option_1.setText(question.option1);
            } else {
                radio_btn_1.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
            }

            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                radio_btn_2.setVisibility(View.VISIBLE);
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(question.option2);
            } else {
                radio_btn_2.setVisibility(View.GONE);
                option_2.setVisibility(View.GONE);
            }

            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                radio_btn_3.setVisibility(View.VISIBLE);
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(question.option3);
            } else {
                radio_btn_3.setVisibility(View.GONE);
                option_3.setVisibility(View.GONE);
            }

            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                radio_btn_4.setVisibility(View.VISIBLE);
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(question.option4);
            } else {
                radio_btn_4.setVisibility(View.GONE);
                option_4.setVisibility(View.GONE);
            }

            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                radio_btn_5.setVisibility(View.VISIBLE);
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(question.option5);
            } else {
                radio_btn_5.setVisibility(View.GONE);
                option_5.setVisibility(View.GONE);
            }

        }

        // Subjective questions hide both option layouts and the numeric field, so only the title,
        // the paragraph and the solution remain.
        if (questionType.equalsIgnoreCase("subjective")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);

            } else {
                String text = question.questionTitle;
                question_text.setText(text);
            }


        }

        // Multiple choice fills the separate *_multi web views and uses the checkboxes, applying
        // the same empty/"null" rule to each option row.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                String text = question.questionTitle;
                question_text.setText(text);
            }
            if (!question.option1.equalsIgnoreCase("") && !question.option1.equalsIgnoreCase("null")) {
                checkbox_1.setVisibility(View.VISIBLE);
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(question.option1);
            } else {
                option_1_multi.setVisibility(View.GONE);
                checkbox_1.setVisibility(View.GONE);
            }

            if (!question.option2.equalsIgnoreCase("") && !question.option2.equalsIgnoreCase("null")) {
                checkbox_2.setVisibility(View.VISIBLE);
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(question.option2);
            } else {
                checkbox_2.setVisibility(View.GONE);
                option_2_multi.setVisibility(View.GONE);
            }

            if (!question.option3.equalsIgnoreCase("") && !question.option3.equalsIgnoreCase("null")) {
                checkbox_3.setVisibility(View.VISIBLE);
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(question.option3);
            } else {
                checkbox_3.setVisibility(View.GONE);
                option_3_multi.setVisibility(View.GONE);
            }

            if (!question.option4.equalsIgnoreCase("") && !question.option4.equalsIgnoreCase("null")) {
                checkbox_4.setVisibility(View.VISIBLE);
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(question.option4);
            } else {
                checkbox_4.setVisibility(View.GONE);
                option_4_multi.setVisibility(View.GONE);
            }

            if (!question.option5.equalsIgnoreCase("") && !question.option5.equalsIgnoreCase("null")) {
                checkbox_5.setVisibility(View.VISIBLE);
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(question.option5);
            } else {
                checkbox_5.setVisibility(View.GONE);
                option_5_multi.setVisibility(View.GONE);
            }
        }

        // Integer questions show the numeric field. Nothing in this method writes a value into it,
        // and it is not disabled here.
        if (questionType.equalsIgnoreCase("integer")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if (question.questionTitle.contains("\\\\")) {
                String text = question.questionTitle.replace("\\\\", "\\");
                question_text.setText(text);
            } else {
                String text = question.questionTitle;
                question_text.setText(text);
            }
        }

        // A new adapter over the same list and listener is attached after every display, so the
        // grid is rebuilt each time a question is shown.
        QuestionNumberSolutionAdapter questionNumberAdapter = new QuestionNumberSolutionAdapter(SubjectTestSolutionsActivity.this, questionList, questionSelectListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);
    }

    /**
     * Steps back one question, doing nothing at question 1. From question 3 the number becomes 2
     * and the list is read at index 1.
     */
    @OnClick
    public void showPreviousQue(View view) {
        if (currentQuestionNumber > 1) {
            currentQuestionNumber--;
            currentQuestion = (Question) questionList.get(currentQuestionNumber - 1);
            displayQuestion(currentQuestion, currentQuestionNumber);
        }
    }

    /**
     * Steps forward until the number equals the list size. At 10 of 10 it does nothing, so the
     * index never passes the end of the list.
     */
    @OnClick
    public void showNextQeustion(View view) {
        if (currentQuestionNumber < questionList.size()) {
            currentQuestionNumber++;
            currentQuestion = (Question) questionList.get(currentQuestionNumber - 1);
            displayQuestion(currentQuestion, currentQuestionNumber);
        }
    }


    /**
     * Sends a page-view record for this screen with the given status. It builds its own ApiClient
     * and stores it in apiRequest, replacing the client that onCreate created.
     */
    public final void sendAnalytics(String status) {
        // This client is built without a response handler, unlike the one in onCreate.
        apiRequest = new ApiClient(SubjectTestSolutionsActivity.this);
        // Timestamp pattern, for example "2020-01-31 14:05:09"; DateUtils.formatNow applies it to
        // the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date_time = DateUtils.formatNow(sdf);

        JSONObject param = new JSONObject();
        try {

            // The student id is read again from the session here, not from the studentId field.
            param.put("student_id", "" + SessionManager.getInstance(SubjectTestSolutionsActivity.this).getUserDetails().studentId);
            // The title joins the class name, subject, sub-subject, chapter, test name and test id
            // with " | ". An extra missing from the Intent appears in it as "null".
            param.put("title", "Test Solution: " + MainDashboardActivity.className + " " + mainSubjectName + " | " + subSubjectName + " | " + chapterName + " | " + testName + " | " + testId);
            param.put("page_name", "Test Solution Screen");
            param.put("page_link", ApiUrls.testSolutionUrl);
            param.put("referral_page", "Chapter Content Screen");
            // ip_address is filled from the same App.androidId value that onCreate sends as
            // device_id.
            param.put("ip_address", App.androidId);
            param.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            param.put("date_time", date_time);
            param.put("status", status);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // getJson sends the param object to the activity-store URL.
        String url = ApiUrls.storeUserActivityUrl;
        apiRequest.getJson(url, param);
    }

    /**
     * Leaves this screen and opens the analysis screen with the same extras that backClick sends.
     */
    @Override
    public final void onBackPressed() {
        // With the default behaviour, super.onBackPressed finishes this activity, so the analysis
        // screen started below takes its place instead of stacking on top of it.
        super.onBackPressed();
        Intent intent = new Intent(SubjectTestSolutionsActivity.this, TestAnalaysisActivity.class);
        intent.putExtra("from", "test");
        intent.putExtra("testId", testId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("mainSubjectName", mainSubjectName);
        intent.putExtra("mainSubjectId", mainSubjectId);
        intent.putExtra("subSubjectId", subSubjectId);
        intent.putExtra("subSubjectName", subSubjectName);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("testName", testName);
        startActivity(intent);
    }

}
