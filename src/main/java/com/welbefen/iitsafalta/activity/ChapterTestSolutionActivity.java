/*
 * Shows a finished chapter test one question at a time for review: the question text, its options,
 * the solution, the marks, the attempt status and bonus flag, with the student's answer and the
 * correct answer painted on the options. onCreate binds the views, reads the test id, name and
 * time taken from the intent, and takes the student id from the session. When a network is
 * available it also posts a solution request whose reply goes to a ChapterTestSolutionListener
 * built with this activity. The shared questions list, currentIndex and currentQuestion are
 * changed by nextQue, previousQue and the question-number strip's listener, and each of them then
 * calls showQuestion, which redraws the whole screen from one Question. onBackPressed logs the
 * page view with the start and end times recorded here, then closes the screen.
 */
package com.welbefen.iitsafalta.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.QuestionSelectListener;

import app.db.QuizDatabase;
import app.listeners.ChapterTestSolutionListener;
import app.network.HorizontalDividerDecoration;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;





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
import connectivity.NetworkUtils;
import util.DateUtils;
import model.Question;

public class ChapterTestSolutionActivity extends AppCompatActivity {

    public static final int ZERO = 0;
    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so none of them may be
     * used before that call, because until then they are null.
     */
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;

    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;

    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    @BindView(R.id.next_que)
    public ImageView next_que;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;

    @BindView(R.id.question_text)
    public MathJaxWebView question_text;

    @BindView(R.id.solution)
    public MathJaxWebView solution;


    /**
     * The five radio buttons stand for the single-choice answer digits "1" to "5". showQuestion
     * unchecks and disables all of them on every redraw, then checks only the student's option and
     * the correct option.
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
     * The five checkboxes stand for the multiple-choice answer digits "1" to "5". They follow the
     * same reset-then-mark rule as the radio buttons and are never left enabled.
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
     * These rows hold the single-choice options. Their backgrounds are reset to plain white on
     * each redraw and then set to the right or wrong drawable according to the answers.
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
     * These are the multiple-choice rows that match the single-choice rows above. A row is hidden
     * when its option text is empty or the literal "null".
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

    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;

    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;

    /**
     * These tags are revealed only for the student's option when resultCode is "R"; on every other
     * path they stay hidden.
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
     * These are the multiple-choice counterparts of the answer tags. They are revealed for each
     * student digit on the "R" path only.
     */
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

    /**
     * These web views receive option1 to option5 when the question type is "multiple". onCreate
     * enables JavaScript on each of them.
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
     * These web views receive option1 to option5 when the question type is "single".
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

    @BindView(R.id.test_name)
    public TextView test_name;

    /**
     * Only one of the two choice containers is visible at a time, picked by questionType in
     * showQuestion; subjective and numerical questions hide both.
     */
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;

    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.test_time)
    public TextView test_time;
    /**
     * This overlay lists every question. onCLickQuestionPaper opens it and closeQuesView hides it.
     */
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;
    /**
     * This side panel is hidden whenever a question is picked from the number strip, and also when
     * the panel itself is tapped.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;
    @BindView(R.id.report_error)
    public ImageView report_error;

    @BindView(R.id.ques_type)
    public TextView ques_type;

    /**
     * Shows the student's typed answer for integer and numerical questions. It is hidden for every
     * other type.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    /**
     * The index is 1-based: a value of n shows questions.get(n - 1), so 0 means nothing has been
     * shown yet, and a first tap on next shows the first question.
     */
    public int currentIndex = 0;
    public String studentId = "";
    public String testId = "";
    public String testName = "";
    public QuizDatabase quizDatabase;

    /**
     * This raw list is the same object that is passed to both adapters and read by navigation.
     * Every read casts its elements to Question, so an element of any other type throws
     * ClassCastException.
     */
    public ArrayList questions;

    /**
     * Holds the question most recently passed to showQuestion by the arrow buttons or the number
     * strip.
     */
    public Question currentQuestion;
    /**
     * Created in onCreate and passed to every QuestionNumberSolutionAdapter, so that a tap on a
     * question number moves the review to that question.
     */
    public QuestionSelectListener questionListener;


    /**
     * Holds the client for the solution request and is set only when a network was available in
     * onCreate. onBackPressed builds its own local client for logging instead.
     */
    public ApiClient apiClient;
    /**
     * Copied from the current question on each showQuestion call. It decides the type label, which
     * answer-marking branch runs and which answer layout is shown.
     */
    public String questionType = "";

    /**
     * Passed as the subject filter to each countAnswersBySubject call in showSideView.
     */
    public String subject = "";
    /**
     * startTime is set once in onCreate and endTime in onBackPressed. Both are "yyyy-MM-dd
     * HH:mm:ss" strings sent together to logPageView.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * Moves forward one question. With 5 questions and currentIndex at 2, the index becomes 3 and
     * questions.get(2) is shown. Once currentIndex equals the list size the guard stops, and
     * showQuestion has already hidden the arrow at that point.
     */
    @OnClick(R.id.next_que)
    public void nextQue(View v) {
        if (currentIndex < questions.size()) {
            currentIndex++;
            currentQuestion = (Question) questions.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);

        }
    }

    /**
     * Moves back one question but never below the first: from index 3 it goes to 2 and shows
     * questions.get(1), and at index 1 nothing happens.
     */
    @OnClick(R.id.previous_que)
    public void previousQue(View v) {

        if (currentIndex > 1) {
            currentIndex--;
            currentQuestion = (Question) questions.get(currentIndex - 1);
            showQuestion(currentQuestion, currentIndex);
        }

    }

    /**
     * Redraws every view that depends on the question; the index only decides whether the next
     * arrow is visible. The order matters: all answer controls, tags and backgrounds are reset
     * first, then the student's and correct answers are painted, then the layout for the type is
     * shown and the option texts are filled. Without the reset, marks from the previous question
     * would stay on screen. The question's string fields are dereferenced directly, so a null in
     * any field that is reached throws NullPointerException.
     */
    public final void showQuestion(Question currentQuestion, int currentIndex) {

        // On the last question, for example index 10 of 10, the arrow becomes INVISIBLE rather
        // than GONE, so the header keeps its layout.
        if (currentIndex == questions.size()) {
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }
        // An empty paragraph hides the paragraph view. A non-empty one is set again further down
        // after backslash cleanup, so the later text is what stays.
        if (!currentQuestion.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(currentQuestion.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }
        questionType = currentQuestion.questionType;
        // "integer" and "numerical" are matched in any case and share one label.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            // Capitalises the type for the label, so "single" gives "Single Correct Type" and
            // "multiple" gives "Multiple Correct Type". An empty questionType throws
            // StringIndexOutOfBoundsException at charAt(0).
            String cost = Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1);
            ques_type.setText(cost + " Correct Type");
        }

        // Only "Y", in any case, shows the bonus tag; every other value hides it.
        if (currentQuestion.bonus.equalsIgnoreCase("Y")) {
            bonus_que.setVisibility(View.VISIBLE);
        } else {
            bonus_que.setVisibility(View.GONE);
        }
        TextView que_plus_mark = this.que_plus_mark;
        StringBuilder plusMark = new StringBuilder();
        plusMark.append("+");
        // Prefixes the stored value with a sign, so pvt "4" shows "+4". The value is
        // expected to be unsigned.
        que_plus_mark.setText(plusMark.append(currentQuestion.pvt).toString());


        StringBuilder minusMark = new StringBuilder();
        TextView que_minus_mark = this.que_minus_mark;
        minusMark.append("-");
        // The same rule applies here: nvt "1" shows "-1", while a stored "-1" would show
        // "--1".
        que_minus_mark.setText(minusMark.append(currentQuestion.nvt).toString());


        // Shows the stored question number after a fixed prefix, so questionNumber "7" gives
        // "Q.7".
        StringBuilder append = new StringBuilder();
        TextView current_que_num = this.current_que_num;
        append.append("Q.");
        current_que_num.setText(append.append(currentQuestion.questionNumber).toString());

        // Unchecking and disabling all ten answer controls starts each question clean and keeps
        // the review read-only, since only code ever checks these controls here.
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

        // All answer tags start hidden; only the right-answer paths below reveal the tag on the
        // student's options.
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

        // Every option row gets the plain white background back before any right or wrong drawable
        // is applied.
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

        // Each pair of backslash characters becomes one, so stored text \\frac{1}{2} reaches the
        // web view as \frac{1}{2}. The same rule is applied to the solution and to each question
        // title below.
        if (!currentQuestion.paragraph.equalsIgnoreCase("") && currentQuestion.paragraph != null) {
            if (currentQuestion.paragraph.contains("\\\\")) {
                question_paragraph.setText(currentQuestion.paragraph.replace("\\\\", "\\"));
            } else {
                question_paragraph.setText(currentQuestion.paragraph);
            }

        }
        // Both branches turn on the wide viewport for the solution; they differ only in the
        // backslash cleanup.
        if (currentQuestion.solution.contains("\\\\")) {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(currentQuestion.solution.replace("\\\\", "\\"));
        } else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(currentQuestion.solution);
        }

        // Only "N" and "Y", in any case, set the status label. Any other value leaves the label
        // text and colour from the previous question in place.
        if (currentQuestion.attempted.equalsIgnoreCase("N")) {
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.red));
        }
        if (currentQuestion.attempted.equalsIgnoreCase("Y")) {
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(getResources().getColor(R.color.green));
        }

        // Option marking runs only when option1 is non-null. resultCode "R", in any case, takes
        // the right-answer path. Every other value, including empty, takes the path that also
        // marks the correct option.
        if (currentQuestion.option1 != null) {
            // Single-choice answers are compared as whole strings against the digits "1" to "5",
            // so any other value, such as "" for an unanswered question, marks no option.
            if (questionType.equalsIgnoreCase("single")) {

                // On the right-answer path only the student's option is painted with the right
                // background and gets its tag; correctAnswer is not read on this path.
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

                } else {

                    // On every other result the student's option is painted wrong first, and then
                    // the correct option is painted right. For example, with userAnswer "2" and
                    // correctAnswer "4", row 2 gets the wrong background and row 4 the right one.
                    // If both hold the same digit, the later right background is the one that
                    // stays.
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
            // Multiple-choice answers are comma-separated digits such as "1,3". Each piece is
            // compared exactly, so in "1, 3" the piece " 3" with its space matches nothing.
            if (questionType.equalsIgnoreCase("multiple")) {
                if (currentQuestion.resultCode.equalsIgnoreCase("R")) {


                    String givenAns = currentQuestion.userAnswer;
                    // The string is split only when it has a comma. A lone digit such as "2" is
                    // compared whole in the else branch, and an empty answer marks nothing.
                    if (givenAns.contains(",")) {

                        String[] bits = givenAns.split(",");
                        for (int i = 0; i < bits.length; i++) {
                            if (bits[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_1_multi.setVisibility(View.VISIBLE);
                            }
                            if (bits[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_2_multi.setVisibility(View.VISIBLE);
                            }
                            if (bits[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_3_multi.setVisibility(View.VISIBLE);
                            }
                            if (bits[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_4_multi.setVisibility(View.VISIBLE);
                            }
                            if (bits[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_5_multi.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {

                        if (givenAns.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_1_multi.setVisibility(View.VISIBLE);
                        }
                        if (givenAns.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_2_multi.setVisibility(View.VISIBLE);
                        }
                        if (givenAns.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_3_multi.setVisibility(View.VISIBLE);
                        }
                        if (givenAns.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_4_multi.setVisibility(View.VISIBLE);
                        }
                        if (givenAns.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_5_multi.setVisibility(View.VISIBLE);
                        }
                    }

                    // The right-answer path also paints the correct digits with the right
                    // background but gives them no tags. With userAnswer "1,3" and correctAnswer
                    // "1,3", rows 1 and 3 are painted right and both carry tags from the loop
                    // above.
                    String q1 = currentQuestion.correctAnswer;
                    if (q1.contains(",")) {

                        String[] bits = q1.split(",");
                        for (int i = 0; i < bits.length; i++) {
                            if (bits[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {

                        if (q1.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (q1.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (q1.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (q1.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (q1.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }

                    }


                } else {

                    // On every other result each digit the student chose is checked and painted
                    // with the wrong background first.
                    String givenAns = currentQuestion.userAnswer;

                    if (givenAns.contains(",")) {

                        String[] bits = givenAns.split(",");
                        for (int i = 0; i < bits.length; i++) {
                            if (bits[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (bits[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (bits[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (bits[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                            if (bits[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }
                        }
                    } else {
                        if (givenAns.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (givenAns.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (givenAns.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (givenAns.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                        if (givenAns.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                    }


                    // The correct digits are painted right afterwards, which overrides any
                    // overlap. For example, with userAnswer "1,2" and correctAnswer "1,3", row 1
                    // ends right, row 2 stays wrong and row 3 is right. No tags are shown on this
                    // path.
                    String correctAnsw = currentQuestion.correctAnswer;

                    if (correctAnsw.contains(",")) {

                        String[] bits = correctAnsw.split(",");
                        for (int i = 0; i < bits.length; i++) {
                            if (bits[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("2")) {

                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("3")) {

                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("4")) {

                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                            if (bits[i].equalsIgnoreCase("5")) {

                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }
                        }
                    } else {
                        if (correctAnsw.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnsw.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnsw.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnsw.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnsw.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }


                }

            }

        }

        // For numeric types the student's answer is shown as plain text in the edit field; no
        // right or wrong marking is applied.
        if (questionType.equalsIgnoreCase("integer")
                || questionType.equalsIgnoreCase("numerical")) {
            answer_numeric.setText(currentQuestion.userAnswer);
        }

        // Single choice shows the radio container and hides the other answer views. Each option
        // whose text is "" or the literal "null" hides its row, so a question with four options
        // shows only four rows.
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);

            if (currentQuestion.questionTitle.contains("\\\\")) {
                question_text.setText(currentQuestion.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }

            // For example, option5 stored as "null" hides both option_5 and layout_radio_5.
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

        // A subjective question shows only its title, with no answer container and no numeric
        // field.
        if (questionType.equalsIgnoreCase("subjective")) {

            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (currentQuestion.questionTitle.contains("\\\\")) {
                question_text.setText(currentQuestion.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }

        }


        // Multiple choice shows the checkbox container and applies the same empty-or-"null" rule
        // to hide unused option rows.
        if (questionType.equalsIgnoreCase("multiple")) {

            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);

            if (currentQuestion.questionTitle.contains("\\\\")) {
                String tempQuestionText = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(tempQuestionText);

            } else {
                question_text.setText(currentQuestion.questionTitle);
            }

            if (!currentQuestion.option1.equalsIgnoreCase("")
                    && !currentQuestion.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(currentQuestion.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            } else {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }

            if (!currentQuestion.option2.equalsIgnoreCase("")
                    && !currentQuestion.option2.equalsIgnoreCase("null")) {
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

        // Integer and numerical questions show only the numeric field alongside the cleaned title.
        if (questionType.equalsIgnoreCase("integer")
                || questionType.equalsIgnoreCase("numerical")) {

            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);

            if (currentQuestion.questionTitle.contains("\\\\")) {
                question_text.setText(currentQuestion.questionTitle.replace("\\\\", "\\"));
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }

        }

        // Only "Y", in any case, selects the enabled flag icon. The view itself stays INVISIBLE,
        // as set in onCreate, so the choice only affects the image it holds.
        if (currentQuestion.reportAnIssue.equalsIgnoreCase("Y")) {
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
        } else {
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        }
        // Each call sets a fresh adapter over the same questions list and listener, so the number
        // strip is rebuilt after every change of question.
        QuestionNumberSolutionAdapter mAdapter = new QuestionNumberSolutionAdapter(this, questions, questionListener);
        recycle_question_layout.setAdapter(mAdapter);
    }

    /**
     * The order of steps matters here: setContentView must come before ButterKnife.bind, the bind
     * must come before any view field is touched, and questions and questionListener must exist
     * before the adapter is created at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_analyzer_analysis);
        // Keeps the screen awake while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);
        questions = new ArrayList<>();
        // Asking for the writable and then the readable database opens the helper once in
        // onCreate, before any query from showSideView or onCLickQuestionPaper.
        quizDatabase = new QuizDatabase(this);
        quizDatabase.getWritableDatabase();
        quizDatabase.getReadableDatabase();

        // These extras come from the launching intent; a missing extra yields null.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        String totalTimeTaken = getIntent().getStringExtra("totalTimeTaken");
        test_time.setText(totalTimeTaken);

        // The student id from the session's user details is sent with the solution request.
        studentId = SessionManager.getInstance(ChapterTestSolutionActivity.this).getUserDetails().studentId;
        SessionManager.getInstance(ChapterTestSolutionActivity.this).getUserDetails();

        // The number strip scrolls horizontally, and up to 5 items can be prefetched when it is
        // nested in another scrolling layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycle_question_layout.setLayoutManager(layoutManager);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(5);
        test_name.setText(testName);
        // The question, option and paragraph web views get JavaScript enabled and zoom controls
        // hidden. The solution view is not set up here and only gets the wide viewport in
        // showQuestion.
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

        // The report flag is hidden on this screen, whatever icon showQuestion later sets.
        report_error.setVisibility(View.INVISIBLE);

        // The start time is recorded once per creation and is paired with the end time in
        // onBackPressed for the page log.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = DateUtils.formatNow(formatter);

        // Without a network no request is sent, apiClient stays null and questions stays as
        // created here.
        if (NetworkUtils.isNetworkAvailable(ChapterTestSolutionActivity.this)) {
            ChapterTestSolutionListener testListener = new ChapterTestSolutionListener(ChapterTestSolutionActivity.this);
            apiClient = new ApiClient(testListener, ChapterTestSolutionActivity.this);
            // params is assigned before the first put, so if a put throws JSONException the partly
            // filled object is still posted.
            JSONObject params = null;
            try {
                params = new JSONObject();
                params.put("test_id", testId);
                params.put("student_id", studentId);
                params.put("device_id", App.androidId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts to the solution URL with the client's retry behaviour; the reply is delivered
            // to testListener, which holds this activity.
            apiClient.postJsonRetry(ApiUrls.testSolutionUrl, params);
        }

        // Converts the 0-based adapter position to the 1-based index, so position 0 gives
        // currentIndex 1. A questionId that is not a plain integer throws NumberFormatException
        // before any state changes.
        questionListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {

                Integer.parseInt(((Question) ChapterTestSolutionActivity.this.questions.get(position)).questionId);
                currentQuestion = (Question) ChapterTestSolutionActivity.this.questions.get(position);
                currentIndex = position + 1;
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion, currentIndex);

            }
        };
        // The first adapter is bound to the list as it is at this point; showQuestion replaces it
        // on every redraw.
        QuestionNumberSolutionAdapter questionNumberAdapter = new QuestionNumberSolutionAdapter(ChapterTestSolutionActivity.this, questions, questionListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);
    }


    /**
     * Tapping the panel's own area closes it.
     */
    @OnClick(R.id.question_side_view)
    public void closeSideView(View view) {
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Shows the side panel and queries the database for the "save", "review" and "skip" answer
     * counts of this test and subject under the "aits" group.
     */
    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {

        question_side_view.setVisibility(View.VISIBLE);
        quizDatabase.countAnswersBySubject("save", testId, subject, "aits");
        quizDatabase.countAnswersBySubject("review", testId, subject, "aits");
        quizDatabase.countAnswersBySubject("skip", testId, subject, "aits");
        questions.size();


    }


    /**
     * Hides the full question list overlay without changing the current question.
     */
    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    /**
     * Records the end time and logs one page view, with the test name, the screen labels, the
     * solution URL, both times and the result "success", before closing. The ApiClient here is
     * built from the activity alone, apart from the request client in the field.
     */
    @Override
    public final void onBackPressed() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.formatNow(formatter);

        ApiClient apiClient = new ApiClient(this);
        apiClient.logPageView(testName + " Chapter test Solution", "Analyser Solution Screen", ApiUrls.testSolutionUrl,
                "Chapter test Solution Screen", startTime, endTime, "success");


        finish();
    }

    /**
     * Opens the question list overlay and closes the side panel. It then gives the list a vertical
     * layout manager and a divider, calls getAitsQuestions for this test, and shows the shared
     * questions list through TestQuestionAdapter1.
     */
    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView questionListView = (RecyclerView) findViewById(R.id.recycle_view_question_list);
        questionListView.setLayoutManager(new LinearLayoutManager(this));
        questionListView.addItemDecoration(new HorizontalDividerDecoration(this));
        quizDatabase.getAitsQuestions(testId);
        TestQuestionAdapter1 questionAdapter = new TestQuestionAdapter1(this, questions);
        questionListView.setAdapter(questionAdapter);
    }
}
