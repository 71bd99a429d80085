/*
 * Wires a SubjectChapterWiseTestActivity to its inflated layout. The constructor looks up each
 * required view by id under source, checks its type, stores most of them in the matching activity
 * fields, and attaches one listener object per clickable control that calls back into the same
 * activity. Binding has to run after the layout exists and before the activity reads any of these
 * fields, because they are only filled here. Each listener keeps a reference to the activity, and
 * unbind leaves both fields and listeners in place.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import butterknife.internal.Utils;


public class SubjectChapterWiseTestActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup goes through findRequiredView, so an id absent from source makes ButterKnife
   * throw an IllegalStateException built from the description string, which names the field or
   * method. castView also throws when the view is not of the requested class. Binding stops at the
   * first such mismatch, and fields assigned before it stay assigned.
   */
  public SubjectChapterWiseTestActivity_ViewBinding(SubjectChapterWiseTestActivity target,
      View source) {
    // Header text views for subject, question type, positive and negative marks, and the current
    // and total question counters.
    target.sub_name = Utils.castView(Utils.findRequiredView(source, R.id.sub_name, "field 'sub_name'"), R.id.sub_name, "field 'sub_name'", TextView.class);
    target.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    target.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    target.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    target.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    target.total_que_num = Utils.castView(Utils.findRequiredView(source, R.id.total_que_num, "field 'total_que_num'"), R.id.total_que_num, "field 'total_que_num'", TextView.class);
    // The five single-choice option bodies render in MathJaxWebView, and the question text right
    // after is bound the same way.
    target.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    target.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    target.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    target.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    target.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    target.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The multi-choice option bodies are bound in the order 4, 3, 2, 1, 5; each lookup is
    // independent, so this order has no effect.
    target.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    target.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    target.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    target.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    target.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // Container for the single-choice answers; the five radio buttons that follow are bound as
    // separate fields.
    target.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    target.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    target.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    target.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    target.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    // Checkboxes for the multi-choice answers, followed by their container layout_multi_choice.
    target.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    target.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    target.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    target.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    target.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    target.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // One local is reused for every control that also needs a click listener, so a single lookup
    // can be both cast and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.skip_que, "field 'skip_que' and method 'skipToNext'");
    // The cast result is discarded: skip_que gets no activity field, and the cast only checks that
    // the view is a Button before the listener is set.
    Utils.castView(view, R.id.skip_que, "field 'skip_que'", Button.class);
    view.setOnClickListener(new SkipToNextListener(target));
    view = Utils.findRequiredView(source, R.id.mark_next_que, "field 'mark_next_que' and method 'markAndNext'");
    Utils.castView(view, R.id.mark_next_que, "field 'mark_next_que'", Button.class);
    view.setOnClickListener(new MarkAndNextListener(target));
    view = Utils.findRequiredView(source, R.id.save_next_que, "field 'save_next_que' and method 'saveAndNext'");
    // save_next_que is both stored on the activity and wired to saveAndNext, so the activity can
    // reach this button directly as well as receive its clicks.
    target.save_next_que = Utils.castView(view, R.id.save_next_que, "field 'save_next_que'", Button.class);
    view.setOnClickListener(new SaveAndNextListener(target));
    view = Utils.findRequiredView(source, R.id.reset_que, "field 'reset_que' and method 'resetAnswer'");
    // Like skip_que and mark_next_que, reset_que is type-checked but not stored on the activity.
    Utils.castView(view, R.id.reset_que, "field 'reset_que'", Button.class);
    view.setOnClickListener(new ResetAnswerListener(target));
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'showSideView'");
    // The floating button is stored and opens the side view, while close_side_view further down
    // only gets a listener.
    target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", FloatingActionButton.class);
    view.setOnClickListener(new ShowSideViewListener(target));
    // The side panel layout is bound between its open and close controls, though this placement
    // has no effect on the result.
    target.side_view_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.side_view_question_layout, "field 'side_view_question_layout'"), R.id.side_view_question_layout, "field 'side_view_question_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_side_view, "field 'close_side_view' and method 'closeSideView'");
    Utils.castView(view, R.id.close_side_view, "field 'close_side_view'", ImageView.class);
    view.setOnClickListener(new CloseSideViewListener(target));
    // Numeric answer input as an EditText; the paragraph web view and the question-list
    // RecyclerView follow.
    target.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    target.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    target.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    // Two text views for the overall timer and the per-question timer.
    target.timer_all = Utils.castView(Utils.findRequiredView(source, R.id.timer_all, "field 'timer_all'"), R.id.timer_all, "field 'timer_all'", TextView.class);
    target.timer_ques = Utils.castView(Utils.findRequiredView(source, R.id.timer_ques, "field 'timer_ques'"), R.id.timer_ques, "field 'timer_ques'", TextView.class);
    target.side_chapter_name = Utils.castView(Utils.findRequiredView(source, R.id.side_chapter_name, "field 'side_chapter_name'"), R.id.side_chapter_name, "field 'side_chapter_name'", TextView.class);
    // Two LinearLayouts, one for solution instructions and one for test instructions.
    target.test_solution_instruct = Utils.castView(Utils.findRequiredView(source, R.id.test_solution_instruct, "field 'test_solution_instruct'"), R.id.test_solution_instruct, "field 'test_solution_instruct'", LinearLayout.class);
    target.test_instruct = Utils.castView(Utils.findRequiredView(source, R.id.test_instruct, "field 'test_instruct'"), R.id.test_instruct, "field 'test_instruct'", LinearLayout.class);
    target.side_sub_subject_name = Utils.castView(Utils.findRequiredView(source, R.id.side_sub_subject_name, "field 'side_sub_subject_name'"), R.id.side_sub_subject_name, "field 'side_sub_subject_name'", TextView.class);
    target.side_test_name = Utils.castView(Utils.findRequiredView(source, R.id.side_test_name, "field 'side_test_name'"), R.id.side_test_name, "field 'side_test_name'", TextView.class);
    // report_error is kept as a field and also wired to reportErrorClick, so the activity can
    // reach the icon as well as handle its clicks.
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", ImageView.class);
    view.setOnClickListener(new ReportErrorListener(target));
    // submit_test is wired to submitTest but never cast or stored, so any View type under that id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.submit_test, "method 'submitTest'");
    view.setOnClickListener(new SubmitTestListener(target));
  }

  /**
   * Does nothing: fields stay assigned and click listeners stay attached, each still holding the
   * activity.
   */
  @Override
  public void unbind() {
  }
}
