/*
 * Connects the test screen's layout to a JEEShikharTestActivity. The constructor looks up each
 * view by resource id inside source and casts it to the widget type it expects. It stores most of
 * these views in fields of target and attaches click listeners that pass taps to the activity's
 * handler methods. Lookups run in one pass, so a view that is missing from the layout, or is of
 * the wrong type, stops binding at that point with an exception. The listener objects keep a
 * reference to target, and unbind leaves both the fields and the listeners in place.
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
 * Holds no fields of its own. Every effect of binding lands either on target's fields or on the
 * listeners set on views in source.
 */
public class JEEShikharTestActivity_ViewBinding implements Unbinder {
  /**
   * source must contain every id below, and target must already exist with these fields reachable
   * from this package. Each description string only appears in the exception message when a lookup
   * or cast fails.
   */
  public JEEShikharTestActivity_ViewBinding(JEEShikharTestActivity target, View source) {
    // This is the pattern for plain fields. findRequiredView fails if the id is absent under
    // source, and castView fails if the view is not the named class. For example, if ques_type
    // became an ImageView in the layout, the cast would throw instead of assigning.
    target.ques_type = Utils.castView( Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    target.current_que_num = Utils.castView( Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    // The option bodies and the question text are MathJaxWebView instances, not TextView, so the
    // layout must declare that class for each of these ids.
    target.option_1 = Utils.castView( Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    target.option_2 = Utils.castView( Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    target.option_3 = Utils.castView( Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    target.option_4 = Utils.castView( Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    target.option_5 = Utils.castView( Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    target.question_text = Utils.castView( Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The multi-choice option bodies are separate views from the single-choice ones. Their lookup
    // order does not matter, since each lookup is independent.
    target.option_4_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    target.option_3_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    target.option_2_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    target.option_1_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    target.option_5_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // layout_single_choice and layout_multi_choice are separate containers. The radio buttons,
    // checkboxes and rows inside them are bound one by one further down.
    target.layout_single_choice = Utils.castView( Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    // The radio buttons and checkboxes are only stored. No change listeners are attached here, so
    // the activity must read and set their checked state itself.
    target.radio_btn_1 = Utils.castView( Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.castView( Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    target.radio_btn_3 = Utils.castView( Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    target.radio_btn_4 = Utils.castView( Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    target.radio_btn_5 = Utils.castView( Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    target.checkbox_1 = Utils.castView( Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    target.checkbox_2 = Utils.castView( Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    target.checkbox_3 = Utils.castView( Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    target.checkbox_4 = Utils.castView( Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    target.checkbox_5 = Utils.castView( Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    target.layout_multi_choice = Utils.castView( Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // view is reused for each view that gets a click listener. Where a field is also stored, the
    // cast and the listener both use this same object, so the listener sits on the exact instance
    // kept on target.
    View view;
    // For mark_next_que the cast result is discarded. The cast only checks that the view is a
    // Button, and the button itself is not kept on target.
    view = Utils.findRequiredView(source, R.id.mark_next_que, "field 'mark_next_que' and method 'markAndNext'");
    Utils.castView(view, R.id.mark_next_que, "field 'mark_next_que'", Button.class);
    // Each listener wraps target and calls one activity method with the clicked view. Here the
    // method is markAndNext, and on the next button it is saveAndNext.
    view.setOnClickListener(new MarkNextClickListener(target));
    view = Utils.findRequiredView(source, R.id.save_next_que, "field 'save_next_que' and method 'saveAndNext'");
    Utils.castView(view, R.id.save_next_que, "field 'save_next_que'", Button.class);
    view.setOnClickListener(new SaveNextClickListener(target));
    // reset_que and test_que_menu follow the same check-then-listen pattern. They forward to
    // resetAnswer and showSideView, and neither view is stored.
    view = Utils.findRequiredView(source, R.id.reset_que, "field 'reset_que' and method 'resetAnswer'");
    Utils.castView(view, R.id.reset_que, "field 'reset_que'", Button.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$ResetAnswerClickListener(target));
    view = Utils.findRequiredView(source, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
    Utils.castView(view, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$ShowSideViewClickListener(target));
    // answer_numeric is stored as an EditText. Text changes are not observed here, so the activity
    // has to read its content when it needs it.
    target.answer_numeric = Utils.castView( Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    target.question_paragraph = Utils.castView( Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    // Two RecyclerViews are bound: this one and recycle_test_subject further down. No adapter or
    // layout manager is set here, so they show nothing until the activity supplies them.
    target.recycle_question_layout = Utils.castView( Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    target.test_time = Utils.castView( Utils.findRequiredView(source, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
    // option_a_txt to option_e_txt and option_a_multi to option_e_multi are TextView labels. They
    // are distinct from the MathJaxWebView option bodies bound above.
    target.option_a_txt = Utils.castView( Utils.findRequiredView(source, R.id.option_a_txt, "field 'option_a_txt'"), R.id.option_a_txt, "field 'option_a_txt'", TextView.class);
    target.option_b_txt = Utils.castView( Utils.findRequiredView(source, R.id.option_b_txt, "field 'option_b_txt'"), R.id.option_b_txt, "field 'option_b_txt'", TextView.class);
    target.option_c_txt = Utils.castView( Utils.findRequiredView(source, R.id.option_c_txt, "field 'option_c_txt'"), R.id.option_c_txt, "field 'option_c_txt'", TextView.class);
    target.option_d_txt = Utils.castView( Utils.findRequiredView(source, R.id.option_d_txt, "field 'option_d_txt'"), R.id.option_d_txt, "field 'option_d_txt'", TextView.class);
    target.option_e_txt = Utils.castView( Utils.findRequiredView(source, R.id.option_e_txt, "field 'option_e_txt'"), R.id.option_e_txt, "field 'option_e_txt'", TextView.class);
    target.option_a_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_a_multi, "field 'option_a_multi'"), R.id.option_a_multi, "field 'option_a_multi'", TextView.class);
    target.option_b_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_b_multi, "field 'option_b_multi'"), R.id.option_b_multi, "field 'option_b_multi'", TextView.class);
    target.option_c_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_c_multi, "field 'option_c_multi'"), R.id.option_c_multi, "field 'option_c_multi'", TextView.class);
    target.option_d_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_d_multi, "field 'option_d_multi'"), R.id.option_d_multi, "field 'option_d_multi'", TextView.class);
    target.option_e_multi = Utils.castView( Utils.findRequiredView(source, R.id.option_e_multi, "field 'option_e_multi'"), R.id.option_e_multi, "field 'option_e_multi'", TextView.class);
    // next_que and previous_que are ImageViews kept only for their clicks, which forward to
    // nextQue and previousQue.
    view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'nextQue'");
    Utils.castView(view, R.id.next_que, "field 'next_que'", ImageView.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$NextQueClickListener(target));
    view = Utils.findRequiredView(source, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
    Utils.castView(view, R.id.previous_que, "field 'previous_que'", ImageView.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$PreviousQueClickListener(target));
    target.test_name = Utils.castView( Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    // question_side_view is both stored on target and given a listener that calls closeSideView. A
    // tap on the panel's own area therefore reaches closeSideView.
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
    target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$CloseSideViewClickListener(target));
    target.recycle_test_subject = Utils.castView( Utils.findRequiredView(source, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
    target.subject_name_side_view = Utils.castView( Utils.findRequiredView(source, R.id.subject_name_side_view, "field 'subject_name_side_view'"), R.id.subject_name_side_view, "field 'subject_name_side_view'", TextView.class);
    // layout_radio_1 to layout_radio_5 and layout_1_multi to layout_5_multi are per-option
    // LinearLayout rows for the two answer modes, with no listeners.
    target.layout_radio_1 = Utils.castView( Utils.findRequiredView(source, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
    target.layout_radio_2 = Utils.castView( Utils.findRequiredView(source, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
    target.layout_radio_3 = Utils.castView( Utils.findRequiredView(source, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
    target.layout_radio_4 = Utils.castView( Utils.findRequiredView(source, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
    target.layout_radio_5 = Utils.castView( Utils.findRequiredView(source, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
    target.layout_1_multi = Utils.castView( Utils.findRequiredView(source, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
    target.layout_2_multi = Utils.castView( Utils.findRequiredView(source, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
    target.layout_3_multi = Utils.castView( Utils.findRequiredView(source, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
    target.layout_4_multi = Utils.castView( Utils.findRequiredView(source, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
    target.layout_5_multi = Utils.castView( Utils.findRequiredView(source, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
    // question_paper and close_question_view are checked as a Button and an ImageView but not
    // stored. Their taps go to onCLickQuestionPaper and closeQuesView.
    view = Utils.findRequiredView(source, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
    Utils.castView(view, R.id.question_paper, "field 'question_paper'", Button.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$QuestionPaperClickListener(target));
    view = Utils.findRequiredView(source, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
    Utils.castView(view, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$CloseQuesViewClickListener(target));
    // test_question_view_dialog is kept on target with no listener, so this binding does not route
    // taps on its background anywhere.
    target.test_question_view_dialog = Utils.castView( Utils.findRequiredView(source, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
    // report_error, like question_side_view, is stored and also forwards clicks, here to
    // reportErrorClick.
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", ImageView.class);
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$ReportErrorClickListener(target));
    // que_plus_mark and que_minus_mark are plain TextView fields with no listener. Their text is
    // left to the activity.
    target.que_plus_mark = Utils.castView( Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    target.que_minus_mark = Utils.castView( Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    // test_instruction and submit_test are only looked up and given listeners. With no cast and no
    // field, any view type is accepted for these two ids as long as the id exists under source.
    view = Utils.findRequiredView(source, R.id.test_instruction, "method 'showTestInsctrucion'");
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$TestInstructionClickListener(target));
    view = Utils.findRequiredView(source, R.id.submit_test, "method 'submitTest'");
    view.setOnClickListener(new JEEShikharTestActivity_ViewBinding$SubmitTestClickListener(target));
  }

  /**
   * unbind does nothing. The fields on target keep pointing at the bound views, and every listener
   * keeps its reference to target for as long as those views live.
   */
  @Override
  public void unbind() {
  }
}
