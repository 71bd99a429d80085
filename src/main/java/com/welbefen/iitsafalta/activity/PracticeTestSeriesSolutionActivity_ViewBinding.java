/*
 * Wires the solution screen's layout to a PracticeTestSeriesSolutionActivity. The constructor
 * looks up each required view by id under source, checks its class, and usually stores it in the
 * matching activity field. Views that act as buttons get a click listener holding the activity,
 * which hands each click back to it. The activity's fields are ready only after the constructor
 * returns: a missing id or a wrongly typed view makes ButterKnife's Utils throw partway through,
 * so earlier fields are set and later ones stay unset. Answer views come in two parallel five-slot
 * sets, radio buttons for single choice and checkboxes for multi choice.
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
 * Holds no state of its own; every bound view is written straight into the target's fields, so
 * those fields must be non-private and visible from this package.
 */
public class PracticeTestSeriesSolutionActivity_ViewBinding implements Unbinder {
    /**
     * target receives the views and becomes the receiver of each click listener created here;
     * source is the view tree searched by id, and every lookup is required, so the layout must
     * contain each id below.
     */
    public PracticeTestSeriesSolutionActivity_ViewBinding(final PracticeTestSeriesSolutionActivity target, View source) {
        // Each line pairs findRequiredView, which throws when the id is absent, with castView,
        // which throws when the view is not the given class; the quoted description such as "field
        // 'ques_type'" only feeds the error message.
        target.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
        target.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
        // The five single-choice option bodies render through MathJaxWebView rather than TextView;
        // slot N lines up by number with radio_btn_N, layout_radio_N and ans_N_option further
        // down.
        target.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
        target.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
        target.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
        target.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
        target.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
        // question_text is the main question body, also a MathJaxWebView; question_paragraph
        // further down is bound to a separate web view.
        target.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
        // Multi-choice option bodies are bound in the order 4, 3, 2, 1, 5, which is harmless
        // because each line is an independent lookup; slot N pairs with checkbox_N, layout_N_multi
        // and ans_N_multi.
        target.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
        target.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
        target.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
        target.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
        target.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
        // Single-choice container; layout_multi_choice further down is its multi-choice
        // counterpart, and both are bound whatever the current question's type.
        target.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
        // Five separate RadioButton fields rather than one group binding; radio_btn_N matches
        // option_N.
        target.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
        target.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
        target.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
        target.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
        target.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
        // Five separate CheckBox fields for multi-choice answers; checkbox_N matches
        // option_N_multi.
        target.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
        target.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
        target.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
        target.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
        target.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
        target.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
        // For clickable views the found View is kept in the local variable so the same object is
        // cast and then given a listener; the description names both the field and the handler
        // method, here showSideView, for the error message.
        View view = Utils.findRequiredView(source, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
        // The cast result is discarded, so this line only verifies that the view is an ImageView;
        // the activity receives no reference to it, only the click listener below.
        Utils.castView(view, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
        view.setOnClickListener(new PracticeTestSeriesSolutionActivity_ViewBinding$ShowSideViewClickListener(target));
        // Free-text entry field, typed as EditText; it is the one input view bound here that is
        // neither a radio button nor a checkbox.
        target.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
        target.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
        // Only the RecyclerView itself is bound; no adapter or layout manager is set in this
        // class.
        target.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
        // test_time and bonus_que are bound as TextViews with no listener.
        target.test_time = Utils.castView(Utils.findRequiredView(source, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
        target.bonus_que = Utils.castView(Utils.findRequiredView(source, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
        // The local view is reassigned for each clickable view, and each setOnClickListener acts
        // on whatever view was found just before it, so reordering these lines would attach a
        // listener to the wrong view.
        view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'nextQue'");
        // Unlike test_que_menu, next_que is also stored on the activity, which therefore holds the
        // arrow as well as receiving its clicks.
        target.next_que = Utils.castView(view, R.id.next_que, "field 'next_que'", ImageView.class);
        // NextQuestionClickListener keeps a reference to target and calls target.nextQue(v), so
        // the view holding this listener keeps the activity reachable.
        view.setOnClickListener(new NextQuestionClickListener(target));
        view = Utils.findRequiredView(source, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
        // previous_que is type-checked but not stored; its clicks reach previousQue through
        // PreviousQuestionClickListener.
        Utils.castView(view, R.id.previous_que, "field 'previous_que'", ImageView.class);
        view.setOnClickListener(new PreviousQuestionClickListener(target));
        target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        // question_side_view is both stored as a RelativeLayout and made a click target whose
        // described handler is closeSideView, so the listener covers the whole container.
        view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
        target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
        view.setOnClickListener(new PracticeTestSeriesSolutionActivity_ViewBinding$CloseSideViewClickListener(target));
        Utils.castView(Utils.findRequiredView(source, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
        // Row containers for the single-choice options, numbered to match radio_btn_N.
        target.layout_radio_1 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
        target.layout_radio_2 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
        target.layout_radio_3 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
        target.layout_radio_4 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
        target.layout_radio_5 = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
        // Row containers for the multi-choice options, numbered to match checkbox_N.
        target.layout_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
        target.layout_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
        target.layout_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
        target.layout_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
        target.layout_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
        // question_paper is checked to be a Button but not stored; the description names
        // onCLickQuestionPaper as its handler.
        view = Utils.findRequiredView(source, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
        Utils.castView(view, R.id.question_paper, "field 'question_paper'", Button.class);
        view.setOnClickListener(new PracticeTestSeriesSolutionActivity_ViewBinding$QuestionPaperClickListener(target));
        // The ImageView is not stored; CloseQuestionViewClickListener forwards its clicks to
        // closeQuesView.
        view = Utils.findRequiredView(source, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
        Utils.castView(view, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
        view.setOnClickListener(new CloseQuestionViewClickListener(target));
        // The dialog container is stored with no listener of its own.
        target.test_question_view_dialog = Utils.castView(Utils.findRequiredView(source, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
        // report_error is stored and also given a listener; the described handler is
        // reportErrorClick.
        view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
        target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", ImageView.class);
        view.setOnClickListener(new PracticeTestSeriesSolutionActivity_ViewBinding$ReportErrorClickListener(target));
        // solution renders through MathJaxWebView, like the question body and the option bodies.
        target.solution = Utils.castView(Utils.findRequiredView(source, R.id.solution, "field 'solution'"), R.id.solution, "field 'solution'", MathJaxWebView.class);
        // que_plus_mark and que_minus_mark are two separate TextViews.
        target.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
        target.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
        // ans_N_option pairs by number with single-choice slot N, and ans_N_multi below with
        // multi-choice slot N, giving five label views per group.
        target.ans_1_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_1_option, "field 'ans_1_option'"), R.id.ans_1_option, "field 'ans_1_option'", TextView.class);
        target.ans_2_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_2_option, "field 'ans_2_option'"), R.id.ans_2_option, "field 'ans_2_option'", TextView.class);
        target.ans_3_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_3_option, "field 'ans_3_option'"), R.id.ans_3_option, "field 'ans_3_option'", TextView.class);
        target.ans_4_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_4_option, "field 'ans_4_option'"), R.id.ans_4_option, "field 'ans_4_option'", TextView.class);
        target.ans_5_option = Utils.castView(Utils.findRequiredView(source, R.id.ans_5_option, "field 'ans_5_option'"), R.id.ans_5_option, "field 'ans_5_option'", TextView.class);
        target.ans_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_1_multi, "field 'ans_1_multi'"), R.id.ans_1_multi, "field 'ans_1_multi'", TextView.class);
        target.ans_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_2_multi, "field 'ans_2_multi'"), R.id.ans_2_multi, "field 'ans_2_multi'", TextView.class);
        target.ans_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_3_multi, "field 'ans_3_multi'"), R.id.ans_3_multi, "field 'ans_3_multi'", TextView.class);
        target.ans_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_4_multi, "field 'ans_4_multi'"), R.id.ans_4_multi, "field 'ans_4_multi'", TextView.class);
        target.ans_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.ans_5_multi, "field 'ans_5_multi'"), R.id.ans_5_multi, "field 'ans_5_multi'", TextView.class);
        // Last lookup: only once it succeeds has every field this constructor assigns actually
        // been set.
        target.attempted_status_que = Utils.castView(Utils.findRequiredView(source, R.id.attempted_status_que, "field 'attempted_status_que'"), R.id.attempted_status_que, "field 'attempted_status_que'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
