/*
 * Connects the test question screen of AnalyserTestActivity to its inflated layout. The
 * constructor looks up each view by id inside the given source view and checks that it has the
 * expected widget type. It then either stores the view in a field of the activity, attaches a
 * debouncing click listener that forwards taps to an activity method, or does both. All of this
 * happens once, in order, inside the constructor, so the activity's fields are only usable after
 * it returns. Each listener holds a reference to the activity and calls one of its methods, and it
 * shares no other state.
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
 * Constructing an instance performs the whole binding. The class declares no fields, so the object
 * keeps no reference to the target or the source after construction.
 */
public class AnalyserTestActivity_ViewBinding implements Unbinder {
  /**
   * The source view must contain every id below. If one is absent, the constructor stops with an
   * exception at that lookup. Fields assigned before that point stay set, and the ones after it
   * stay null.
   */
  public AnalyserTestActivity_ViewBinding(AnalyserTestActivity target, View source) {
    // Reused for each clickable lookup so that the type check and the listener attachment both
    // apply to the same found view.
    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when the id is not under source. castView throws likewise when the found view is not a
    // TextView, so a mismatch between the layout and the activity fails at bind time rather than
    // at first use.
    target.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    target.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    // Option views 1 to 5 are all required MathJaxWebView instances, so any layout used with this
    // screen has to define all five ids.
    target.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    target.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    target.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    target.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    target.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    // The question body is another MathJaxWebView, held separately from the paragraph view bound
    // further down.
    target.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The multi-choice option views are bound in the order 4, 3, 2, 1, 5. Each lookup is
    // independent, so the order only decides which missing id gets reported first.
    target.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    target.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    target.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    target.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    target.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // The container for the single-choice rows is stored as a LinearLayout. A layout that changes
    // it to another ViewGroup type fails the cast here.
    target.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    // Radio buttons 1 to 5 are numbered like the option views and the layout_radio rows bound
    // later, and every one of them must exist and be a RadioButton.
    target.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    target.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    target.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    target.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    // Checkboxes 1 to 5 follow the same rule as the radio buttons: all five must be present and be
    // CheckBox instances.
    target.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    target.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    target.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    target.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    target.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    // The multi-choice container is bound apart from its rows; layout_1_multi to layout_5_multi
    // are looked up further down.
    target.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // The description names both the field and the handler, so the exception for a missing view
    // also tells which click action would be lost.
    view = Utils.findRequiredView(source, R.id.mark_next_que, "field 'mark_next_que' and method 'markAndNext'");
    // The cast result is discarded here. It only confirms the view is a Button before the listener
    // is attached, so mark_next_que is not assigned on the activity by this call.
    Utils.castView(view, R.id.mark_next_que, "field 'mark_next_que'", Button.class);
    // The listener keeps the activity in a final field, so the view tree holds a reference to the
    // activity for as long as this listener stays attached.
    view.setOnClickListener(new MarkAndNextClickListener(target));
    // Handled the same way as mark_next_que: the type is checked, and a tap calls saveAndNext with
    // the tapped view.
    view = Utils.findRequiredView(source, R.id.save_next_que, "field 'save_next_que' and method 'saveAndNext'");
    Utils.castView(view, R.id.save_next_que, "field 'save_next_que'", Button.class);
    view.setOnClickListener(new SaveAndNextClickListener(target));
    // Reset is also checked as a Button and wired without being stored, so the activity reaches it
    // only through the view passed to resetAnswer.
    view = Utils.findRequiredView(source, R.id.reset_que, "field 'reset_que' and method 'resetAnswer'");
    Utils.castView(view, R.id.reset_que, "field 'reset_que'", Button.class);
    view.setOnClickListener(new ResetAnswerClickListener(target));
    // The menu icon only needs to be an ImageView, and a tap calls showSideView.
    view = Utils.findRequiredView(source, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
    Utils.castView(view, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
    view.setOnClickListener(new AnalyserTestActivity_ViewBinding$ShowSideViewClickListener(target));
    // The numeric answer input must be an EditText.
    target.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    // The paragraph view is a MathJaxWebView, like the question body.
    target.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    // Checked against the androidx RecyclerView class, so a layout that declares another
    // RecyclerView implementation fails the cast.
    target.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    // Bound as a plain TextView, so whatever updates the timer writes through this field.
    target.test_time = Utils.castView(Utils.findRequiredView(source, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
    // Label views a to e for the single-choice rows are all required TextViews.
    target.option_a_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_a_txt, "field 'option_a_txt'"), R.id.option_a_txt, "field 'option_a_txt'", TextView.class);
    target.option_b_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_b_txt, "field 'option_b_txt'"), R.id.option_b_txt, "field 'option_b_txt'", TextView.class);
    target.option_c_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_c_txt, "field 'option_c_txt'"), R.id.option_c_txt, "field 'option_c_txt'", TextView.class);
    target.option_d_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_d_txt, "field 'option_d_txt'"), R.id.option_d_txt, "field 'option_d_txt'", TextView.class);
    target.option_e_txt = Utils.castView(Utils.findRequiredView(source, R.id.option_e_txt, "field 'option_e_txt'"), R.id.option_e_txt, "field 'option_e_txt'", TextView.class);
    // Label views a to e for the multi-choice rows mirror the single-choice labels above.
    target.option_a_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_a_multi, "field 'option_a_multi'"), R.id.option_a_multi, "field 'option_a_multi'", TextView.class);
    target.option_b_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_b_multi, "field 'option_b_multi'"), R.id.option_b_multi, "field 'option_b_multi'", TextView.class);
    target.option_c_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_c_multi, "field 'option_c_multi'"), R.id.option_c_multi, "field 'option_c_multi'", TextView.class);
    target.option_d_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_d_multi, "field 'option_d_multi'"), R.id.option_d_multi, "field 'option_d_multi'", TextView.class);
    target.option_e_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_e_multi, "field 'option_e_multi'"), R.id.option_e_multi, "field 'option_e_multi'", TextView.class);
    // Next and previous navigation are ImageViews. Their lookups check the type and attach nextQue
    // and previousQue without storing the views.
    view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'nextQue'");
    Utils.castView(view, R.id.next_que, "field 'next_que'", ImageView.class);
    view.setOnClickListener(new AnalyserTestActivity_ViewBinding$NextQueClickListener(target));
    view = Utils.findRequiredView(source, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
    Utils.castView(view, R.id.previous_que, "field 'previous_que'", ImageView.class);
    view.setOnClickListener(new AnalyserTestActivity_ViewBinding$PreviousQueClickListener(target));
    // The test name is a TextView field with no listener.
    target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    // Unlike most clickable views here, the side panel is both stored and listened to, so tapping
    // the panel itself calls closeSideView.
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
    target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
    view.setOnClickListener(new AnalyserTestActivity_ViewBinding$CloseSideViewClickListener(target));
    // The subject list is a second RecyclerView, held apart from recycle_question_layout.
    target.recycle_test_subject = Utils.castView(Utils.findRequiredView(source, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
    // The side panel's subject title is a TextView.
    target.subject_name_side_view = Utils.castView(Utils.findRequiredView(source, R.id.subject_name_side_view, "field 'subject_name_side_view'"), R.id.subject_name_side_view, "field 'subject_name_side_view'", TextView.class);
    // Row containers 1 to 5 for the radio choices are stored so the activity can reach each row as
    // a whole.
    target.layout_radio_1 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
    target.layout_radio_2 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
    target.layout_radio_3 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
    target.layout_radio_4 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
    target.layout_radio_5 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
    // Row containers 1 to 5 for the multi-choice options are likewise stored as LinearLayouts.
    target.layout_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
    target.layout_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
    target.layout_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
    target.layout_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
    target.layout_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
    // The question paper Button is checked and wired to onCLickQuestionPaper, whose name is used
    // exactly as spelled on the activity.
    view = Utils.findRequiredView(source, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
    Utils.castView(view, R.id.question_paper, "field 'question_paper'", Button.class);
    view.setOnClickListener(new AnalyserTestActivity_ViewBinding$QuestionPaperClickListener(target));
    // The close icon of the question view is checked as an ImageView and calls closeQuesView.
    view = Utils.findRequiredView(source, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
    Utils.castView(view, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
    view.setOnClickListener(new AnalyserTestActivity_ViewBinding$CloseQuesViewClickListener(target));
    // The question view container is stored but has no listener, so closing it goes through
    // close_question_view.
    target.test_question_view_dialog = Utils.castView(Utils.findRequiredView(source, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
    // The error report icon is both stored and wired, so the activity can hold it while
    // reportErrorClick handles taps.
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", ImageView.class);
    view.setOnClickListener(new AnalyserTestActivity_ViewBinding$ReportErrorClickListener(target));
    // Positive and negative mark labels are TextView fields.
    target.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    target.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    // These last two lookups skip castView, so any View subclass with this id is accepted and only
    // its presence is enforced.
    view = Utils.findRequiredView(source, R.id.test_instruction, "method 'showTestInsctrucion'");
    view.setOnClickListener(new TestInstructionClickListener(target));
    // Submit is bound last. A missing submit view therefore throws only after every other field
    // has already been assigned.
    view = Utils.findRequiredView(source, R.id.submit_test, "method 'submitTest'");
    view.setOnClickListener(new SubmitTestClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
