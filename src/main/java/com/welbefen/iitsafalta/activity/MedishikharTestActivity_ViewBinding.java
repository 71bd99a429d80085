/*
 * Binds the views of a test-screen layout to fields of a MedishikharTestActivity and attaches
 * click listeners to buttons and icons. The constructor looks up every view by its R.id under the
 * given source view, type-checks it with Utils.castView, and then either assigns it to a field on
 * the target, attaches a listener that holds the target, or both. The lookups run in a fixed
 * order. If one fails, the constructor throws at that point and leaves the earlier fields assigned
 * and the later ones untouched. The layout must therefore already be inflated under source before
 * construction.
 */
package com.welbefen.iitsafalta.activity;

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
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

/**
 * Holds no state of its own: everything it resolves is written straight onto the target activity
 * or into listener objects that keep their own reference to the target.
 */
public class MedishikharTestActivity_ViewBinding implements Unbinder {
  /**
   * The target's fields must be accessible from this package, because they are assigned directly
   * and not through setters. The source is the root the lookups search, so it must contain every
   * ID used below or construction stops with an exception at the first missing one.
   */
  public MedishikharTestActivity_ViewBinding(final MedishikharTestActivity target, View source) {
    // Each binding follows the same two steps. findRequiredView throws if the ID is absent, and
    // castView throws if the found view is not an instance of the requested class. The quoted
    // description is carried into either exception so the failing field can be identified.
    target.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    target.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    // The five single-choice option bodies are MathJaxWebView instances, not plain TextViews, so
    // option content is rendered in a web view.
    target.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    target.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    target.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    target.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    target.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    target.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The multi-choice bodies are bound in the order 4, 3, 2, 1, 5. Each lookup is independent, so
    // the order only affects which field is reported first when several IDs are missing.
    target.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    target.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    target.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    target.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    target.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    target.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    // There are five radio buttons, numbered to match option_1 to option_5 and layout_radio_1 to
    // layout_radio_5.
    target.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    target.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    target.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    target.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    // There are five checkboxes, numbered to match option_1_multi to option_5_multi and
    // layout_1_multi to layout_5_multi.
    target.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    target.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    target.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    target.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    target.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    target.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // A single local variable is reused for every view that also receives a listener, so each
    // block must do its lookup and its setOnClickListener before the next lookup overwrites it.
    View view;
    // The description names both a field and the method 'markAndNext'. The castView result is
    // discarded, so the call only verifies that the view is a Button, and the target receives no
    // field for it.
    view = Utils.findRequiredView(source, R.id.mark_next_que, "field 'mark_next_que' and method 'markAndNext'");
    Utils.castView(view, R.id.mark_next_que, "field 'mark_next_que'", Button.class);
    // The listener keeps the target, so the view holds a reference to the activity for as long as
    // the listener stays attached.
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$MarkAndNextClickListener(target));
    view = Utils.findRequiredView(source, R.id.save_next_que, "field 'save_next_que' and method 'Next'");
    Utils.castView(view, R.id.save_next_que, "field 'save_next_que'", Button.class);
    // A NextClickListener forwards the click to target.Next with the clicked view, after passing
    // through the debouncing base class.
    view.setOnClickListener(new NextClickListener(target));
    view = Utils.findRequiredView(source, R.id.reset_que, "field 'reset_que' and method 'resetAnswer'");
    Utils.castView(view, R.id.reset_que, "field 'reset_que'", Button.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$ResetAnswerClickListener(target));
    view = Utils.findRequiredView(source, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
    Utils.castView(view, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$ShowSideViewClickListener(target));
    // This numeric entry field is bound alongside the choice views.
    target.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    target.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    // The RecyclerView is bound here, but its adapter and layout manager are not set in this
    // class.
    target.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    target.test_time = Utils.castView(Utils.findRequiredView(source, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
    // These are five letter labels, a to e, paired with the single-choice options.
    target.option_a_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_a_txt, "field 'option_a_txt'"), R.id.option_a_txt, "field 'option_a_txt'", TextView.class);
    target.option_b_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_b_txt, "field 'option_b_txt'"), R.id.option_b_txt, "field 'option_b_txt'", TextView.class);
    target.option_c_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_c_txt, "field 'option_c_txt'"), R.id.option_c_txt, "field 'option_c_txt'", TextView.class);
    target.option_d_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_d_txt, "field 'option_d_txt'"), R.id.option_d_txt, "field 'option_d_txt'", TextView.class);
    target.option_e_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_e_txt, "field 'option_e_txt'"), R.id.option_e_txt, "field 'option_e_txt'", TextView.class);
    // These are five letter labels, a to e, paired with the multi-choice options.
    target.option_a_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_a_multi, "field 'option_a_multi'"), R.id.option_a_multi, "field 'option_a_multi'", TextView.class);
    target.option_b_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_b_multi, "field 'option_b_multi'"), R.id.option_b_multi, "field 'option_b_multi'", TextView.class);
    target.option_c_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_c_multi, "field 'option_c_multi'"), R.id.option_c_multi, "field 'option_c_multi'", TextView.class);
    target.option_d_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_d_multi, "field 'option_d_multi'"), R.id.option_d_multi, "field 'option_d_multi'", TextView.class);
    target.option_e_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_e_multi, "field 'option_e_multi'"), R.id.option_e_multi, "field 'option_e_multi'", TextView.class);
    // The next and previous arrows are checked to be ImageViews but are not stored on the target;
    // the only link between the activity and them is their listeners.
    view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'nextQue'");
    Utils.castView(view, R.id.next_que, "field 'next_que'", ImageView.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$NextQueClickListener(target));
    view = Utils.findRequiredView(source, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
    Utils.castView(view, R.id.previous_que, "field 'previous_que'", ImageView.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$PreviousQueClickListener(target));
    target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    // Unlike the buttons above, the side-panel container is both stored on the target and made
    // clickable, so the activity can reach it through its field and a tap on it triggers the
    // listener the description names as 'closeSideView'.
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
    target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$CloseSideViewClickListener(target));
    target.recycle_test_subject = Utils.castView(Utils.findRequiredView(source, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
    target.subject_name_side_view = Utils.castView(Utils.findRequiredView(source, R.id.subject_name_side_view, "field 'subject_name_side_view'"), R.id.subject_name_side_view, "field 'subject_name_side_view'", TextView.class);
    // These five rows hold the single-choice options, numbered 1 to 5 like the radio buttons.
    target.layout_radio_1 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
    target.layout_radio_2 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
    target.layout_radio_3 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
    target.layout_radio_4 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
    target.layout_radio_5 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
    // These five rows hold the multi-choice options, numbered 1 to 5 like the checkboxes.
    target.layout_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
    target.layout_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
    target.layout_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
    target.layout_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
    target.layout_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
    // The question-paper button is only type-checked as a Button and then wired to its listener;
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
    Utils.castView(view, R.id.question_paper, "field 'question_paper'", Button.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$QuestionPaperClickListener(target));
    view = Utils.findRequiredView(source, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
    Utils.castView(view, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$CloseQuesViewClickListener(target));
    // The container is bound to a field only. It gets no listener here, so any click handling on
    // it has to be set elsewhere.
    target.test_question_view_dialog = Utils.castView(Utils.findRequiredView(source, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
    // The view is both stored as report_error and wired to a listener, so the activity can change
    // its visibility or state while it stays clickable.
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", ImageView.class);
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$ReportErrorClickListener(target));
    // These two TextViews hold the plus and minus marks for a question.
    target.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    target.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    target.recycle_test_subject_wise_section = Utils.castView(Utils.findRequiredView(source, R.id.recycle_test_subject_wise_section, "field 'recycle_test_subject_wise_section'"), R.id.recycle_test_subject_wise_section, "field 'recycle_test_subject_wise_section'", RecyclerView.class);
    // No castView is done here, so any View subclass under this ID is accepted. The description
    // names only a method, and no field is assigned.
    view = Utils.findRequiredView(source, R.id.test_instruction, "method 'showTestInsctrucion'");
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$TestInstructionClickListener(target));
    // Like test_instruction, this view is only looked up and given a listener, with no type check
    // and no field.
    view = Utils.findRequiredView(source, R.id.submit_test, "method 'submitTest'");
    view.setOnClickListener(new MedishikharTestActivity_ViewBinding$SubmitTestClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
