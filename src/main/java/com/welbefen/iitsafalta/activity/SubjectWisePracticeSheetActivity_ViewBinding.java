/*
 * Wires the views of SubjectWisePracticeSheetActivity's layout into that activity's fields and
 * attaches its click handlers. The constructor takes the activity and a root view. For each id it
 * finds the view under that root with Utils.findRequiredView, checks its class with Utils.castView
 * and stores it in the matching activity field. Four buttons also get a DebouncingOnClickListener
 * that forwards the click to an activity method: the side-view open and close buttons, and the
 * submit and next buttons. The root must already hold every listed id, because a missing id or a
 * view of another class throws an IllegalStateException and stops binding at that point.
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
import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds no state of its own: every result is written into the target activity, so nothing is lost
 * if this object is dropped once the constructor returns.
 */
public class SubjectWisePracticeSheetActivity_ViewBinding implements Unbinder {
  /**
   * Binds from top to bottom. If sub_name were absent from source, test_solution_layout would
   * already be set, but every later field would stay null and no listener would be attached,
   * because the exception leaves the constructor at that lookup. The quoted description strings
   * are used only to name the field and method in that exception's message. target is captured by
   * the anonymous listeners below, so it must not be reassigned.
   */
  public SubjectWisePracticeSheetActivity_ViewBinding(final SubjectWisePracticeSheetActivity target,
      View source) {
    // Reused for the four views that need both a field and a click listener, so the cast result
    // and the listener go to the same looked-up instance.
    View view;
    // findRequiredView does the lookup and castView only checks the class and hands back the same
    // view, so each assignment is one lookup plus one type check.
    target.test_solution_layout = Utils.castView(Utils.findRequiredView(source, R.id.test_solution_layout, "field 'test_solution_layout'"), R.id.test_solution_layout, "field 'test_solution_layout'", LinearLayout.class);
    target.sub_name = Utils.castView(Utils.findRequiredView(source, R.id.sub_name, "field 'sub_name'"), R.id.sub_name, "field 'sub_name'", TextView.class);
    target.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);

    target.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    target.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);

    target.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    target.total_que_num = Utils.castView(Utils.findRequiredView(source, R.id.total_que_num, "field 'total_que_num'"), R.id.total_que_num, "field 'total_que_num'", TextView.class);
    // The five options come in two parallel MathJaxWebView sets, this plain set and the _multi set
    // below. Both sets are bound every time, whichever one the activity later shows.
    target.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    target.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    target.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    target.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    target.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    target.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    target.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    target.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    target.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    target.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    target.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // The single-choice container with its five radio buttons and the multi-choice container with
    // its five checkboxes are all bound unconditionally. Hiding either layout in the activity
    // leaves its fields set.
    target.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    target.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    target.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    target.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    target.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    target.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    target.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    target.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    target.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    target.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    target.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // The description names both the field and showSideView, so a missing question_side_view is
    // reported as breaking both.
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'showSideView'");
    target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", FloatingActionButton.class);
    // DebouncingOnClickListener ignores a click that comes before the reset it posts to the main
    // thread after the previous click has run. A quick double tap therefore calls showSideView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSideView(clicked);
      }
    });
    target.side_view_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.side_view_question_layout, "field 'side_view_question_layout'"), R.id.side_view_question_layout, "field 'side_view_question_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_side_view, "field 'close_side_view' and method 'closeSideView'");
    // Only the type is checked; the view is not stored on the activity.
    Utils.castView(view, R.id.close_side_view, "field 'close_side_view'", ImageView.class);
    // The clicked view passed to closeSideView is the only way the activity receives
    // close_side_view from this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeSideView(clicked);
      }
    });
    // Bound next to the radio buttons and checkboxes, so all three kinds of answer input are
    // present on the activity at the same time.
    target.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    target.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    // Only the RecyclerView itself is bound here. No adapter or layout manager is set, so the
    // activity has to attach both before it can show any items.
    target.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    target.solution = Utils.castView(Utils.findRequiredView(source, R.id.solution, "field 'solution'"), R.id.solution, "field 'solution'", MathJaxWebView.class);
    target.img_r_1 = Utils.castView(Utils.findRequiredView(source, R.id.img_r_1, "field 'img_r_1'"), R.id.img_r_1, "field 'img_r_1'", ImageView.class);
    target.img_r_2 = Utils.castView(Utils.findRequiredView(source, R.id.img_r_2, "field 'img_r_2'"), R.id.img_r_2, "field 'img_r_2'", ImageView.class);
    target.img_r_3 = Utils.castView(Utils.findRequiredView(source, R.id.img_r_3, "field 'img_r_3'"), R.id.img_r_3, "field 'img_r_3'", ImageView.class);
    target.img_r_4 = Utils.castView(Utils.findRequiredView(source, R.id.img_r_4, "field 'img_r_4'"), R.id.img_r_4, "field 'img_r_4'", ImageView.class);
    target.img_r_5 = Utils.castView(Utils.findRequiredView(source, R.id.img_r_5, "field 'img_r_5'"), R.id.img_r_5, "field 'img_r_5'", ImageView.class);
    target.img_c_1 = Utils.castView(Utils.findRequiredView(source, R.id.img_c_1, "field 'img_c_1'"), R.id.img_c_1, "field 'img_c_1'", ImageView.class);
    target.img_c_2 = Utils.castView(Utils.findRequiredView(source, R.id.img_c_2, "field 'img_c_2'"), R.id.img_c_2, "field 'img_c_2'", ImageView.class);
    target.img_c_3 = Utils.castView(Utils.findRequiredView(source, R.id.img_c_3, "field 'img_c_3'"), R.id.img_c_3, "field 'img_c_3'", ImageView.class);
    target.img_c_4 = Utils.castView(Utils.findRequiredView(source, R.id.img_c_4, "field 'img_c_4'"), R.id.img_c_4, "field 'img_c_4'", ImageView.class);
    target.img_c_5 = Utils.castView(Utils.findRequiredView(source, R.id.img_c_5, "field 'img_c_5'"), R.id.img_c_5, "field 'img_c_5'", ImageView.class);
    // test_instruction and submit_test are stored as fields but get no listener here, unlike
    // submit_que and next_que further down.
    target.test_instruction = Utils.castView(Utils.findRequiredView(source, R.id.test_instruction, "field 'test_instruction'"), R.id.test_instruction, "field 'test_instruction'", Button.class);
    target.submit_test = Utils.castView(Utils.findRequiredView(source, R.id.submit_test, "field 'submit_test'"), R.id.submit_test, "field 'submit_test'", Button.class);
    target.side_sub_subject_name = Utils.castView(Utils.findRequiredView(source, R.id.side_sub_subject_name, "field 'side_sub_subject_name'"), R.id.side_sub_subject_name, "field 'side_sub_subject_name'", TextView.class);
    target.side_chapter_name = Utils.castView(Utils.findRequiredView(source, R.id.side_chapter_name, "field 'side_chapter_name'"), R.id.side_chapter_name, "field 'side_chapter_name'", TextView.class);
    target.side_test_name = Utils.castView(Utils.findRequiredView(source, R.id.side_test_name, "field 'side_test_name'"), R.id.side_test_name, "field 'side_test_name'", TextView.class);
    target.test_solution_instruct = Utils.castView(Utils.findRequiredView(source, R.id.test_solution_instruct, "field 'test_solution_instruct'"), R.id.test_solution_instruct, "field 'test_solution_instruct'", LinearLayout.class);
    target.test_instruct = Utils.castView(Utils.findRequiredView(source, R.id.test_instruct, "field 'test_instruct'"), R.id.test_instruct, "field 'test_instruct'", LinearLayout.class);
    // submitQuestion and nextQuestion each get their own listener. The debounce flag in
    // DebouncingOnClickListener is shared by all its instances, so tapping submit_que and then
    // next_que before the posted reset runs calls only submitQuestion.
    view = Utils.findRequiredView(source, R.id.submit_que, "field 'submit_que' and method 'submitQuestion'");
    target.submit_que = Utils.castView(view, R.id.submit_que, "field 'submit_que'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitQuestion(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'nextQuestion'");
    target.next_que = Utils.castView(view, R.id.next_que, "field 'next_que'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextQuestion(clicked);
      }
    });
  }

  /**
   * Because this method does nothing, the activity's view fields keep pointing at their views
   * after it returns. The four listeners also keep their reference to the activity, and calling it
   * more than once changes nothing.
   */
  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
