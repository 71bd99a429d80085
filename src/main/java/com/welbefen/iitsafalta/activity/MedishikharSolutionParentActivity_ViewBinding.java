/*
 * Connects the views of a question-solution screen to fields of a
 * MedishikharSolutionParentActivity, using Butter Knife's Utils helpers. The constructor does all
 * of the work. It finds each id inside the given source view, checks the view's class, and stores
 * most of the views on the target's fields. Seven views also get a click listener that holds the
 * target. The binding keeps no state of its own. unbind changes nothing, so the views are only
 * ever reached through the target's fields and the listeners.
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
 * Implementing Unbinder lets a caller hold this object and call unbind later. All bound references
 * are written onto the target, so this class has no fields.
 */
public class MedishikharSolutionParentActivity_ViewBinding implements Unbinder {
  /**
   * Precondition: source must already contain every id used below, so build this only after the
   * layout is inflated. Every lookup is required. A missing id makes findRequiredView throw
   * IllegalStateException, and a view of another class makes castView throw. The quoted text, such
   * as "field 'ques_type'", only goes into that exception message. Steps run top to bottom, so if
   * one fails, the fields before it stay assigned and the fields after it keep their old values.
   */
  public MedishikharSolutionParentActivity_ViewBinding(final MedishikharSolutionParentActivity target,
      View source) {
    // Pattern for each plain line: find the view by id in source, check that it is the field's
    // class or a subclass, and assign it. For example, R.id.ques_type must be a TextView, or an
    // EditText, which extends TextView.
    target.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    target.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    // The five option views must be MathJaxWebView instances. A plain WebView with the same id
    // passes the lookup but fails the cast.
    target.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    target.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    target.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    target.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    target.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    target.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The multi-choice option views are bound in the order 4, 3, 2, 1, 5. Each lookup is
    // independent, so the order only decides which error appears first when several are broken.
    target.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    target.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    target.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    target.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    target.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // The single-choice container is stored before its five radio buttons. Nothing here checks
    // that the buttons sit inside it.
    target.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    target.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    target.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    target.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    target.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    // The five checkboxes are bound the same way as the radio buttons, each by its own id.
    target.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    target.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    target.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    target.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    target.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    target.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // One local is reused for every element that needs both a type check and a click listener. It
    // is reassigned by findRequiredView before each use, so no listener reaches the wrong view.
    View view;
    // The description names both the field and the method because this lookup serves both. A
    // missing id reports both in the exception.
    view = Utils.findRequiredView(source, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
    // Type check only; the view is not kept on the activity
    Utils.castView(view, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
    // setOnClickListener also makes the view clickable, so the menu icon reacts to taps even if
    // the layout did not mark it clickable.
    view.setOnClickListener(new MedishikharSolutionParentActivity_ViewBinding$ShowSideViewClickListener(target));
    target.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    target.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    target.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    target.test_time = Utils.castView(Utils.findRequiredView(source, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
    target.bonus_que = Utils.castView(Utils.findRequiredView(source, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
    // next_que is both stored on the target and given a listener, so the activity can reach this
    // view through its field as well as through clicks.
    view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'nextQue'");
    target.next_que = Utils.castView(view, R.id.next_que, "field 'next_que'", ImageView.class);
    view.setOnClickListener(new MedishikharSolutionParentActivity_ViewBinding$NextQueClickListener(target));
    // previous_que gets only the type check and a listener. Like test_que_menu, no target field
    // receives it.
    view = Utils.findRequiredView(source, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
    Utils.castView(view, R.id.previous_que, "field 'previous_que'", ImageView.class);
    view.setOnClickListener(new MedishikharSolutionParentActivity_ViewBinding$PreviousQueClickListener(target));
    target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    // The whole question_side_view container gets the close listener. A tap on any part of it that
    // does not handle the touch itself reaches that listener.
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
    target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
    view.setOnClickListener(new MedishikharSolutionParentActivity_ViewBinding$CloseSideViewClickListener(target));
    // recycle_test_subject is required and type-checked, but the result is dropped. Removing it
    // from the layout still makes construction fail.
    Utils.castView(Utils.findRequiredView(source, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
    // The five layout_radio containers are stored separately from the radio buttons above, one
    // field per id.
    target.layout_radio_1 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
    target.layout_radio_2 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
    target.layout_radio_3 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
    target.layout_radio_4 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
    target.layout_radio_5 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
    // The five layout_N_multi containers match the checkbox group, again one field per id.
    target.layout_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
    target.layout_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
    target.layout_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
    target.layout_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
    target.layout_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
    // question_paper must be a Button or a subclass. Only its listener is kept, and the view
    // itself is not stored.
    view = Utils.findRequiredView(source, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
    Utils.castView(view, R.id.question_paper, "field 'question_paper'", Button.class);
    view.setOnClickListener(new MedishikharSolutionParentActivity_ViewBinding$QuestionPaperClickListener(target));
    // close_question_view is checked as an ImageView and wired to its listener without being
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
    Utils.castView(view, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
    view.setOnClickListener(new MedishikharSolutionParentActivity_ViewBinding$CloseQuesViewClickListener(target));
    // test_question_view_dialog is a RelativeLayout in this layout, not a Dialog, so it is found
    // with the same required lookup as every other view.
    target.test_question_view_dialog = Utils.castView(Utils.findRequiredView(source, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
    // report_error is both stored and wired. It is the last of the seven views that receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", ImageView.class);
    view.setOnClickListener(new MedishikharSolutionParentActivity_ViewBinding$ReportErrorClickListener(target));
    // solution uses the same MathJaxWebView type as the question and option views, so the cast
    // fails for any other view class.
    target.solution = Utils.castView(Utils.findRequiredView(source, R.id.solution, "field 'solution'"), R.id.solution, "field 'solution'", MathJaxWebView.class);
    // The two mark views are plain TextViews, bound one after the other.
    target.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    target.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    // The five ans_N_option views are TextViews bound in order 1 to 5, parallel to the
    // single-choice options.
    target.ans_1_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_1_option, "field 'ans_1_option'"), R.id.ans_1_option, "field 'ans_1_option'", TextView.class);
    target.ans_2_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_2_option, "field 'ans_2_option'"), R.id.ans_2_option, "field 'ans_2_option'", TextView.class);
    target.ans_3_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_3_option, "field 'ans_3_option'"), R.id.ans_3_option, "field 'ans_3_option'", TextView.class);
    target.ans_4_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_4_option, "field 'ans_4_option'"), R.id.ans_4_option, "field 'ans_4_option'", TextView.class);
    target.ans_5_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_5_option, "field 'ans_5_option'"), R.id.ans_5_option, "field 'ans_5_option'", TextView.class);
    // The five ans_N_multi views follow the same order for the multi-choice side.
    target.ans_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_1_multi, "field 'ans_1_multi'"), R.id.ans_1_multi, "field 'ans_1_multi'", TextView.class);
    target.ans_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_2_multi, "field 'ans_2_multi'"), R.id.ans_2_multi, "field 'ans_2_multi'", TextView.class);
    target.ans_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_3_multi, "field 'ans_3_multi'"), R.id.ans_3_multi, "field 'ans_3_multi'", TextView.class);
    target.ans_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_4_multi, "field 'ans_4_multi'"), R.id.ans_4_multi, "field 'ans_4_multi'", TextView.class);
    target.ans_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_5_multi, "field 'ans_5_multi'"), R.id.ans_5_multi, "field 'ans_5_multi'", TextView.class);
    // This is the final lookup, so it runs only if every earlier step succeeded. If it fails,
    // every earlier field is already set.
    target.attempted_status_que = Utils.castView(Utils.findRequiredView(source, R.id.attempted_status_que, "field 'attempted_status_que'"), R.id.attempted_status_que, "field 'attempted_status_que'", TextView.class);
  }

  /**
   * The target's fields and the click listeners set in the constructor stay in place after this
   * call. Calling it once or many times has the same effect as not calling it.
   */
  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
