package com.welbefen.iitsafalta.activity;

import callbacks.QuestionSelectListener;
import callbacks.SubjectSelectListener;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneStateListener;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.SubjectTabHelper;

import session.SessionManager;

import model.AnswerRecord;
import model.QuestionItem;
import model.TestSubject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.AnalyserSubjectListAdapter;
import com.welbefen.iitsafalta.adapter.QuestionNumberAITSAdapter;
import com.welbefen.iitsafalta.adapter.TestQuestionAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import app.db.QuizDatabase;
import app.listeners.DialogDismissListener2;
import app.listeners.DialogDismissListener4;
import app.listeners.DialogDismissListener5;
import app.listeners.JEEShikharOption3Touch;
import app.listeners.JEEShikharOption4Touch;
import app.listeners.JEEShikharOptionTouchListener;
import app.listeners.JeeOptionTouchListener;
import app.listeners.JeeShikharOptionCTouchListener;
import app.listeners.JeeShikharOptionDTouchListener;
import app.listeners.JeeShikharOptionTouchListener;
import app.listeners.JeeShikharSubmitClickListener;
import app.listeners.JeeShikharTestOptionATouchListener;
import app.listeners.JeeShikharTestTouchListener;
import app.listeners.JeeTestTouchListener;
import app.listeners.TestCountDownTimer;
import app.network.HorizontalDividerDecoration;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;


/**
 * Test state is held in public fields rather than passed as arguments. The listener objects built
 * in onCreate, showQuestion and showSubmitSummary receive this activity instance, and the answer
 * and report fields they share are read back when an AnswerRecord is built.
 */
public class JEEShikharTestActivity extends AppCompatActivity {


    /**
     * Side panel holding the question-number grid and the subject name. showSideView shows it;
     * closeSideView hides it, and so does a pick in the grid.
     */
    @BindView(R.id.question_side_view)
    public RelativeLayout question_side_view;
    @BindView(R.id.subject_name_side_view)
    public TextView subject_name_side_view;
    @BindView(R.id.que_plus_mark)
    public TextView que_plus_mark;
    @BindView(R.id.que_minus_mark)
    public TextView que_minus_mark;
    @BindView(R.id.ques_type)
    public TextView ques_type;
    @BindView(R.id.report_error)
    public ImageView report_error;
    @BindView(R.id.current_que_num)
    public TextView current_que_num;
    /**
     * Overlay listing the whole test's questions; onCLickQuestionPaper fills it and closeQuesView
     * hides it.
     */
    @BindView(R.id.test_question_view_dialog)
    public RelativeLayout test_question_view_dialog;
    /**
     * Question body is passed as text to setText on this MathJax view; onCreate turns JavaScript
     * on for it before the first question is shown.
     */
    @BindView(R.id.question_text)
    public MathJaxWebView question_text;

    //question radio buttons
    @BindView(R.id.radio_btn_1)
    public RadioButton radio_btn_1;
    /**
     * One radio button per single-choice option, from 1 to 5. showQuestion checks the one matching
     * the stored answer, and showQuestion and resetAnswer uncheck all five.
     */
    @BindView(R.id.radio_btn_2)
    public RadioButton radio_btn_2;
    @BindView(R.id.radio_btn_3)
    public RadioButton radio_btn_3;
    @BindView(R.id.radio_btn_4)
    public RadioButton radio_btn_4;
    @BindView(R.id.radio_btn_5)
    public RadioButton radio_btn_5;

    /**
     * Checkboxes for the multiple-choice options, numbered 1 to 5 like choice1Answer to
     * choice5Answer; a stored "2,4" checks boxes 2 and 4.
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
     * Single-choice option bodies. option_4 and option_5, bound further down, complete the set of
     * five; each sits in the layout_radio row of the same number.
     */
    @BindView(R.id.option_1)
    public MathJaxWebView option_1;
    @BindView(R.id.option_2)
    public MathJaxWebView option_2;
    @BindView(R.id.option_3)
    public MathJaxWebView option_3;
    /**
     * Letter badges beside the single-choice options: black text on ic_bg_que_gray normally, white
     * text on ic_bg_que_gray_dark for the picked option.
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
     * Multiple-choice option bodies, shown only inside layout_multi_choice and paired with
     * layout_1_multi to layout_5_multi.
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

    @BindView(R.id.option_4)
    public MathJaxWebView option_4;
    @BindView(R.id.option_5)
    public MathJaxWebView option_5;

    /**
     * Letter badges for the multiple-choice rows, highlighted the same way as the single-choice
     * badges.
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
     * Shared passage for the question; shown only when the question's paragraph text is not empty.
     */
    @BindView(R.id.question_paragraph)
    public MathJaxWebView question_paragraph;

    /**
     * Rows around each single-choice option; their background switches between button_white_1 and
     * bg_webview_selected to mark the pick.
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
     * Rows around each multiple-choice option, highlighted with bg_webview_selected for each
     * ticked choice.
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
     * Numeric answer box, visible only for integer and numerical questions; its text must match
     * numericPattern before it can be saved.
     */
    @BindView(R.id.answer_numeric)
    public EditText answer_numeric;

    @BindView(R.id.test_name)
    public TextView test_name;

    @BindView(R.id.test_time)
    public TextView test_time;

    /**
     * Containers swapped by showQuestion: the single-choice block, the multiple-choice block, or
     * neither when the numeric box or a subjective question is shown.
     */
    @BindView(R.id.layout_multi_choice)
    public LinearLayout layout_multi_choice;
    @BindView(R.id.layout_single_choice)
    public LinearLayout layout_single_choice;

    /**
     * Horizontal subject tabs. Each subject change builds a fresh AnalyserSubjectListAdapter after
     * setting its static selectedPosition.
     */
    @BindView(R.id.recycle_test_subject)
    public RecyclerView recycle_test_subject;

    /**
     * Grid of question numbers for the current subject, five columns wide, rebuilt by showQuestion
     * after each move.
     */
    @BindView(R.id.recycle_question_layout)
    public RecyclerView recycle_question_layout;

    /**
     * Countdown for the whole test, created and started once in onCreate and cancelled in
     * onDestroy.
     */
    public CountDownTimer testTimer;

    public long startTime = 0L;
    public long elapsedTime = 0L;
    public String instructions = "";
    /**
     * questionIndex is a position inside questions, the current subject's list, not a test-wide
     * number; 0 is the subject's first question.
     */
    public int questionNumber, questionIndex = 0;
    public int attemptedCount;
    public String testType;
    /**
     * Questions of the current subject only, reloaded from the database by showQuestion and on
     * each subject change.
     */
    public List<QuestionItem> questions;
    /**
     * TestSubject entries in database order; subjectTitles is built from the same entries, so both
     * share indexes.
     */
    public ArrayList subjects;
    public ArrayList subjectTitles = new ArrayList<>();
    /**
     * Position of the shown subject in subjects; forward moves add 1 and backward moves subtract 1
     * in step with AnalyserSubjectListAdapter.selectedPosition.
     */
    public int subjectIndex = 0;
    /**
     * Local store for questions and answers; the question and answer calls in this class pass the
     * literal "jee" with the test id.
     */
    public QuizDatabase database;
    public ApiClient apiClient;
    /**
     * Callbacks built in onCreate: the grid adapter calls questionSelectListener, the subject
     * adapter calls subjectSelectListener.
     */
    public QuestionSelectListener questionSelectListener;
    public SubjectSelectListener subjectSelectListener;
    /**
     * currentQuestionNo mirrors the shown question's questionNumber; questionLimit is the test-wide
     * question count.
     */
    public int questionLimit, testMinutes, testHours, testSeconds, currentQuestionNo = 1;
    /**
     * Per-subject counts, refreshed at the end of showQuestion; showSubmitSummary overwrites them
     * with test-wide counts. Not visited is the subject size minus the other three.
     */
    public int savedCount, reviewCount, skippedCount, notVisitedCount;
    public String subjectName = "", lastSubjectId = "", studentId = "", lastTopicId = "",
            chapterName = "", unitName = "", topicName = "", lastChapterId = "",
            testId = "", testTimeText = "", testName = "";
    /**
     * subjectId holds a TestSubject's subjectName, which is what the subject queries here are
     * keyed on. questionId is the string id later turned into an int with Integer.parseInt.
     */
    public String subjectId = "", questionId = "";
    /**
     * singleAnswer holds "1" to "5" or ""; each choiceNAnswer holds "N" or ""; multiAnswerCsv is
     * rebuilt from the five choices at save time; numericAnswer holds the checked box text.
     */
    public String singleAnswer = "", multiAnswerCsv = "", numericAnswer = "", choice1Answer = "", choice2Answer = "",
            choice3Answer = "", choice4Answer = "", choice5Answer = "";
    /**
     * questionUid is the shown question's id, written as AnswerRecord.questionId. questionType is
     * the shown question's type with "numerical" already turned into "integer".
     */
    public String questionUid = "", questionType = "";
    /**
     * Gate for writing a record: the integer check can clear it, while the single, multiple and
     * subjective paths set it true.
     */
    public boolean answerValid = false;
    public JSONArray answersJson = new JSONArray();

    /**
     * Opens the side panel; the grid inside it was already built by showQuestion.
     */
    @OnClick(R.id.test_que_menu)
    public void showSideView(View view) {
        question_side_view.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.close_side_view)
    public void closeSideView(View view) {
        question_side_view.setVisibility(View.GONE);
    }

    /**
     * Hides the full question list overlay; nothing is saved or reloaded.
     */
    @OnClick(R.id.close_question_view)
    public void closeQuesView(View view) {
        test_question_view_dialog.setVisibility(View.GONE);
    }

    public boolean timerStarted = false;

    /**
     * Validates the shown answer, writes it as "save" or "skip", and moves one question forward.
     * Integer answers also pass the per-subject limit check. Past the end of a subject it opens
     * the next subject's first question, and on the test's last question it opens the submit
     * summary instead.
     */
    @OnClick(R.id.save_next_que)
    public void saveAndNext(View view) {
        // When answer_numeric.getText().toString().equals("") returns false, the text must match numericPattern. When
        // it returns true, answerValid is set with no pattern check. A failed match puts an error
        // on the field and leaves answerValid false, so nothing is saved and the view does not
        // move.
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

        // A single-choice question is valid even with nothing picked; an empty singleAnswer then
        // makes the record a "skip".
        if (questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }
        // Any number of ticked boxes is valid, including none, which leaves multiAnswerCsv empty
        // and the record a "skip".
        if (questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            multiAnswerCsv = "";
            // multiAnswerCsv is rebuilt here from the choice fields.
            // Choices are joined in option order 1 to 5, so ticking 4 and then 2 yields
            // "2,4".
            if (!choice1Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice1Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice1Answer;
                }
            }
            if (!choice2Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice2Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice2Answer;
                }
            }
            if (!choice3Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice3Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice3Answer;
                }
            }
            if (!choice4Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice4Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice4Answer;
                }
            }
            if (!choice5Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice5Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice5Answer;
                }
            }
        }
        // Nothing below runs when answerValid is false, so a numeric text that fails the pattern
        // leaves the question on screen with the error shown.
        if (answerValid) {
            AnswerRecord answerRecord = new AnswerRecord();
            // showQuestion empties all three answer strings, so only the field of the shown type
            // can be non-empty here. For example, an integer question with an empty box gives
            // "skip", while a picked radio "3" gives "save".
            if (numericAnswer.equalsIgnoreCase("") && multiAnswerCsv.equalsIgnoreCase("") && singleAnswer.equalsIgnoreCase("")) {
                answerRecord.answerType = "skip";
            } else {
                answerRecord.answerType = "save";
            }
            // The record is keyed by question id, test id and question type.
            answerRecord.questionId = questionUid;
            answerRecord.questionType = questionType;
            answerRecord.testId = testId;
            if (questionType.equalsIgnoreCase("single")) {
                answerRecord.optionValue = singleAnswer;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answerRecord.optionValue = multiAnswerCsv;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                // The box is read again so the stored value is the same text that passed the
                // pattern above, or empty.
                numericAnswer = answer_numeric.getText().toString();
                answerRecord.optionValue = numericAnswer;
            }
            // Every record written here carries the fixed time "00:00:00" and type "test".
            answerRecord.idealTime = "00:00:00";
            answerRecord.type = "test";
            // Report state comes from reportErrorClick and showReportDialog; the flag and
            // description ride along with whichever answer is saved next.
            answerRecord.errorType = reportFlag;
            answerRecord.errorDescription = reportDescription;

            // Only integer answers go through the numeric limit check; the other types save
            // directly in the final else branch.
            if (questionType.equalsIgnoreCase("integer")) {
                // One dialog is created before the loop, so the loop can show it for a
                // non-matching record and a later match can dismiss that same dialog.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // An empty numeric answer skips the limit check and is written as a "skip" in the
                // else branch below.
                if (!numericAnswer.equalsIgnoreCase("")) {
                    // at most five numeric answers may be saved per subject
                    savedAnswers = database.getIntegerAnswers(testId, "jee", subjectId);
                    // Exactly five stored numeric answers trigger the check; any other count goes
                    // to the else branch and saves directly.
                    if (savedAnswers.size() == 5) {
                        for (int i = 0; i < savedAnswers.size(); i++) {
                            // The current question is already one of the five, so saving it edits
                            // a stored answer instead of adding a sixth.
                            if (questionUid.equals(((AnswerRecord) savedAnswers.get(i)).questionId)) {
                                database.saveAnswer(answerRecord, "jee");
                                // Hides the limit dialog if an earlier pass of the loop showed it.
                                dialog.dismiss();
                                // currentQuestionNo is test-wide, so this bound ends the test, not
                                // the subject.
                                if (currentQuestionNo < questionLimit) {
                                    // Still inside the subject: step to the next list entry and
                                    // load that question by its id.
                                    if (questionIndex < questions.size() - 1) {
                                        questionIndex++;
                                        int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                                        currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                                        showQuestion(currentQuestion);
                                    } else {
                                        // Subject change. With subjects [A, B, C] and subjectIndex
                                        // 0 on A's last question, selectedPosition becomes 1,
                                        // subjectId becomes B's name, B's list loads, its entry 0
                                        // is shown, and subjectIndex becomes 1.
                                        questionIndex = 0;
                                        AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                                        AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                                        recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                                        // subjects.get(subjectIndex + 1) is read before
                                        // subjectIndex is increased below, so both refer to the
                                        // same next subject.
                                        subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                                        SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                                        // The new subject's list must load before its first id is
                                        // read; questionIndex was already reset to 0 for that
                                        // read.
                                        questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                                        questionId = questions.get(questionIndex).questionId;
                                        subjectIndex++;
                                        currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                                        showQuestion(currentQuestion);
                                    }
                                } else {
                                    // On the test's last question the summary opens; if
                                    // currentQuestionNo were above questionLimit, nothing happens.
                                    if (currentQuestionNo == questionLimit)
                                        showSubmitSummary();

                                }
                                // Ends the handler so the loop shows no further dialogs once the
                                // match is saved.
                                return;
                            } else {

                                // A stored record that is not this question opens the limit
                                // dialog; the record is not saved and the view does not move.
                                dialog.show();
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_alert_integet_qus_limit);


                                // OK empties numericAnswer and the box, so the refused value is no
                                // longer on screen.
                                Button okOption = (Button) dialog.findViewById(R.id.ok);
                                okOption.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        numericAnswer = "";
                                        answer_numeric.setText("");

                                    }
                                });
                            }
                        }

                    } else {
                        // Below or above exactly five stored answers, the numeric answer is saved
                        // and the view moves on like any other type.
                        database.saveAnswer(answerRecord, "jee");
                        if (currentQuestionNo < questionLimit) {
                            if (questionIndex < questions.size() - 1) {
                                questionIndex++;
                                int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                                currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                                showQuestion(currentQuestion);
                            } else {
                                questionIndex = 0;
                                AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                                AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                                recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                                subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                                SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                                questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                                questionId = questions.get(questionIndex).questionId;
                                subjectIndex++;
                                currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                                showQuestion(currentQuestion);
                            }
                        } else {
                            if (currentQuestionNo == questionLimit)
                                showSubmitSummary();

                        }
                    }
                } else {
                    // An empty numeric box is saved as "skip" without the limit check.
                    database.saveAnswer(answerRecord, "jee");
                    if (currentQuestionNo < questionLimit) {
                        if (questionIndex < questions.size() - 1) {
                            questionIndex++;
                            int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                            currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                            showQuestion(currentQuestion);
                        } else {
                            questionIndex = 0;
                            AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                            AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                            recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                            subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                            SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                            questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                            questionId = questions.get(questionIndex).questionId;
                            subjectIndex++;
                            currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                            showQuestion(currentQuestion);
                        }
                    } else {
                        if (currentQuestionNo == questionLimit)
                            showSubmitSummary();

                    }
                }
            } else {
                // Single, multiple and subjective answers are saved without any limit.
                database.saveAnswer(answerRecord, "jee");
                if (currentQuestionNo < questionLimit) {
                    if (questionIndex < questions.size() - 1) {
                        questionIndex++;
                        int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                        currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                        showQuestion(currentQuestion);
                    } else {
                        questionIndex = 0;
                        AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                        AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                        recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                        subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                        SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                        questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                        questionId = questions.get(questionIndex).questionId;
                        subjectIndex++;
                        currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                        showQuestion(currentQuestion);
                    }
                } else {
                    if (currentQuestionNo == questionLimit)
                        showSubmitSummary();

                }
            }
        }
    }


    /**
     * Moves one question back without saving the shown answer.
     */
    @OnClick(R.id.previous_que)
    public void previousQue(View view) {
        // Question 1 of the test cannot go back; checking currentQuestionNo instead of
        // questionIndex lets a later subject's first question step into the previous subject.
        if (currentQuestionNo > 1) {
            if (questionIndex > 0) {
                questionIndex--;
                int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                showQuestion(currentQuestion);
            } else {
                // Backward subject change. From subjectIndex 1 on B's first question,
                // selectedPosition becomes 0, subjectId becomes A's name, A's last entry is shown,
                // and subjectIndex becomes 0.
                AnalyserSubjectListAdapter.selectedPosition = subjectIndex - 1;
                AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                subjectId = ((TestSubject) subjects.get(subjectIndex - 1)).subjectName;
                // The subject name is set straight from subjectTitles here, while forward moves
                // hand it to SubjectTabHelper.setTextFromList.
                subject_name_side_view.setText(subjectTitles.get(subjectIndex - 1).toString());

                questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                // Enters the previous subject at its last question, so stepping back runs through
                // it in reverse.
                questionIndex = questions.size() - 1;
                questionId = questions.get(questionIndex).questionId;
                subjectIndex--;
                currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                showQuestion(currentQuestion);
            }

        }


    }

    /**
     * Moves forward without saving; any pick not yet saved is dropped when showQuestion clears the
     * answer fields and restores the stored value.
     */
    @OnClick(R.id.next_que)
    public void nextQue(View view) {
        if (currentQuestionNo < questionLimit) {
            if (questionIndex < questions.size() - 1) {
                questionIndex++;
                int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                showQuestion(currentQuestion);
            } else {
                questionIndex = 0;
                AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                questionId = questions.get(questionIndex).questionId;
                subjectIndex++;
                currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                showQuestion(currentQuestion);
            }
        } else {
            if (currentQuestionNo == questionLimit)
                showSubmitSummary();


        }
    }

    /**
     * Shows every question of the test from getJeeQuestions(testId), not only the current subject,
     * and closes the side panel.
     */
    @OnClick(R.id.question_paper)
    public void onCLickQuestionPaper(View view) {
        test_question_view_dialog.setVisibility(View.VISIBLE);
        question_side_view.setVisibility(View.GONE);
        RecyclerView recyclerView;
        // The list view lives in the overlay's layout, so it is looked up here instead of bound
        // with the other views.
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view_question_list);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(JEEShikharTestActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager1);
        recyclerView.addItemDecoration(
                new HorizontalDividerDecoration(this));
        // The adapter receives the raw list straight from the database call.
        ArrayList notificationArrayList = database.getJeeQuestions(testId);
        TestQuestionAdapter notificationAdapter = new TestQuestionAdapter(this, notificationArrayList);
        recyclerView.setAdapter(notificationAdapter);
    }

    /**
     * Used only to register the call-state listener at the end of onCreate.
     */
    public TelephonyManager telephonyManager;
    public static final int idleCallState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Setup order matters: views are bound, the database is opened and the intent read before any
     * subject or question loads. The first question is shown before questionSelectListener exists,
     * so the first grid adapter gets null; the grid is rebuilt once the listener is set. The timer
     * and touch listeners come last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_test_layout);
        // Keeps the display on for the length of the test.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding must come before any bound view is used, such as test_name and the web view
        // settings below.
        ButterKnife.bind(this);
        // Starts empty so savedAnswers is never null before the first limit check reloads it.
        savedAnswers = new ArrayList<>();
        database = new QuizDatabase(JEEShikharTestActivity.this);
        // Both database handles are requested up front; the returned objects are not kept.
        database.getWritableDatabase();
        database.getReadableDatabase();


        // test_id must be a numeric string, since later lookups pass it through Integer.parseInt.
        testId = getIntent().getStringExtra("test_id");
        testTimeText = getIntent().getStringExtra("testTime");
        testName = getIntent().getStringExtra("testName");
        instructions = getIntent().getStringExtra("instruction");


        // testTime must hold three colon-separated numbers. For "01:30:15": testHours 1,
        // testMinutes 30, testSeconds 15, and totalMinutes 1 * 60 + 30 = 90.
        String[] testTimeArray = testTimeText.split(":");
        testHours = Integer.parseInt(testTimeArray[0]);
        testMinutes = Integer.parseInt(testTimeArray[1]);
        testSeconds = Integer.parseInt(testTimeArray[2]);
        totalMinutes = (testHours * 60) + testMinutes;

        // The logged-in student's id comes from the session singleton.
        studentId = SessionManager.getInstance(JEEShikharTestActivity.this).getUserDetails().studentId;
        SessionManager.getInstance(JEEShikharTestActivity.this).getUserDetails();

        // Five columns for the question-number grid.
        RecyclerView.LayoutManager mLayoutManager123 = new GridLayoutManager(this, 5);
        recycle_question_layout.setLayoutManager(mLayoutManager123);
        test_name.setText(testName);
        // The MathJax views need JavaScript to render; zoom controls are hidden on the question,
        // the ten option views and the paragraph.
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


        // Records when the test screen opened, as "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDateTime = DateUtils.formatNow(dateFormat1);


        // A tab tap jumps to the first question of that subject without saving the shown answer;
        // subjectIndex is set to the tapped position so later forward and back moves start from
        // it.
        subjectSelectListener = new SubjectSelectListener() {
            @Override
            public void onSubjectSelected(int position) {
                questionIndex = 0;
                subjectIndex = position;
                subjectId = ((TestSubject) subjects.get(position)).subjectName;
                subject_name_side_view.setText(subjectTitles.get(position).toString());
                questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                questionId = questions.get(questionIndex).questionId;
                currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                showQuestion(currentQuestion);
            }
        };


        // Test-wide question count, the upper bound for currentQuestionNo.
        questionLimit = database.countQuestions(testId, "jee");
        subjects = database.getSubjects(testId, "jee");

        // The test must have at least one subject; the first one is shown at launch.
        subjectId = ((TestSubject) subjects.get(0)).subjectName;
        // Tab titles are the subject names, index for index with subjects.
        for (int i = 0; i < subjects.size(); i++) {
            subjectTitles.add(((TestSubject) subjects.get(i)).subjectName);
        }
        // Built vertical, then switched to horizontal, so the subject tabs scroll sideways.
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(JEEShikharTestActivity.this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_test_subject.setLayoutManager(mLayoutManager2);


        AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
        recycle_test_subject.setAdapter(registrationSubjecyAdapter);

        // Placeholder only; the next database call replaces it with the first subject's questions.
        questions = new ArrayList<QuestionItem>();


        recycle_question_layout.setLayoutManager(new GridLayoutManager(JEEShikharTestActivity.this, 5));
        questions = database.getQuestionsBySubject(testId, subjectId, "jee");
        // Opening counts for the first subject. With 10 questions, 4 saved, 2 review and 1 skip,
        // notVisitedCount is 10 - 7 = 3.
        savedCount = database.countAnswersBySubject("save", testId, subjectId, "jee");
        reviewCount = database.countAnswersBySubject("review", testId, subjectId, "jee");
        skippedCount = database.countAnswersBySubject("skip", testId, subjectId, "jee");
        notVisitedCount = questions.size() - (savedCount + reviewCount + skippedCount);

        // questionIndex is still 0 here, so the test opens on the first subject's first question.
        questionId = questions.get(questionIndex).questionId;

        currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
        showQuestion(currentQuestion);

        // Grid tap: saves the answer on screen for the question being left, then shows the tapped
        // question. Unlike saveAndNext, the jump runs whether or not the answer passed validation.
        questionSelectListener = new QuestionSelectListener() {
            @Override
            public void onQuestionSelected(int pos) {
                // questionIndex still points at the question being left, since the jump assigns it
                // only at the end.
                int previous_position = questionIndex;
                // The numeric check reads the box before the left question is reloaded; on a
                // failed match the error is set and nothing is saved for it.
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
                //fetch current question

                String questionId = questions.get(previous_position).questionId;

                // Reloads the question being left to take its type and id for the record; this
                // local questionId hides the field of the same name.
                currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                // Same numerical-to-integer rule as showQuestion, so the type written here matches
                // the one used on screen.
                questionType = currentQuestion.questionType;
                if (questionType.equalsIgnoreCase("numerical")) {
                    questionType = "integer";
                }
                questionUid = currentQuestion.questionId;
                if (questionType.equalsIgnoreCase("single")) {
                    answerValid = true;
                }
                // Same option-ordered join as in saveAndNext: ticks 5 and 1 give "1,5".
                if (questionType.equalsIgnoreCase("multiple")) {
                    answerValid = true;
                    multiAnswerCsv = "";
                    if (!choice1Answer.equalsIgnoreCase("")) {
                        if (multiAnswerCsv.equalsIgnoreCase("")) {
                            multiAnswerCsv = choice1Answer;
                        } else {
                            multiAnswerCsv = multiAnswerCsv + "," + choice1Answer;
                        }
                    }
                    if (!choice2Answer.equalsIgnoreCase("")) {
                        if (multiAnswerCsv.equalsIgnoreCase("")) {
                            multiAnswerCsv = choice2Answer;
                        } else {
                            multiAnswerCsv = multiAnswerCsv + "," + choice2Answer;
                        }
                    }
                    if (!choice3Answer.equalsIgnoreCase("")) {
                        if (multiAnswerCsv.equalsIgnoreCase("")) {
                            multiAnswerCsv = choice3Answer;
                        } else {
                            multiAnswerCsv = multiAnswerCsv + "," + choice3Answer;
                        }
                    }
                    if (!choice4Answer.equalsIgnoreCase("")) {
                        if (multiAnswerCsv.equalsIgnoreCase("")) {
                            multiAnswerCsv = choice4Answer;
                        } else {
                            multiAnswerCsv = multiAnswerCsv + "," + choice4Answer;
                        }
                    }
                    if (!choice5Answer.equalsIgnoreCase("")) {
                        if (multiAnswerCsv.equalsIgnoreCase("")) {
                            multiAnswerCsv = choice5Answer;
                        } else {
                            multiAnswerCsv = multiAnswerCsv + "," + choice5Answer;
                        }
                    }
                }
                // The record repeats the saveAndNext rules: "skip" when all three answer strings
                // are empty, "save" otherwise.
                if (answerValid) {
                    AnswerRecord answerRecord = new AnswerRecord();
                    answerRecord.questionId = questionUid;
                    answerRecord.questionType = questionType;
                    answerRecord.testId = testId;
                    if (numericAnswer.equalsIgnoreCase("") && multiAnswerCsv.equalsIgnoreCase("") && singleAnswer.equalsIgnoreCase("")) {
                        answerRecord.answerType = "skip";
                    } else {
                        answerRecord.answerType = "save";
                    }
                    if (questionType.equalsIgnoreCase("single")) {
                        answerRecord.optionValue = singleAnswer;
                    }
                    if (questionType.equalsIgnoreCase("multiple")) {
                        answerRecord.optionValue = multiAnswerCsv;
                    }
                    if (questionType.equalsIgnoreCase("integer")) {
                        numericAnswer = answer_numeric.getText().toString();
                        answerRecord.optionValue = numericAnswer;
                    }
                    answerRecord.idealTime = "00:00:00";
                    answerRecord.type = "test";
                    answerRecord.errorType = reportFlag;
                    answerRecord.errorDescription = reportDescription;

                    // The integer limit here saves when fewer than five numeric answers exist, and
                    // otherwise loops over the stored ones.
                    if (questionType.equalsIgnoreCase("integer")) {
                        final Dialog dialog = new Dialog(JEEShikharTestActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        if (!numericAnswer.equalsIgnoreCase("")) {
                            savedAnswers = database.getIntegerAnswers(testId, "jee", subjectId);
                            if (savedAnswers.size() < 5) {
                                database.saveAnswer(answerRecord, "jee");
                            } else {
                                // A matching record saves and stops the loop; each non-matching
                                // record before it shows the limit dialog, which the match then
                                // dismisses.
                                for (int i = 0; i < savedAnswers.size(); i++) {
                                    if (questionUid.equals(((AnswerRecord) savedAnswers.get(i)).questionId)) {
                                        database.saveAnswer(answerRecord, "jee");
                                        dialog.dismiss();
                                        break;
                                    } else {

                                        dialog.show();
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.dialog_alert_integet_qus_limit);


                                        Button okOption = (Button) dialog.findViewById(R.id.ok);
                                        // The OK handler is DialogDismissListener4, built with
                                        // this activity and the dialog, instead of the inline
                                        // clearing used in saveAndNext.
                                        okOption.setOnClickListener(new DialogDismissListener4(JEEShikharTestActivity.this, dialog));
                                    }

                                }
                            }

                        } else {
                            // An empty numeric box is written without the limit check.
                            database.saveAnswer(answerRecord, "jee");

                        }
                    } else {
                        database.saveAnswer(answerRecord, "jee");
                    }


                }
                // The jump happens after any save; pos indexes the current subject's list, the
                // same list the grid adapter was built from.
                int qid = Integer.parseInt(questions.get(pos).questionId);
                currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                // questionIndex is set before showQuestion, which marks that entry "current" in
                // the grid.
                questionIndex = pos;
                question_side_view.setVisibility(View.GONE);
                showQuestion(currentQuestion);
            }
        };
        // Grid rebuilt now that the listener exists; showQuestion rebuilds it again on every move.
        recycle_question_layout.setAdapter(new QuestionNumberAITSAdapter(this, questions, questionSelectListener));
        // timerStarted also enables the resume and cancel buttons in the submit dialogs.
        if (!timerStarted) {
            timerStarted = true;

            // Duration in milliseconds. For "01:30:15": 90 * 60 * 1000 = 5,400,000 plus 15 * 1000
            // = 15,000, giving 5,415,000.
            long testMinute = (totalMinutes) * 60 * 1000;
            long testSecond = testSeconds * 1000;

            long testTime = testMinute + testSecond;
            // TestCountDownTimer receives this activity and the duration in milliseconds.
            testTimer = new TestCountDownTimer(JEEShikharTestActivity.this, testTime);
            testTimer.start();

        }

        //implement options table touch events
        option_1.setOnTouchListener(new JeeShikharTestOptionATouchListener(JEEShikharTestActivity.this));
        // Each of the ten option web views, five single-choice and five multiple-choice, gets its
        // own listener class, and each is constructed with this activity.
        option_2.setOnTouchListener(new JeeShikharOptionTouchListener(JEEShikharTestActivity.this));
        option_3.setOnTouchListener(new JEEShikharOption3Touch(JEEShikharTestActivity.this));
        option_4.setOnTouchListener(new JEEShikharOption4Touch(JEEShikharTestActivity.this));
        option_5.setOnTouchListener(new JeeShikharTestTouchListener(JEEShikharTestActivity.this));
        option_1_multi.setOnTouchListener(new JeeOptionTouchListener(JEEShikharTestActivity.this));
        option_2_multi.setOnTouchListener(new JEEShikharOptionTouchListener(JEEShikharTestActivity.this));
        option_3_multi.setOnTouchListener(new JeeShikharOptionCTouchListener(JEEShikharTestActivity.this));
        option_4_multi.setOnTouchListener(new JeeShikharOptionDTouchListener(JEEShikharTestActivity.this));
        option_5_multi.setOnTouchListener(new JeeTestTouchListener(JEEShikharTestActivity.this));

        // The system telephony service supplies call-state changes for the listener below.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        PhoneStateListener callStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {

                // Idle, off-hook and ringing each go to screenNavigate with their state; other
                // values are ignored.
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        screenNavigate(idleCallState);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        screenNavigate(TelephonyManager.CALL_STATE_OFFHOOK);
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        screenNavigate(TelephonyManager.CALL_STATE_RINGING);
                        break;
                    default:
                        break;
                }
            }
        };
        // Registers for call-state changes only; the listener stays registered for the activity's
        // lifetime, as nothing here unregisters it.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Straight-line distance between two points in pixels, converted to dp. For (0, 0) and (30,
     * 40): sqrt(900 + 1600) = 50 px, and at density 2.0 that is 25 dp.
     */
    public static float distanceDp(JEEShikharTestActivity jeeShikharTestActivity, float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
        return pxToDp(jeeShikharTestActivity, distanceInPx);
    }

    /**
     * Dividing by the display density turns pixels into dp; at density 3.0, 90 px is 30 dp.
     */
    private static float pxToDp(JEEShikharTestActivity jeeShikharTestActivity, float px) {
        return px / jeeShikharTestActivity.getResources().getDisplayMetrics().density;
    }

    /**
     * Sends a user-activity event about the submit screen with the given status, building a new
     * ApiClient on each call.
     */
    public final void sendSubmitEvent(String status) {
        apiClient = new ApiClient(this);
        // Timestamp in the same "yyyy-MM-dd HH:mm:ss" form as startDateTime.
        String dateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject params = new JSONObject();
        try {
            params.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId);
            // The title joins the dashboard class name, subject, chapter, topic, test name and
            // test id with " | " separators; empty fields leave empty slots between the bars.
            params.put("title",
                    "JEE Shikhar Submit Test: " + MainDashboardActivity.className + " " + subjectName + " | " + chapterName + " | " + topicName + " | "
                    + testName + " | " + testId);
            params.put("page_name", "JEE Shikhar Submit Test Screen");
            params.put("page_link", ApiUrls.storeJeeshikhar2Url);
            params.put("referral_page", "JEE Shikhar Test Question Screen");
            // The "ip_address" field is filled with App.androidId, and the user agent joins
            // platform, SDK version, brand and model.
            params.put("ip_address", App.androidId);
            params.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            params.put("date_time", dateTime);
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event goes to the user-activity URL, while page_link names the JEE Shikhar store
        // URL.
        apiClient.getJson(ApiUrls.storeUserActivityUrl, params);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Call state changes do not affect the running test.
    private void screenNavigate(int screenToNavigate) {
    }



    /**
     * Summary of the whole test with resume and submit buttons; it opens from the last question,
     * the back key and the submit button. It cannot be closed by the back key, so the only ways
     * out are resume, when enabled, or submit.
     */
    public final void showSubmitSummary() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_test_summary);
        // Copies the window's current attributes and widens them to full width with height fitted
        // to content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is shown before its attributes are applied and before its views are looked
        // up.
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(layoutParams);
        Button resume = (Button) dialog.findViewById(R.id.resume_test);
        Button submit = (Button) dialog.findViewById(R.id.submit_test);
        TextView time_submit, total_answered, total_mark_answer, total_mark_later, total_not_answered,
                total_not_visit;
        time_submit = (TextView) dialog.findViewById(R.id.time_submit);
        total_answered = (TextView) dialog.findViewById(R.id.total_answered);
        total_not_answered = (TextView) dialog.findViewById(R.id.total_not_answered);
        total_not_visit = (TextView) dialog.findViewById(R.id.total_not_visit);
        total_mark_later = (TextView) dialog.findViewById(R.id.total_mark_later);
        total_mark_answer = (TextView) dialog.findViewById(R.id.total_mark_answer);

        // summaryTimeText is shown as it stands; this class only gives it its empty starting
        // value.
        time_submit.setText("" + summaryTimeText);
        // Test-wide counts, unlike the per-subject counts kept by showQuestion; they replace the
        // field values.
        int total_questions = database.countQuestions(testId, "jee");
        savedCount = database.countAnswersByTestType("save", testId, "jee");
        reviewCount = database.countReviewUnanswered(testId, "jee");
        skippedCount = database.countAnswersByTestType("skip", testId, "jee");
        int sortedAnswers = database.countReviewAnswered(testId, "jee");
        // Marked-for-review answers are counted apart from marked-only ones. With 30 questions, 12
        // saved, 3 review without answer, 5 skipped and 4 review with answer, 30 - 24 = 6 are not
        // visited.
        notVisitedCount = total_questions - (savedCount + reviewCount + skippedCount + sortedAnswers);
        total_answered.setText("" + savedCount);
        total_not_answered.setText("" + skippedCount);
        total_mark_answer.setText("" + sortedAnswers);
        total_mark_later.setText("" + reviewCount);
        total_not_visit.setText("" + notVisitedCount);

        // Resume stays disabled unless the timer has started; otherwise ResumeDialogListener only
        // dismisses this dialog.
        if (!timerStarted) {
            resume.setClickable(false);
            resume.setEnabled(false);
        } else {
            resume.setOnClickListener(new ResumeDialogListener(dialog));
        }


        // Submit closes the summary and opens a confirmation dialog with a reason box.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final Dialog dialogAlert = new Dialog(JEEShikharTestActivity.this);
                dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogAlert.setContentView(R.layout.dialog_test_submit_confirmation);
                dialogAlert.show();
                dialogAlert.setCancelable(false);

                // The reason box is handed to the submit listener, which reads it when tapped.
                final EditText reason = (EditText) dialogAlert.findViewById(R.id.ans_confirmation);

                Button submit = (Button) dialogAlert.findViewById(R.id.save_ans);
                Button cancel = (Button) dialogAlert.findViewById(R.id.cancel);
                // Cancel follows the same timer rule as resume; when enabled,
                // DialogDismissListener5 handles it.
                if (!timerStarted) {
                    cancel.setClickable(false);
                    cancel.setEnabled(false);
                } else {
                    cancel.setOnClickListener(new DialogDismissListener5(dialogAlert));
                }

                // The final submit is handled by JeeShikharSubmitClickListener, built with this
                // activity and the reason box.
                submit.setOnClickListener(new JeeShikharSubmitClickListener(JEEShikharTestActivity.this, reason));
            }
        });

    }


    /**
     * Renders one question and resets per-question state. It reloads the subject list, clears
     * every widget and answer field, restores any stored answer from optionValue, then shows the
     * block for the type. Finally it rebuilds the grid with the entry at questionIndex marked and
     * refreshes the subject counts. Callers set questionIndex and subjectId before calling, since
     * both are read here.
     */
    public final void showQuestion(QuestionItem currentQuestion) {


        // questionNumber must parse as an int. currentQuestionNo drives every next/previous bound
        // check against questionLimit, which counts the whole test, not one subject.
        currentQuestionNo = Integer.parseInt(currentQuestion.questionNumber);

        // The list is reloaded so the grid shows answer states saved since the last load.
        questions = database.getQuestionsBySubject(testId, subjectId, "jee");

        // The report flag follows the shown question's stored errorType, so a flag raised on one
        // question does not carry to the next.
        reportFlag = currentQuestion.errorType;

        // Every row and badge returns to the unpicked look before the stored answer, if any,
        // highlights one again.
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

        option_a_txt.setTextColor(getResources().getColor(R.color.black));
        option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_b_txt.setTextColor(getResources().getColor(R.color.black));
        option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_c_txt.setTextColor(getResources().getColor(R.color.black));
        option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_d_txt.setTextColor(getResources().getColor(R.color.black));
        option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_e_txt.setTextColor(getResources().getColor(R.color.black));
        option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);


        option_a_multi.setTextColor(getResources().getColor(R.color.black));
        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_b_multi.setTextColor(getResources().getColor(R.color.black));
        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_c_multi.setTextColor(getResources().getColor(R.color.black));
        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_d_multi.setTextColor(getResources().getColor(R.color.black));
        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_e_multi.setTextColor(getResources().getColor(R.color.black));
        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);

        // Cleared first so an integer question with no stored answer shows an empty box.
        answer_numeric.setText("");
        // answerValid restarts false for every question. The integer, single and multiple
        // branches of the save handlers set it again; the subjective branch below sets it here.
        answerValid = false;


        // Turns the stored value into "N" or "Y": null or any case of "n" gives "N" and the
        // disabled icon; anything else gives "Y" and the enabled icon.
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
        // The paragraph view is hidden when the question has no paragraph text.
        if (!currentQuestion.paragraph.equalsIgnoreCase("")) {
            question_paragraph.setText(currentQuestion.paragraph);
            question_paragraph.setVisibility(View.VISIBLE);
        } else {
            question_paragraph.setVisibility(View.GONE);
        }

        questionType = currentQuestion.questionType;
        // A "numerical" question is answered in the numeric box, the same as "integer", so from
        // here on it goes by that type.
        if (questionType.equalsIgnoreCase("numerical")) {
            questionType = "integer";
        }

        questionUid = currentQuestion.questionId;

        // Marks for a correct and a wrong answer, shown as "+" and "-" followed by the stored
        // values.
        que_plus_mark.setText("+" + currentQuestion.pvt);
        que_minus_mark.setText("-" + currentQuestion.nvt);
        // "integer" and "numerical" share this label; by now "numerical" reads "integer" too, and
        // either gets the numeric input field below.
        if (questionType.equalsIgnoreCase("integer") || questionType.equalsIgnoreCase("numerical")) {
            ques_type.setText("Numerical Answer Type");
        } else {
            // Capitalises the first letter: "single" becomes "Single Correct Type" and "multiple"
            // becomes "Multiple Correct Type".
            ques_type.setText(String.valueOf(Character.toUpperCase(questionType.toUpperCase().charAt(0))) + questionType.substring(1) + " Correct Type");
        }
        // Shows the question's own test-wide number, not its position in the subject list.
        current_que_num.setText("Q." + currentQuestion.questionNumber);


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


        // All answer fields restart empty, so a previous question's picks cannot be saved under
        // this one.
        singleAnswer = "";
        multiAnswerCsv = "";
        numericAnswer = "";
        choice5Answer = "";
        choice1Answer = "";
        choice3Answer = "";
        choice2Answer = "";
        choice4Answer = "";

        //if answer was present
        if (currentQuestion.optionValue != null) {
            // A stored value of "1" to "5" checks that radio, highlights its row and badge, and
            // sets singleAnswer so an immediate save keeps it.
            if (questionType.equalsIgnoreCase("single")) {
                if (currentQuestion.optionValue.equalsIgnoreCase("1")) {
                    radio_btn_1.setChecked(true);
                    layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);
                    option_a_txt.setTextColor(getResources().getColor(R.color.white));
                    option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    singleAnswer = "1";
                }

                if (currentQuestion.optionValue.equalsIgnoreCase("2")) {
                    radio_btn_2.setChecked(true);
                    layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                    option_b_txt.setTextColor(getResources().getColor(R.color.white));
                    option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    singleAnswer = "2";
                }

                if (currentQuestion.optionValue.equalsIgnoreCase("3")) {
                    radio_btn_3.setChecked(true);
                    layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);
                    option_c_txt.setTextColor(getResources().getColor(R.color.white));
                    option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    singleAnswer = "3";
                }

                if (currentQuestion.optionValue.equalsIgnoreCase("4")) {
                    radio_btn_4.setChecked(true);
                    layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);
                    option_d_txt.setTextColor(getResources().getColor(R.color.white));
                    option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    singleAnswer = "4";
                }

                if (currentQuestion.optionValue.equalsIgnoreCase("5")) {
                    radio_btn_5.setChecked(true);
                    layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);
                    option_e_txt.setTextColor(getResources().getColor(R.color.white));
                    option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    singleAnswer = "5";
                }


            }

            //for multi answer
            if (questionType.equalsIgnoreCase("multiple")) {
                // A comma means several choices: "2,4" checks boxes 2 and 4 and sets choice2Answer
                // "2" and choice4Answer "4".
                if (currentQuestion.optionValue.contains(",")) {
                    String[] csvAnswer = currentQuestion.optionValue.split(",");
                    for (int i = 0; i < csvAnswer.length; i++) {
                        if (csvAnswer[i].equalsIgnoreCase("1")) {
                            checkbox_1.setChecked(true);
                            choice1Answer = "1";
                            option_a_multi.setTextColor(getResources().getColor(R.color.white));
                            option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (csvAnswer[i].equalsIgnoreCase("2")) {
                            checkbox_2.setChecked(true);
                            choice2Answer = "2";
                            option_b_multi.setTextColor(getResources().getColor(R.color.white));
                            option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (csvAnswer[i].equalsIgnoreCase("3")) {
                            checkbox_3.setChecked(true);
                            choice3Answer = "3";
                            option_c_multi.setTextColor(getResources().getColor(R.color.white));
                            option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (csvAnswer[i].equalsIgnoreCase("4")) {
                            checkbox_4.setChecked(true);
                            choice4Answer = "4";
                            option_d_multi.setTextColor(getResources().getColor(R.color.white));
                            option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }
                        if (csvAnswer[i].equalsIgnoreCase("5")) {
                            checkbox_5.setChecked(true);
                            choice5Answer = "5";
                            option_e_multi.setTextColor(getResources().getColor(R.color.white));
                            option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                            layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        }

                    }
                } else {
                    // One choice without a comma, such as "3", only checks box 3.
                    if (currentQuestion.optionValue.equalsIgnoreCase("1")) {
                        checkbox_1.setChecked(true);
                        choice1Answer = "1";
                        option_a_multi.setTextColor(getResources().getColor(R.color.white));
                        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (currentQuestion.optionValue.equalsIgnoreCase("2")) {
                        checkbox_2.setChecked(true);
                        choice2Answer = "2";
                        option_b_multi.setTextColor(getResources().getColor(R.color.white));
                        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (currentQuestion.optionValue.equalsIgnoreCase("3")) {
                        checkbox_3.setChecked(true);
                        choice3Answer = "3";
                        option_c_multi.setTextColor(getResources().getColor(R.color.white));
                        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (currentQuestion.optionValue.equalsIgnoreCase("4")) {
                        checkbox_4.setChecked(true);
                        choice4Answer = "4";
                        option_d_multi.setTextColor(getResources().getColor(R.color.white));
                        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                    if (currentQuestion.optionValue.equalsIgnoreCase("5")) {
                        checkbox_5.setChecked(true);
                        choice5Answer = "5";
                        option_e_multi.setTextColor(getResources().getColor(R.color.white));
                        option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    }
                }

            }


            // The stored numeric text goes back into the box, where the next save validates it
            // again.
            if (questionType.equalsIgnoreCase("integer")) {
                answer_numeric.setText(currentQuestion.optionValue);
            }


        }
        //layout set
        if (questionType.equalsIgnoreCase("single")) {
            // Single-choice layout: the radio block shows and the multiple-choice block and
            // numeric box hide.
            layout_single_choice.setVisibility(View.VISIBLE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            // A title holding a double backslash has each pair turned into one backslash before
            // rendering; the multiple, subjective and integer branches apply the same rule.
            if (currentQuestion.questionTitle.contains("\\\\")) {
                String questionText = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(questionText);

            } else {
                question_text.setText(currentQuestion.questionTitle);
            }
            //show hide options

            if (!currentQuestion.option1.equalsIgnoreCase("") && !currentQuestion.option1.equalsIgnoreCase("null")) {
                // An option shows only when its text is neither empty nor the literal word "null";
                // otherwise both the option and its row hide.
                option_1.setVisibility(View.VISIBLE);
                layout_radio_1.setVisibility(View.VISIBLE);
                option_1.setText(currentQuestion.option1);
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

        if (questionType.equalsIgnoreCase("subjective")) {
            // With no answer field there is nothing to check: the handlers store it with no
            // answer and move on.
            answerValid = true;
            // Subjective questions hide every answer widget and show only the question text.
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.GONE);
            if (currentQuestion.questionTitle.contains("\\\\")) {
                String questionText = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(questionText);

            } else {
                question_text.setText(currentQuestion.questionTitle);
            }
        }

        // Multiple-choice layout: the checkbox block shows and the radio block and numeric box
        // hide.
        if (questionType.equalsIgnoreCase("multiple")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.VISIBLE);
            answer_numeric.setVisibility(View.GONE);
            //show hide options
            if (currentQuestion.questionTitle.contains("\\\\")) {
                String questionText = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(questionText);

            } else {
                question_text.setText(currentQuestion.questionTitle);
            }

            // Same rule as single choice: an option that is empty or the text "null" hides its
            // row.
            if (!currentQuestion.option1.equalsIgnoreCase("") && !currentQuestion.option1.equalsIgnoreCase("null")) {
                option_1_multi.setVisibility(View.VISIBLE);
                option_1_multi.setText(currentQuestion.option1);
                layout_1_multi.setVisibility(View.VISIBLE);
            } else {
                option_1_multi.setVisibility(View.GONE);
                option_1.setVisibility(View.GONE);
                layout_1_multi.setVisibility(View.GONE);
            }
            if (!currentQuestion.option2.equalsIgnoreCase("") && !currentQuestion.option2.equalsIgnoreCase("null")) {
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
                checkbox_3.setVisibility(View.GONE);
                option_3.setVisibility(View.GONE);
                layout_3_multi.setVisibility(View.GONE);
            }
            if (!currentQuestion.option4.equalsIgnoreCase("") && !currentQuestion.option4.equalsIgnoreCase("null")) {
                option_4_multi.setVisibility(View.VISIBLE);
                option_4_multi.setText(currentQuestion.option4);
                layout_4_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_4.setVisibility(View.GONE);
                option_4_multi.setVisibility(View.GONE);
                layout_4_multi.setVisibility(View.GONE);
            }

            if (!currentQuestion.option5.equalsIgnoreCase("") && !currentQuestion.option5.equalsIgnoreCase("null")) {
                option_5_multi.setVisibility(View.VISIBLE);
                option_5_multi.setText(currentQuestion.option5);
                layout_5_multi.setVisibility(View.VISIBLE);
            } else {
                checkbox_5.setVisibility(View.GONE);
                option_5_multi.setVisibility(View.GONE);
                layout_5_multi.setVisibility(View.GONE);
            }
        }

        // Integer layout: both option blocks hide and the numeric box shows with any restored
        // value.
        if (questionType.equalsIgnoreCase("integer")) {
            layout_single_choice.setVisibility(View.GONE);
            layout_multi_choice.setVisibility(View.GONE);
            answer_numeric.setVisibility(View.VISIBLE);
            if (currentQuestion.questionTitle.contains("\\\\")) {
                String questionText = currentQuestion.questionTitle.replace("\\\\", "\\");
                question_text.setText(questionText);

            } else {
                question_text.setText(currentQuestion.questionTitle);
            }
        }
        //mark select
        questions.get(questionIndex).answerType = "current";
        // The entry's answerType changes only in the in-memory list; nothing is written to the
        // database here, and the next reload replaces it.
        recycle_question_layout.setAdapter(new QuestionNumberAITSAdapter(this, questions, questionSelectListener));

        // Subject counts refreshed from the database after the move; they include any record saved
        // just before this call.
        savedCount = database.countAnswersBySubject("save", testId, subjectId, "jee");
        reviewCount = database.countAnswersBySubject("review", testId, subjectId, "jee");
        skippedCount = database.countAnswersBySubject("skip", testId, subjectId, "jee");
        notVisitedCount = questions.size() - (savedCount + reviewCount + skippedCount);


    }


    /**
     * The back key opens the submit summary instead of leaving the activity.
     */
    @Override
    public final void onBackPressed() {
        showSubmitSummary();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Stops the countdown so it does not keep running after the screen is destroyed.
     */
    @Override
    public final void onDestroy() {
        if (testTimer != null) {
            testTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onRestart() {
        super.onRestart();

    }

    /**
     * startDateTime is set in onCreate; summaryTimeText is shown in the submit summary.
     */
    public String startDateTime = "", submitTimeText = "", summaryTimeText = "";

    /**
     * The toolbar submit button opens the same summary dialog as the last question and the back
     * key.
     */
    @OnClick(R.id.submit_test)
    public void submitTest(View view) {
        showSubmitSummary();

    }

    /**
     * Clears the on-screen pick and the answer fields without writing to the database. A save
     * right after a reset therefore records the question as "skip", while moving away leaves the
     * stored answer as it was.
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

        option_a_txt.setTextColor(getResources().getColor(R.color.black));
        option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_b_txt.setTextColor(getResources().getColor(R.color.black));
        option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_c_txt.setTextColor(getResources().getColor(R.color.black));
        option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_d_txt.setTextColor(getResources().getColor(R.color.black));
        option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_e_txt.setTextColor(getResources().getColor(R.color.black));
        option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

        option_a_multi.setTextColor(getResources().getColor(R.color.black));
        option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_b_multi.setTextColor(getResources().getColor(R.color.black));
        option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_c_multi.setTextColor(getResources().getColor(R.color.black));
        option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_d_multi.setTextColor(getResources().getColor(R.color.black));
        option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
        option_e_multi.setTextColor(getResources().getColor(R.color.black));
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

        // Emptying every answer field is what makes the next save a "skip".
        singleAnswer = "";
        multiAnswerCsv = "";
        numericAnswer = "";
        choice1Answer = "";
        choice2Answer = "";
        choice3Answer = "";
        choice4Answer = "";
        choice5Answer = "";
        answer_numeric.setText("");
    }


    /**
     * A question flagged "Y" is unflagged at once and its description cleared; null, "N" or any
     * other value opens the report dialog instead.
     */
    @OnClick(R.id.report_error)
    public void reportErrorClick(View view) {
        if (reportFlag == null) {
            showReportDialog();
        } else if (reportFlag.equalsIgnoreCase("Y")) {
            //already flagged so disable it
            reportFlag = "N";
            reportDescription = "";
            report_error.setImageResource(R.drawable.ic_report_flag_disable);
        } else {
            showReportDialog();
        }
    }

    /**
     * Shows the instructions from the launch intent in a MathJax view inside a dialog.
     */
    @OnClick(R.id.test_instruction)
    public void showTestInsctrucion(View view) {
        final Dialog dialog23 = new Dialog(JEEShikharTestActivity.this);
        dialog23.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog23.setContentView(R.layout.dialog_test_instruction);
        dialog23.show();
        ImageView closeButton = dialog23.findViewById(R.id.close_dialog);
        MathJaxWebView instruction = dialog23.findViewById(R.id.insctruction_test);
        instruction.setText(instructions);
        closeButton.setOnClickListener(new DialogDismissListener2(dialog23));
    }

    /**
     * Accepts an optional minus sign, one or more digits, and an optional dot with one or two
     * digits: "12.5" and "-3" pass, "1.234" and ".5" fail.
     */
    public String numericPattern = "^\\-?[0-9]+(?:\\.[0-9]{1,2})?$";
    /**
     * Last question loaded by any handler; the grid listener reloads it for the question being
     * left before saving.
     */
    public QuestionItem currentQuestion;
    /**
     * Holds AnswerRecord entries; reloaded from getIntegerAnswers before each limit check.
     */
    public ArrayList savedAnswers;

    /**
     * "Y" or "N" once showQuestion has run; copied into errorType of the next record written.
     */
    public String reportFlag = "";
    public String reportDescription = "";
    /**
     * Whole hours and minutes of the test duration in minutes; the seconds are added separately
     * when the timer is built.
     */
    public int totalMinutes;
    /**
     * Scratch values of JeeShikharSubmitClickListener: the duration's hours and minutes, and the
     * time spent it sends as "HH:mm:ss".
     */
    public int pendingCount, pendingMinutes;
    public String statusText = "";
    public String selectedSubmitReason = "";

    /**
     * Asks for an error description; saving with text sets or toggles the report flag, while
     * Cancel leaves the flag and description as they were.
     */
    public final void showReportDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its content view is set and its views looked up.
        dialog.show();
        dialog.setContentView(R.layout.dialog_report_description);
        Button save = dialog.findViewById(R.id.save_description);
        EditText reportError = dialog.findViewById(R.id.error_description);

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new CancelDialogListener(dialog));

        // An empty description shows an error and keeps the dialog open; a non-empty one is kept
        // in reportDescription even when the flag is toggled off.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDescription = reportError.getText().toString();
                if (!reportDescription.equalsIgnoreCase("")) {

                    // From null or any value other than "Y", the flag becomes "Y" with a toast;
                    // from "Y" it turns back to "N" without one.
                    if (reportFlag == null) {
                        Toast.makeText(JEEShikharTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    } else if (reportFlag.equalsIgnoreCase("Y")) {
                        reportFlag = "N";
                        report_error.setImageResource(R.drawable.ic_report_flag_disable);
                    } else {
                        Toast.makeText(JEEShikharTestActivity.this, "Issue Reported Successfully", Toast.LENGTH_SHORT).show();
                        reportFlag = "Y";
                        report_error.setImageResource(R.drawable.ic_report_flag_enable);
                    }
                    dialog.dismiss();
                } else {
                    reportError.setError("Please write description");
                }
            }
        });

    }

    /**
     * Stores the shown answer as "review" and moves forward. Validation, navigation and the
     * numeric limit work as in saveAndNext.
     */
    @OnClick(R.id.mark_next_que)
    public void markAndNext(View view) {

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

        // Choices are joined in option order, as in saveAndNext.
        if (questionType.equalsIgnoreCase("multiple")) {
            answerValid = true;
            multiAnswerCsv = "";
            if (!choice1Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice1Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice1Answer;
                }
            }
            if (!choice2Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice2Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice2Answer;
                }
            }
            if (!choice3Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice3Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice3Answer;
                }
            }
            if (!choice4Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice4Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice4Answer;
                }
            }
            if (!choice5Answer.equalsIgnoreCase("")) {
                if (multiAnswerCsv.equalsIgnoreCase("")) {
                    multiAnswerCsv = choice5Answer;
                } else {
                    multiAnswerCsv = multiAnswerCsv + "," + choice5Answer;
                }
            }
        }

        // Single choice is valid with or without a pick, since a review record is written either
        // way.
        if (questionType.equalsIgnoreCase("single")) {
            answerValid = true;
        }
        if (answerValid) {
            AnswerRecord answerRecord = new AnswerRecord();
            answerRecord.questionId = questionUid;
            answerRecord.questionType = questionType;
            answerRecord.testId = testId;
            if (questionType.equalsIgnoreCase("single")) {
                answerValid = true;
                answerRecord.optionValue = singleAnswer;
            }
            if (questionType.equalsIgnoreCase("multiple")) {
                answerRecord.optionValue = multiAnswerCsv;
            }
            if (questionType.equalsIgnoreCase("integer")) {
                numericAnswer = answer_numeric.getText().toString();
                answerRecord.optionValue = numericAnswer;
            }
            // Review is recorded whether or not an answer is present; unlike saveAndNext there is
            // no "skip" here.
            answerRecord.answerType = "review";
            answerRecord.idealTime = "00:00:00";
            answerRecord.type = "test";
            answerRecord.errorType = reportFlag;
            answerRecord.errorDescription = reportDescription;
            // Integer answers go through the same exactly-five check as saveAndNext before the
            // review record is written.
            if (questionType.equalsIgnoreCase("integer")) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (!numericAnswer.equalsIgnoreCase("")) {
                    // at most five numeric answers may be saved per subject
                    savedAnswers = database.getIntegerAnswers(testId, "jee", subjectId);
                    if (savedAnswers.size() == 5) {
                        for (int i = 0; i < savedAnswers.size(); i++) {
                            // Re-marking a question that is already among the five stored numeric
                            // answers saves, then moves on and returns.
                            if (questionUid.equals(((AnswerRecord) savedAnswers.get(i)).questionId)) {
                                database.saveAnswer(answerRecord, "jee");
                                dialog.dismiss();
                                if (currentQuestionNo < questionLimit) {
                                    if (questionIndex < questions.size() - 1) {
                                        questionIndex++;
                                        int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                                        currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                                        showQuestion(currentQuestion);
                                    } else {
                                        questionIndex = 0;
                                        AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                                        AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                                        recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                                        subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                                        SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                                        questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                                        questionId = questions.get(questionIndex).questionId;
                                        subjectIndex++;
                                        currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                                        showQuestion(currentQuestion);
                                    }
                                } else {
                                    if (currentQuestionNo == questionLimit)
                                        showSubmitSummary();

                                }
                                return;
                            } else {

                                // A record for another question shows the limit dialog; the review
                                // record is not written and the view stays.
                                dialog.show();
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_alert_integet_qus_limit);


                                Button okOption = (Button) dialog.findViewById(R.id.ok);
                                okOption.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        numericAnswer = "";
                                        answer_numeric.setText("");
                                    }
                                });

                            }
                        }

                    } else {
                        // Any count other than exactly five saves the review record and moves
                        // forward.
                        database.saveAnswer(answerRecord, "jee");
                        if (currentQuestionNo < questionLimit) {
                            if (questionIndex < questions.size() - 1) {
                                questionIndex++;
                                int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                                currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                                showQuestion(currentQuestion);
                            } else {
                                questionIndex = 0;
                                AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                                AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                                recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                                subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                                SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                                questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                                questionId = questions.get(questionIndex).questionId;
                                subjectIndex++;
                                currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                                showQuestion(currentQuestion);
                            }
                        } else {
                            if (currentQuestionNo == questionLimit)
                                showSubmitSummary();

                        }
                    }
                } else {
                    // An empty numeric box is still written as "review" with no value, without the
                    // limit check.
                    database.saveAnswer(answerRecord, "jee");
                    if (currentQuestionNo < questionLimit) {
                        if (questionIndex < questions.size() - 1) {
                            questionIndex++;
                            int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                            currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                            showQuestion(currentQuestion);
                        } else {
                            questionIndex = 0;
                            AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                            AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                            recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                            subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                            SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                            questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                            questionId = questions.get(questionIndex).questionId;
                            subjectIndex++;
                            currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                            showQuestion(currentQuestion);
                        }
                    } else {
                        if (currentQuestionNo == questionLimit)
                            showSubmitSummary();

                    }
                }
            } else {
                // Non-integer types write the review record directly, then move forward or open
                // the summary on the last question.
                database.saveAnswer(answerRecord, "jee");
                if (currentQuestionNo < questionLimit) {
                    if (questionIndex < questions.size() - 1) {
                        questionIndex++;
                        int qid = Integer.parseInt(questions.get(questionIndex).questionId);
                        currentQuestion = database.getQuestionBySubject(qid, Integer.parseInt(testId), subjectId, "jee");
                        showQuestion(currentQuestion);
                    } else {
                        questionIndex = 0;
                        AnalyserSubjectListAdapter.selectedPosition = subjectIndex + 1;
                        AnalyserSubjectListAdapter registrationSubjecyAdapter = new AnalyserSubjectListAdapter(this, subjects, subjectSelectListener);
                        recycle_test_subject.setAdapter(registrationSubjecyAdapter);
                        subjectId = ((TestSubject) subjects.get(subjectIndex + 1)).subjectName;
                        SubjectTabHelper.setTextFromList(subjectIndex, 1, subjectTitles, subject_name_side_view);

                        questions = database.getQuestionsBySubject(testId, subjectId, "jee");
                        questionId = questions.get(questionIndex).questionId;
                        subjectIndex++;
                        currentQuestion = database.getQuestionBySubject(Integer.parseInt(questionId), Integer.parseInt(testId), subjectId, "jee");
                        showQuestion(currentQuestion);
                    }
                } else {
                    if (currentQuestionNo == questionLimit)
                        showSubmitSummary();

                }
            }
        }
    }
}
