/*
 * Shows a finished test's questions with the user's answers, the correct answers and the
 * solutions, one question at a time, in widgets the user cannot change. onCreate binds the layout
 * and reads the test and student ids from the Intent. When a network is available, it posts a
 * request whose reply goes to a listener built with this activity. The previous and next buttons
 * and the question-number grid all move through the shared questionList and currentQuestionNumber,
 * then call showQuestion. showQuestion resets every answer widget, redraws it for the chosen
 * question and also sets errorDescription, which the report dialog later shows.
 */
package com.welbefen.iitsafalta.activity;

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
import app.listeners.AnalyserSolutionResponseListener2;
import app.listeners.DialogCloseListener;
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

public class AnalyserSolutionParentActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    @BindView(R.id.report_error)
    public ImageView report_error;
    @BindView(R.id.attempted_status_que)
    public TextView attempted_status_que;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;
    @BindView(R.id.next_que)
    public ImageView next_que;
    @BindView(R.id.option_1)
    public MathJaxWebView option_1;
    @BindView(R.id.option_2)
    public MathJaxWebView option_2;
    @BindView(R.id.option_3)
    public MathJaxWebView option_3;
    @BindView(R.id.option_4)
    public MathJaxWebView option_4;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.option_5)
    public MathJaxWebView option_5;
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
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;
    @BindView(R.id.bonus_que)
    public TextView bonus_que;
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;
    @BindView(R.id.solution)
    public MathJaxWebView solution;
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;
    @BindView(R.id.test_name)
    public TextView test_name;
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
     * Passed to every QuestionNumberSolutionAdapter this class builds; each adapter gets whatever
     * object this field holds at the moment the adapter is created, and onCreate assigns it only
     * after the network request has started.
     */
    public QuestionSelectListener questionSelectListener;
    /**
     * The question on screen, kept in step with currentQuestionNumber by both navigation buttons
     * and by grid selection; inside showQuestion it is read as this.currentQuestion, because a
     * parameter with the same name hides it there.
     */
    public Question currentQuestion;
    /**
     * One-based number of the question on screen; the list index is this value minus one. 0 means
     * no question has been shown yet; the solutions reply shows question 1 and sets it to 1.
     */
    public int currentQuestionNumber = 0;
    /**
     * Created in onCreate with this activity as context; it serves the side-panel status counts
     * and the question-paper list.
     */
    public QuizDatabase databaseHelper;
    /**
     * Read from the Intent extra "childId" and sent in the request body as student_id.
     */
    public String childId = "";
    /**
     * Created only inside the network-available branch of onCreate, so without a network it stays
     * null.
     */
    public ApiClient apiClient;
    @BindView(R.id.test_time)
    public TextView test_time;
    /**
     * Untyped list, so every read casts an item to Question; an element of any other type would
     * throw ClassCastException at that read. It is created empty in onCreate and read by index as
     * currentQuestionNumber - 1.
     */
    public ArrayList questionList;
    /**
     * Read from the "testId" extra; sent as analyzer_test_id and passed to each database query in
     * this class.
     */
    public String testId = "";
    public String testName = "";
    /**
     * Overwritten from the current question at the start of each showQuestion. Every type branch
     * there compares it, ignoring case, against "single", "multiple", "subjective", "integer" or
     * "numerical".
     */
    public String questionType = "";
    public String errorDescription = "";
    /**
     * Passed unchanged as the third argument of each countAnswersBySubject call in showSideView.
     */
    public String statusTag = "";

    /**
     * Tapping the side panel itself hides it; showSideView shows the same view, and
     * onCLickQuestionPaper and grid selection also hide it.
     */
    @OnClick(R.id.question_side_view)
    public void closeSideView(View v) {
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Hides the question-paper overlay that onCLickQuestionPaper makes visible.
     */
    @OnClick(R.id.close_question_view)
    public void closeQuesView(View v) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    /**
     * Shows the side panel and queries the database for three answer statuses, "save", "review"
     * and "skip", for this test, each with statusTag and the "aits" argument.
     */
    @OnClick(R.id.test_que_menu)
    public void showSideView(View v) {
        question_side_view.setVisibility(View.VISIBLE);

        databaseHelper.countAnswersBySubject("save", testId, statusTag, "aits");
        databaseHelper.countAnswersBySubject("review", testId, statusTag, "aits");
        databaseHelper.countAnswersBySubject("skip", testId, statusTag, "aits");
        questionList.size();

    }

    /**
     * Steps back one question. The guard stops at question 1, and at 0, when nothing is loaded,
     * nothing happens. For example, number 3 becomes 2 and reads list index 1. The field is
     * updated before showQuestion runs, because showQuestion checks the field, not its argument,
     * to decide whether the next arrow shows.
     */
    @OnClick(R.id.previous_que)
    public void previousQue(View v) {
        if (currentQuestionNumber > 1) {
            currentQuestionNumber = currentQuestionNumber - 1;
            currentQuestion = (Question) questionList.get(currentQuestionNumber - 1);
            showQuestion(currentQuestion, currentQuestionNumber);
        }
    }

    /**
     * Steps forward while the number is below the list size. With 10 questions, number 9 becomes
     * 10 and reads index 9; at 10 the guard fails. With an empty list, 0 < 0 is false, so the
     * button does nothing before questions arrive.
     */
    @OnClick(R.id.next_que)
    public void nextQue(View v) {
        if (currentQuestionNumber < questionList.size()) {
            currentQuestionNumber = currentQuestionNumber + 1;
            currentQuestion = (Question) questionList.get(currentQuestionNumber - 1);
            showQuestion(currentQuestion, currentQuestionNumber);
        }
    }

    /**
     * Shows the question-paper overlay and hides the side panel, then lists questionList through
     * TestQuestionAdapter1 in a vertical list with dividers. The recycler is looked up here on
     * each click rather than bound as a field.
     */
    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view_question_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(AnalyserSolutionParentActivity.this));
        recyclerView.addItemDecoration(new HorizontalDividerDecoration(this));
        databaseHelper.getAitsQuestions(testId);
        TestQuestionAdapter1 questionAdapter = new TestQuestionAdapter1(this, this.questionList);
        recyclerView.setAdapter(questionAdapter);
    }

    /**
     * Opens a dialog that only displays: the description field is disabled, the save button is
     * hidden, and only the cancel button is wired, to a DialogCloseListener built around this
     * dialog.
     */
    @OnClick(R.id.report_error)
    public void reportErrorClick(View v) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its content is set; the findViewById calls on the dialog that
        // follow must stay after setContentView to find these views.
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button button = (Button) dialog.findViewById(R.id.save_description);
        EditText editText = (EditText) dialog.findViewById(R.id.error_description);
        Button button2 = (Button) dialog.findViewById(R.id.cancel);
        DialogCloseListener dialogCloseListener = new DialogCloseListener(dialog);
        // Holds the shown question's description (empty unless reportAnIssue is "Y").
        editText.setText(errorDescription);
        button.setText("Update");
        button.setVisibility(View.GONE);
        button2.setOnClickListener(dialogCloseListener);
        editText.setEnabled(false);

    }

    /**
     * Redraws the screen for one question in a fixed order: next-arrow state, paragraph, type
     * label, bonus tag, marks and number, a full reset of all choice widgets, paragraph and
     * solution text, attempt status, user and correct answers, the layout and options for the
     * type, and the report flag. Last, it rebuilds the grid adapter. The next-arrow check and the
     * second paragraph check read the fields, not the parameters, so callers set both fields
     * first, as every caller here does. Each string of the question it calls a method on must be
     * non-null.
     */
    public final void showQuestion(Question currentQuestion, int currentQuestionNumber) {

        // Reads the field: with 10 questions, number 10 makes the next arrow invisible while
        // keeping its space, and number 9 leaves it visible.
        if (this.currentQuestionNumber == questionList.size()) {
            next_que.setVisibility(View.INVISIBLE);
        } else {
            next_que.setVisibility(View.VISIBLE);
        }

        // The paragraph view shows only for a non-empty paragraph; its text set here may be
        // replaced below by a copy with doubled backslashes collapsed.
        if (!currentQuestion.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(currentQuestion.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        questionType = currentQuestion.questionType;
        // Integer and numerical share one label. Other types build a label from their first letter
        // in upper case plus the rest unchanged, so "single" gives "Single Correct Type" and
        // "subjective" gives "Subjective Correct Type". The type must be non-empty, because
        // charAt(0) on an empty string throws.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            ques_type.setText(Character.toUpperCase(questionType.toUpperCase().charAt(0)) + questionType.substring(1) + " Correct Type");

        }


        // The bonus tag shows only when bonus is "Y" in any case; anything else hides it.
        if (currentQuestion.bonus.equalsIgnoreCase("Y")) {
            bonus_que.setVisibility(View.VISIBLE);
        } else {
            bonus_que.setVisibility(View.GONE);
        }

        TextView textView = que_plus_mark;
        // Marks get fixed sign prefixes, so pvt 4 and nvt 1 show as "+4" and "-1". The heading
        // uses the question's own questionNumber, not its position in the list.
        textView.setText("+" + currentQuestion.pvt);
        TextView textView2 = que_minus_mark;
        textView2.setText("-" + currentQuestion.nvt);
        TextView textView3 = current_que_num;
        textView3.setText("Q." + currentQuestion.questionNumber);


        // Reset block: every radio button and checkbox is unchecked and disabled, every answer
        // marker is hidden and every option row goes back to the white background. Without it,
        // ticks and colors from the previous question would remain on options that the branches
        // below do not touch. Disabled widgets also keep the user from changing the marked
        // answers.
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


        // The ans markers become visible again only in the branches where resultCode is "R".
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


        // Second paragraph pass, reading the field this.currentQuestion. The Java literal "\\\\"
        // is two backslash characters, so each doubled backslash becomes one: a stored
        // two-backslash alpha command ends up with a single backslash.
        if (!this.currentQuestion.paragraph.equalsIgnoreCase("") && this.currentQuestion.paragraph != null) {
            if (currentQuestion.paragraph.contains("\\\\")) {
                String replace = currentQuestion.paragraph.replace("\\\\", "\\");
                question_paragraph.setText(replace);
            } else {
                question_paragraph.setText(currentQuestion.paragraph);
            }
        }


        // The solution is always redrawn with the same backslash collapse; both branches enable
        // the wide viewport on the solution view before setting text.
        if (currentQuestion.solution.contains("\\\\")) {
            String replace = currentQuestion.solution.replace("\\\\", "\\");
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(replace);
        } else {
            solution.getSettings().setUseWideViewPort(true);
            solution.setText(currentQuestion.solution);
        }

        // "N" shows red and "Y" shows green, in any case; any other value leaves the label text
        // and color as the previous question set them.
        if (currentQuestion.attempted.equalsIgnoreCase("N")) {
            attempted_status_que.setText("Not Attempted");
            attempted_status_que.setTextColor(this.getResources().getColor(R.color.red));
        }
        if (currentQuestion.attempted.equalsIgnoreCase("Y")) {
            attempted_status_que.setText("Attempted");
            attempted_status_que.setTextColor(this.getResources().getColor(R.color.green));
        }

        // All answer marking runs only when option1 is non-null, and it happens before the
        // type-specific layout code further down.
        if (currentQuestion.option1 != null) {
            // Single choice: resultCode "R" in any case marks only the user's pick, green and with
            // its marker; any other code takes the else branch.
            if (questionType.equalsIgnoreCase("single")) {
                if (currentQuestion.resultCode.equalsIgnoreCase("R")) {

                    // The user answer is compared whole against "1" to "5"; any other value,
                    // including an empty one, marks no option.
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
                    // Not "R": the user's pick is checked on the wrong background first, then the
                    // correct option is checked on the right background. If they are the same
                    // option, the later green wins. For example, userAnswer "2" and correctAnswer
                    // "4" leave option 2 red and option 4 green, both checked, with no markers
                    // shown.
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
            // Multiple choice uses the same color rules on checkboxes; both answers are
            // comma-separated lists of option numbers.
            if (questionType.equalsIgnoreCase("multiple")) {
                if (currentQuestion.resultCode.equalsIgnoreCase("R")) {

                    // "R" case: each listed user option is checked green with its marker. "1,3"
                    // splits into "1" and "3". Entries are compared whole, so "1, 3" gives " 3",
                    // which matches no option.
                    String studentAnswer = currentQuestion.userAnswer;
                    if (studentAnswer.contains(",")) {
                        String[] studentArray = studentAnswer.split(",");

                        for (int i = 0; i < studentArray.length; i++) {
                            if (studentArray[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_1_multi.setVisibility(View.VISIBLE);
                            }

                            if (studentArray[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_2_multi.setVisibility(View.VISIBLE);
                            }

                            if (studentArray[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_3_multi.setVisibility(View.VISIBLE);
                            }

                            if (studentArray[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_4_multi.setVisibility(View.VISIBLE);
                            }

                            if (studentArray[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                                ans_5_multi.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        // A value with no comma is matched directly, so "4" marks option 4 alone.
                        if (studentAnswer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_1_multi.setVisibility(View.VISIBLE);
                        }

                        if (studentAnswer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_2_multi.setVisibility(View.VISIBLE);
                        }

                        if (studentAnswer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_3_multi.setVisibility(View.VISIBLE);
                        }

                        if (studentAnswer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_4_multi.setVisibility(View.VISIBLE);
                        }

                        if (studentAnswer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            ans_5_multi.setVisibility(View.VISIBLE);
                        }


                    }


                    // The correct options are then checked green without markers, so a correct
                    // option the user did not pick shows green but no ans marker.
                    String correctAnswer = currentQuestion.correctAnswer;
                    if (correctAnswer.contains(",")) {
                        String[] correctArray = correctAnswer.split(",");
                        for (int i = 0; i < correctArray.length; i++) {
                            if (correctArray[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                        }
                    } else {
                        if (correctAnswer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }

                } else {
                    // Not "R": the user's picks go red first and the correct options go green
                    // after, so an option both picked and correct ends green. For example, user
                    // "1,2" and correct "2,3" leave option 1 red and options 2 and 3 green, all
                    // checked, with no markers.
                    String studentAnswer = currentQuestion.userAnswer;
                    if (studentAnswer.contains(",")) {
                        String[] studentArray = studentAnswer.split(",");
                        for (int i = 0; i < studentArray.length; i++) {
                            if (studentArray[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (studentArray[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (studentArray[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (studentArray[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                            if (studentArray[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                            }

                        }

                    } else {
                        if (studentAnswer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (studentAnswer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (studentAnswer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (studentAnswer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }

                        if (studentAnswer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_wrong);
                        }
                    }


                    String correctAnswer = currentQuestion.correctAnswer;
                    if (correctAnswer.contains(",")) {
                        String[] correctArray = correctAnswer.split(",");
                        for (int i = 0; i < correctArray.length; i++) {
                            if (correctArray[i].equalsIgnoreCase("1")) {
                                checkbox_1.setChecked(true);
                                layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("2")) {
                                checkbox_2.setChecked(true);
                                layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("3")) {
                                checkbox_3.setChecked(true);
                                layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("4")) {
                                checkbox_4.setChecked(true);
                                layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                            if (correctArray[i].equalsIgnoreCase("5")) {
                                checkbox_5.setChecked(true);
                                layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                            }

                        }
                    } else {
                        if (correctAnswer.equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                        if (correctAnswer.equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_right);
                        }
                    }

                }
            }
        }

        // The user's numeric answer is copied into the numeric field, which the integer/numerical
        // branch below makes visible.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            answer_numeric.setText(currentQuestion.userAnswer);
        }


        // Each type branch chooses which answer area is visible and draws the title with the same
        // backslash collapse. A type outside the five handled changes neither, so the previous
        // question's title and areas remain.
        if (questionType.equalsIgnoreCase("single")) {
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);


            if (currentQuestion.questionTitle.contains("\\\\")) {
                String replace = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(replace);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }


            // An option that is empty, or the literal text "null" in any case, hides both its web
            // view and its row. Otherwise the row shows with the option text as stored, without
            // backslash collapsing.
            if (currentQuestion.option1.equalsIgnoreCase("") || currentQuestion.option1.equalsIgnoreCase("null")) {
                option_1.setVisibility(View.GONE);
                layout_radio_1.setVisibility(View.GONE);
            } else {
                option_1.setVisibility(View.VISIBLE);
                option_1.setText(currentQuestion.option1);
                layout_radio_1.setVisibility(View.VISIBLE);
            }
            if (currentQuestion.option2.equalsIgnoreCase("") || currentQuestion.option2.equalsIgnoreCase("null")) {
                option_2.setVisibility(View.GONE);
                layout_radio_2.setVisibility(View.GONE);
            } else {
                option_2.setVisibility(View.VISIBLE);
                option_2.setText(currentQuestion.option2);
                layout_radio_2.setVisibility(View.VISIBLE);
            }
            if (currentQuestion.option3.equalsIgnoreCase("") || currentQuestion.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.GONE);
                layout_radio_3.setVisibility(View.GONE);
            } else {
                option_3.setVisibility(View.VISIBLE);
                option_3.setText(currentQuestion.option3);
                layout_radio_3.setVisibility(View.VISIBLE);
            }
            if (currentQuestion.option4.equalsIgnoreCase("") || currentQuestion.option4.equalsIgnoreCase("null")) {
                option_4.setVisibility(View.GONE);
                layout_radio_4.setVisibility(View.GONE);
            } else {
                option_4.setVisibility(View.VISIBLE);
                option_4.setText(currentQuestion.option4);
                layout_radio_4.setVisibility(View.VISIBLE);
            }
            if (currentQuestion.option5.equalsIgnoreCase("") || currentQuestion.option5.equalsIgnoreCase("null")) {
                option_5.setVisibility(View.GONE);
                layout_radio_5.setVisibility(View.GONE);
            } else {
                option_5.setVisibility(View.VISIBLE);
                option_5.setText(currentQuestion.option5);
                layout_radio_5.setVisibility(View.VISIBLE);
            }
        }

        // Subjective hides all three answer areas, leaving the title, paragraph and solution.
        if (questionType.equalsIgnoreCase("subjective")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);


            if (currentQuestion.questionTitle.contains("\\\\")) {
                String replace = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(replace);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }

        }

        // Multiple shows the checkbox area and hides or fills each checkbox row by the same
        // empty-or-"null" test used for single choice.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);


            if (currentQuestion.questionTitle.contains("\\\\")) {
                String replace = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(replace);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }


            if (currentQuestion.option1.equalsIgnoreCase("") || currentQuestion.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            } else {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(currentQuestion.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            }
            if (currentQuestion.option2.equalsIgnoreCase("") || currentQuestion.option2.equalsIgnoreCase("null")) {
                option_2_multi.setVisibility(View.GONE);
                layout_2_multi.setVisibility(View.GONE);
            } else {
                option_2_multi.setVisibility(View.VISIBLE);
                option_2_multi.setText(currentQuestion.option2);
                layout_2_multi.setVisibility(View.VISIBLE);
            }
            if (currentQuestion.option3.equalsIgnoreCase("") || currentQuestion.option3.equalsIgnoreCase("null")) {
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            } else {
                option_3_multi.setVisibility(View.VISIBLE);
                option_3_multi.setText(currentQuestion.option3);
                layout_3_multi.setVisibility(View.VISIBLE);
            }

            if (currentQuestion.option4.equalsIgnoreCase("") || currentQuestion.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            } else {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(currentQuestion.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            }
            if (currentQuestion.option5.equalsIgnoreCase("") || currentQuestion.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            } else {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(currentQuestion.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            }
        }

        // Integer and numerical show only the numeric field, filled above with the user's answer.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);


            if (currentQuestion.questionTitle.contains("\\\\")) {
                String replace = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(replace);
            } else {
                question_text.setText(currentQuestion.questionTitle);
            }
        }


        // Only a flagged question supplies the description that the report dialog shows; others clear it.
        if (currentQuestion.reportAnIssue.equalsIgnoreCase("Y")) {
            report_error.setImageResource(R.drawable.ic_report_flag_enable);
            errorDescription = currentQuestion.reportDescription;
        } else {
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
            errorDescription = "";
        }

        // A new adapter over questionList and questionSelectListener is attached on every call, so
        // the grid is rebound each time a question is drawn.
        QuestionNumberSolutionAdapter questionNumberAdapter = new QuestionNumberSolutionAdapter(this, questionList, questionSelectListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }

    /**
     * The layout is set before ButterKnife.bind so the bound fields resolve, and the screen is
     * kept on while this activity shows.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.content_analyzer_analysis);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        // The list is created before the request is sent, so later reads have a list even before
        // questions arrive.
        questionList = new ArrayList();
        databaseHelper = new QuizDatabase(this);
        databaseHelper.getWritableDatabase();
        databaseHelper.getReadableDatabase();
        // Values come from the "testId", "testName", "totalTimeTaken" and "childId" extras;
        // getStringExtra returns null for a missing extra. The name and the time taken go straight
        // into their labels.
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        String totalTimeTaken = getIntent().getStringExtra("totalTimeTaken");

        test_time.setText(totalTimeTaken);

        childId = getIntent().getStringExtra("childId");
        getIntent().getStringExtra("class_id");

        // The question-number grid uses 5 columns; 23 questions fill 4 full rows and 3 cells of a
        // fifth.
        recycle_question_layout.setLayoutManager(new GridLayoutManager(this, 5));

        test_name.setText(testName);


        // JavaScript is enabled and zoom controls are hidden on the question, paragraph and all
        // ten option views; the solution view is only given its wide-viewport setting, in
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

        // The request is sent only when a network is available. Otherwise nothing is requested,
        // questionList stays empty and both navigation buttons do nothing. The body carries
        // analyzer_test_id, student_id, the device id from App.androidId and the parent id from
        // the saved session.
        if (NetworkUtils.isNetworkAvailable(this)) {
            AnalyserSolutionResponseListener2 listener = new AnalyserSolutionResponseListener2(this);
            apiClient = new ApiClient(listener, this);

            // The object is created before any put, so if a put throws, the stack trace is printed
            // and the partly filled object is still posted.
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject();
                jSONObject.put("analyzer_test_id", testId);
                jSONObject.put("student_id", childId);
                jSONObject.put("device_id", App.androidId);
                jSONObject.put("parent_id", SessionManager.getInstance(this).getParentDetail().parentId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiClient.postJsonRetry(ApiUrls.parentAnalyzerSolutionUrl, jSONObject);
        }


        // Opens the tapped question from the question-number grid
        questionSelectListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int position) {
                Integer.parseInt(((Question) questionList.get(position)).questionId);
                // The grid gives a zero-based position and the field is one-based: tapping the
                // third cell gives position 2 and number 3. Both fields are set before
                // showQuestion, which reads them.
                currentQuestion = (Question) questionList.get(position);
                currentQuestionNumber = position + 1;
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion, currentQuestionNumber);
            }
        };


        // An adapter over the still-empty list gives the grid a listener-bearing adapter from the
        // start; each showQuestion call replaces it.
        QuestionNumberSolutionAdapter questionNumberAdapter = new QuestionNumberSolutionAdapter(this, questionList, questionSelectListener);
        recycle_question_layout.setAdapter(questionNumberAdapter);

    }
}
