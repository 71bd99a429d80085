/*
 * Populates an activity's view fields from an inflated layout for a screen that shows a question,
 * its options, answers and solution. The constructor looks up each view by resource id under a
 * root view, checks it against the expected widget type, and stores it on the activity. It also
 * attaches click listeners, each built around the activity, to seven controls. All the work
 * happens at construction, so the activity's fields are usable only after this object has been
 * created with the root view whose layout holds every id listed here.
 */
package com.welbefen.iitsafalta.activity;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

/**
 * Implements ButterKnife's Unbinder so callers can hold the result of binding and later release it
 * through one interface.
 */
public class AnalyserSolutionParentActivity_ViewBinding implements Unbinder {
  /**
   * Runs the bindings one after another. If any id is missing or has the wrong type, ButterKnife
   * throws IllegalStateException with that entry's description string. Fields bound before that
   * point stay set and the rest stay untouched, so a layout lacking, say, R.id.bonus_que leaves
   * every field from next_que onward unassigned.
   */
  public AnalyserSolutionParentActivity_ViewBinding(AnalyserSolutionParentActivity activity, View view) {
    // findRequiredView must run before castView, because castView checks the concrete class of the
    // view it is handed; the quoted description appears in either error message.
    activity.ques_type = castView(findRequiredView(view, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    activity.current_que_num = castView(findRequiredView(view, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    // Option bodies are MathJaxWebView instances rather than plain text views, so each option of
    // the single-choice layout can render formatted content.
    activity.option_1 = castView(findRequiredView(view, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    activity.option_2 = castView(findRequiredView(view, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    activity.option_3 = castView(findRequiredView(view, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    activity.option_4 = castView(findRequiredView(view, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    activity.option_5 = castView(findRequiredView(view, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    activity.question_text = castView(findRequiredView(view, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The _multi option views are bound out of numeric order (4, 3, 2, 1, 5). Order matters only
    // for which missing id is reported first.
    activity.option_4_multi = castView(findRequiredView(view, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    activity.option_3_multi = castView(findRequiredView(view, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    activity.option_2_multi = castView(findRequiredView(view, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    activity.option_1_multi = castView(findRequiredView(view, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    activity.option_5_multi = castView(findRequiredView(view, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // Container for the single-choice block; it holds the radio buttons and options bound around
    // it.
    activity.layout_single_choice = castView(findRequiredView(view, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    // Five radio buttons pair by number with option_1..option_5 and layout_radio_1..5, giving a
    // fixed maximum of five choices.
    activity.radio_btn_1 = castView(findRequiredView(view, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    activity.radio_btn_2 = castView(findRequiredView(view, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    activity.radio_btn_3 = castView(findRequiredView(view, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    activity.radio_btn_4 = castView(findRequiredView(view, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    activity.radio_btn_5 = castView(findRequiredView(view, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    // Five checkboxes mirror the radio buttons for the multi-choice block and pair by number with
    // option_N_multi and layout_N_multi.
    activity.checkbox_1 = castView(findRequiredView(view, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    activity.checkbox_2 = castView(findRequiredView(view, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    activity.checkbox_3 = castView(findRequiredView(view, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    activity.checkbox_4 = castView(findRequiredView(view, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    activity.checkbox_5 = castView(findRequiredView(view, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    activity.layout_multi_choice = castView(findRequiredView(view, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // When a view both fills a field and gets a listener, it is fetched once into a local so the
    // same instance is type-checked and receives the listener.
    View menuView = findRequiredView(view, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
    // Here the cast result is not stored on the activity. The call still enforces that
    // test_que_menu is an ImageView.
    castView(menuView, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
    // The description string names showSideView as the method this binding relates to. The
    // listener object receives the activity so it can act on it when tapped.
    menuView.setOnClickListener(new AnalyserSolutionParentActivity_ViewBinding$ShowSideViewClickListener(activity));
    // A free-text EditText sits alongside the choice layouts, so one screen can show numeric-entry
    // questions as well as option-based ones.
    activity.answer_numeric = castView(findRequiredView(view, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    activity.question_paragraph = castView(findRequiredView(view, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    activity.recycle_question_layout = castView(findRequiredView(view, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    activity.test_time = castView(findRequiredView(view, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
    activity.bonus_que = castView(findRequiredView(view, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
    // next_que is both stored on the activity and given a listener; the description names nextQue.
    View nextView = findRequiredView(view, R.id.next_que, "field 'next_que' and method 'nextQue'");
    activity.next_que = castView(nextView, R.id.next_que, "field 'next_que'", ImageView.class);
    nextView.setOnClickListener(new AnalyserSolutionParentActivity_ViewBinding$NextQueClickListener(activity));
    // previous_que gets a listener but is not stored, so the activity keeps no field reference to
    // it.
    View previousView = findRequiredView(view, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
    castView(previousView, R.id.previous_que, "field 'previous_que'", ImageView.class);
    previousView.setOnClickListener(new AnalyserSolutionParentActivity_ViewBinding$PreviousQueClickListener(activity));
    activity.test_name = castView(findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    // The side panel itself is clickable; its listener's description names closeSideView, while
    // showSideView is tied to test_que_menu above.
    View sideView = findRequiredView(view, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
    activity.question_side_view = castView(sideView, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
    sideView.setOnClickListener(new AnalyserSolutionParentActivity_ViewBinding$CloseSideViewClickListener(activity));
    // Only the lookup and the RecyclerView type check occur for recycle_test_subject. Nothing is
    // assigned.
    castView(findRequiredView(view, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
    // Row containers for each radio option, numbered 1 to 5 to match radio_btn_N and option_N.
    activity.layout_radio_1 = castView(findRequiredView(view, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
    activity.layout_radio_2 = castView(findRequiredView(view, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
    activity.layout_radio_3 = castView(findRequiredView(view, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
    activity.layout_radio_4 = castView(findRequiredView(view, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
    activity.layout_radio_5 = castView(findRequiredView(view, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
    // Row containers for each multi-choice option, numbered 1 to 5 to match checkbox_N and
    // option_N_multi.
    activity.layout_1_multi = castView(findRequiredView(view, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
    activity.layout_2_multi = castView(findRequiredView(view, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
    activity.layout_3_multi = castView(findRequiredView(view, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
    activity.layout_4_multi = castView(findRequiredView(view, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
    activity.layout_5_multi = castView(findRequiredView(view, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
    // question_paper must be a Button, unlike the other clickable controls, which are ImageViews
    // or a RelativeLayout.
    View paperView = findRequiredView(view, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
    castView(paperView, R.id.question_paper, "field 'question_paper'", Button.class);
    paperView.setOnClickListener(new AnalyserSolutionParentActivity_ViewBinding$QuestionPaperClickListener(activity));
    // close_question_view is type-checked as an ImageView and given a listener whose description
    // names closeQuesView; it is not stored.
    View closeView = findRequiredView(view, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
    castView(closeView, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
    closeView.setOnClickListener(new AnalyserSolutionParentActivity_ViewBinding$CloseQuesViewClickListener(activity));
    // test_question_view_dialog is a RelativeLayout held on the activity without a listener of its
    // own.
    activity.test_question_view_dialog = castView(findRequiredView(view, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
    // report_error is stored and clickable; its description names reportErrorClick.
    View reportView = findRequiredView(view, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
    activity.report_error = castView(reportView, R.id.report_error, "field 'report_error'", ImageView.class);
    reportView.setOnClickListener(new AnalyserSolutionParentActivity_ViewBinding$ReportErrorClickListener(activity));
    // The solution body also uses MathJaxWebView, matching the question and option views.
    activity.solution = castView(findRequiredView(view, R.id.solution, "field 'solution'"), R.id.solution, "field 'solution'", MathJaxWebView.class);
    // Plus and minus mark views are separate TextViews, so each value is shown on its own.
    activity.que_plus_mark = castView(findRequiredView(view, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    activity.que_minus_mark = castView(findRequiredView(view, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    // ans_N_option labels follow the single-choice numbering 1 to 5.
    activity.ans_1_option = castView(findRequiredView(view, R.id.ans_1_option, "field 'ans_1_option'"), R.id.ans_1_option, "field 'ans_1_option'", TextView.class);
    activity.ans_2_option = castView(findRequiredView(view, R.id.ans_2_option, "field 'ans_2_option'"), R.id.ans_2_option, "field 'ans_2_option'", TextView.class);
    activity.ans_3_option = castView(findRequiredView(view, R.id.ans_3_option, "field 'ans_3_option'"), R.id.ans_3_option, "field 'ans_3_option'", TextView.class);
    activity.ans_4_option = castView(findRequiredView(view, R.id.ans_4_option, "field 'ans_4_option'"), R.id.ans_4_option, "field 'ans_4_option'", TextView.class);
    activity.ans_5_option = castView(findRequiredView(view, R.id.ans_5_option, "field 'ans_5_option'"), R.id.ans_5_option, "field 'ans_5_option'", TextView.class);
    // ans_N_multi labels follow the multi-choice numbering 1 to 5, parallel to ans_N_option.
    activity.ans_1_multi = castView(findRequiredView(view, R.id.ans_1_multi, "field 'ans_1_multi'"), R.id.ans_1_multi, "field 'ans_1_multi'", TextView.class);
    activity.ans_2_multi = castView(findRequiredView(view, R.id.ans_2_multi, "field 'ans_2_multi'"), R.id.ans_2_multi, "field 'ans_2_multi'", TextView.class);
    activity.ans_3_multi = castView(findRequiredView(view, R.id.ans_3_multi, "field 'ans_3_multi'"), R.id.ans_3_multi, "field 'ans_3_multi'", TextView.class);
    activity.ans_4_multi = castView(findRequiredView(view, R.id.ans_4_multi, "field 'ans_4_multi'"), R.id.ans_4_multi, "field 'ans_4_multi'", TextView.class);
    activity.ans_5_multi = castView(findRequiredView(view, R.id.ans_5_multi, "field 'ans_5_multi'"), R.id.ans_5_multi, "field 'ans_5_multi'", TextView.class);
    // Last binding. A failure here comes after every other field and listener has been set.
    activity.attempted_status_que = castView(findRequiredView(view, R.id.attempted_status_que, "field 'attempted_status_que'"), R.id.attempted_status_que, "field 'attempted_status_que'", TextView.class);
  }

  /**
   * unbind clears no fields and detaches no listeners, so the activity keeps every view reference
   * and click listener assigned by the constructor.
   */
  @Override
  public void unbind() {
  }
}
