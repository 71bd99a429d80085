/*
 * Looks up the views of the practice test screen under the given root view, assigns most of them
 * to fields of PracticeTestActivity, and attaches click listeners that are each built with the
 * activity to the buttons and icons that act. All the work happens in the constructor, so it has
 * to run after the layout is in place and before the activity reads any of these fields. Each
 * lookup goes through Butter Knife's Utils: findRequiredView throws when the id is absent, and
 * castView throws when the view is not of the expected class. A mismatch between layout and
 * activity therefore shows up at binding time, not later as a null field.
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

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so that whoever creates the binding can keep it as that interface and call
 * unbind on it later.
 */
public class PracticeTestActivity_ViewBinding implements Unbinder {
  /**
   * The activity's fields are written directly from this class, so they must be visible within
   * this package and not private. Construction stops at the first id that cannot be found under
   * source or has the wrong class, which leaves any later fields unset.
   */
  public PracticeTestActivity_ViewBinding(PracticeTestActivity activity, View source) {
    // Each field binding follows one pattern: find the view by id, then cast it to the field's
    // declared type. The description string, such as field 'ques_type', is used only to build the
    // exception message when either step fails.
    activity.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    activity.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    // The five option views and the question text are MathJaxWebView, so the layout must declare
    // that class, or a subclass, for these ids or castView throws.
    activity.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    activity.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    activity.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    activity.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    activity.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    activity.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The _multi option views match option_1 to option_5 by number, but they are bound in the
    // order 4, 3, 2, 1, 5. The order only affects which missing id is reported first.
    activity.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    activity.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    activity.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    activity.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    activity.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // The single-choice panel with its radio buttons and the multi-choice panel with its
    // checkboxes are both bound whatever the question type, so every one of these ids must be
    // present in the layout.
    activity.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    activity.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    activity.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    activity.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    activity.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    activity.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    // The checkboxes are numbered 1 to 5, matching the numbering of the radio buttons above, and
    // are checked as CheckBox.
    activity.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    activity.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    activity.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    activity.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    activity.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    activity.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // For a view that only takes a click, the found View is kept in a local variable because it is
    // used twice: once for the type check and once to attach the listener. The description names
    // both a field and the markAndNext method, so an error message mentions both.
    View view = Utils.findRequiredView(source, R.id.mark_next_que, "field 'mark_next_que' and method 'markAndNext'");
    // only the type is checked here; the view is not stored on the activity
    Utils.castView(view, R.id.mark_next_que, "field 'mark_next_que'", Button.class);
    // The listener is built with the activity, so it keeps a reference to the activity for as long
    // as the button holds that listener.
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$MarkAndNextClickListener(activity));
    // The same local view is reused for each clickable view. Every setOnClickListener must follow
    // its own lookup, or the listener would be attached to the view found before it.
    view = Utils.findRequiredView(source, R.id.save_next_que, "field 'save_next_que' and method 'saveAndNext'");
    Utils.castView(view, R.id.save_next_que, "field 'save_next_que'", Button.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$SaveAndNextClickListener(activity));
    view = Utils.findRequiredView(source, R.id.reset_que, "field 'reset_que' and method 'resetAnswer'");
    Utils.castView(view, R.id.reset_que, "field 'reset_que'", Button.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$ResetAnswerClickListener(activity));
    // test_que_menu is checked as an ImageView rather than a Button, but it takes a listener in
    // the same way because setOnClickListener is defined on View.
    view = Utils.findRequiredView(source, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
    Utils.castView(view, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$ShowSideViewClickListener(activity));
    // The plain field bindings placed between the listener setups need no particular order. Their
    // position changes only which failure is reported first.
    activity.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    activity.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    activity.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    activity.test_time = Utils.castView(Utils.findRequiredView(source, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
    // option_a_txt to option_e_txt are TextView, unlike the MathJaxWebView options bound earlier,
    // so the layout must give these ids a TextView or a subclass of it.
    activity.option_a_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_a_txt, "field 'option_a_txt'"), R.id.option_a_txt, "field 'option_a_txt'", TextView.class);
    activity.option_b_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_b_txt, "field 'option_b_txt'"), R.id.option_b_txt, "field 'option_b_txt'", TextView.class);
    activity.option_c_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_c_txt, "field 'option_c_txt'"), R.id.option_c_txt, "field 'option_c_txt'", TextView.class);
    activity.option_d_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_d_txt, "field 'option_d_txt'"), R.id.option_d_txt, "field 'option_d_txt'", TextView.class);
    activity.option_e_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_e_txt, "field 'option_e_txt'"), R.id.option_e_txt, "field 'option_e_txt'", TextView.class);
    // The multi-choice labels repeat the a to e set above as TextView, matching the letters of the
    // single-choice labels.
    activity.option_a_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_a_multi, "field 'option_a_multi'"), R.id.option_a_multi, "field 'option_a_multi'", TextView.class);
    activity.option_b_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_b_multi, "field 'option_b_multi'"), R.id.option_b_multi, "field 'option_b_multi'", TextView.class);
    activity.option_c_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_c_multi, "field 'option_c_multi'"), R.id.option_c_multi, "field 'option_c_multi'", TextView.class);
    activity.option_d_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_d_multi, "field 'option_d_multi'"), R.id.option_d_multi, "field 'option_d_multi'", TextView.class);
    activity.option_e_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_e_multi, "field 'option_e_multi'"), R.id.option_e_multi, "field 'option_e_multi'", TextView.class);
    // The next and previous controls are ImageView and are not stored. The activity can reach them
    // only through their listeners, which the descriptions tie to nextQue and previousQue.
    view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'nextQue'");
    Utils.castView(view, R.id.next_que, "field 'next_que'", ImageView.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$NextQueClickListener(activity));
    view = Utils.findRequiredView(source, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
    Utils.castView(view, R.id.previous_que, "field 'previous_que'", ImageView.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$PreviousQueClickListener(activity));
    activity.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    // question_side_view is both stored on the activity and given a listener, so here the castView
    // result is assigned to the field instead of being discarded. The description names
    // closeSideView as the method.
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
    activity.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$CloseSideViewClickListener(activity));
    activity.recycle_test_subject = Utils.castView(Utils.findRequiredView(source, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
    activity.subject_name_side_view = Utils.castView(Utils.findRequiredView(source, R.id.subject_name_side_view, "field 'subject_name_side_view'"), R.id.subject_name_side_view, "field 'subject_name_side_view'", TextView.class);
    // The five radio-row layouts and, below, the five multi-choice row layouts are checked as
    // LinearLayout and stored, numbered 1 to 5 like the options.
    activity.layout_radio_1 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
    activity.layout_radio_2 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
    activity.layout_radio_3 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
    activity.layout_radio_4 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
    activity.layout_radio_5 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
    activity.layout_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
    activity.layout_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
    activity.layout_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
    activity.layout_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
    activity.layout_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
    // The description string names the method onCLickQuestionPaper with that spelling. It appears
    // only in error messages.
    view = Utils.findRequiredView(source, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
    Utils.castView(view, R.id.question_paper, "field 'question_paper'", Button.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$QuestionPaperClickListener(activity));
    // close_question_view is an ImageView used only for its click, with closeQuesView named as the
    // method.
    view = Utils.findRequiredView(source, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
    Utils.castView(view, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$CloseQuesViewClickListener(activity));
    // test_question_view_dialog is stored as a RelativeLayout without a listener.
    activity.test_question_view_dialog = Utils.castView(Utils.findRequiredView(source, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
    // report_error, like question_side_view, is both assigned to the activity and given a
    // listener, with reportErrorClick named as the method.
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
    activity.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", ImageView.class);
    view.setOnClickListener(new PracticeTestActivity_ViewBinding$ReportErrorClickListener(activity));
    // que_plus_mark and que_minus_mark are TextView fields bound in the usual way.
    activity.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    activity.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    // test_instruction and submit_test only get listeners. No cast is made, so any View class
    // under these ids is accepted, and no activity field is written for them.
    Utils.findRequiredView(source, R.id.test_instruction, "method 'showTestInsctrucion'").setOnClickListener(new PracticeTestActivity_ViewBinding$TestInstructionClickListener(activity));
    Utils.findRequiredView(source, R.id.submit_test, "method 'submitTest'").setOnClickListener(new PracticeTestActivity_ViewBinding$SubmitTestClickListener(activity));
  }

  /**
   * unbind takes no action. The views already assigned to the activity's fields and the listeners
   * set on the views stay in place after it is called.
   */
  @Override
  public void unbind() {
  }
}
