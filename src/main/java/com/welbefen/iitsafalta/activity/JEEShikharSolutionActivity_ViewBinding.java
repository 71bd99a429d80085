/*
 * Binds the widgets of a question-and-solution screen to fields of JEEShikharSolutionActivity.
 * Each widget is found by resource id inside a root view, checked against an expected class, and
 * assigned. Seven of the views also get click listeners. The layout holds parallel sets of five
 * widgets, matched by the number in their names: radio buttons, option web views, row layouts and
 * answer labels, plus check boxes and their _multi counterparts. It also binds a numeric answer
 * field, question, paragraph and solution web views, mark labels, and navigation and menu
 * controls. All the work happens in the constructor, and unbind has an empty body.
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
 * Implements ButterKnife's Unbinder contract. The binding object keeps no fields of its own: every
 * looked-up view is written into the activity passed to the constructor.
 */
public class JEEShikharSolutionActivity_ViewBinding implements Unbinder {
    /**
     * Every step calls Utils.findRequiredView, which throws when the id is absent from view, and
     * then Utils.castView, which throws when the found widget is not of the expected class. Quoted
     * strings such as "field 'ques_type'" only feed those error messages. The given view must
     * therefore already contain every id used below, since no lookup here is optional.
     */
    public JEEShikharSolutionActivity_ViewBinding(final JEEShikharSolutionActivity jeeShikharSolutionActivity, View view) {
        // Steps run top to bottom with nothing caught. If, say, the test_time lookup fails, every
        // field assigned above it stays set, every field below it stays unset, and no listener
        // after that point is attached.
        jeeShikharSolutionActivity.ques_type = Utils.castView(Utils.findRequiredView(view, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
        jeeShikharSolutionActivity.current_que_num = Utils.castView(Utils.findRequiredView(view, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
        // option_1 to option_5 are MathJaxWebView widgets. They pair by number with
        // radio_btn_1..5, layout_radio_1..5 and ans_1_option..5 bound further down, so adding a
        // sixth option means adding a matching id in each of those groups.
        jeeShikharSolutionActivity.option_1 = Utils.castView(Utils.findRequiredView(view, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_2 = Utils.castView(Utils.findRequiredView(view, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_3 = Utils.castView(Utils.findRequiredView(view, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_4 = Utils.castView(Utils.findRequiredView(view, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_5 = Utils.castView(Utils.findRequiredView(view, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
        jeeShikharSolutionActivity.question_text = Utils.castView(Utils.findRequiredView(view, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
        // The _multi web views are bound in the order 4, 3, 2, 1, 5. Each lookup is independent of
        // the others, so reordering these lines changes nothing except which missing id is
        // reported first.
        jeeShikharSolutionActivity.option_4_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_3_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_2_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_1_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
        jeeShikharSolutionActivity.option_5_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
        // Container for the single-choice widgets. It is bound as a plain LinearLayout, so the
        // layout may use any LinearLayout subclass for it.
        jeeShikharSolutionActivity.layout_single_choice = Utils.castView(Utils.findRequiredView(view, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
        // Five RadioButton fields, one per single-choice option. The cast fails if the layout
        // swaps any of them for another widget type.
        jeeShikharSolutionActivity.radio_btn_1 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
        jeeShikharSolutionActivity.radio_btn_2 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
        jeeShikharSolutionActivity.radio_btn_3 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
        jeeShikharSolutionActivity.radio_btn_4 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
        jeeShikharSolutionActivity.radio_btn_5 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
        // Five CheckBox fields, one per multi-choice option, pairing by number with
        // option_n_multi, layout_n_multi and ans_n_multi.
        jeeShikharSolutionActivity.checkbox_1 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
        jeeShikharSolutionActivity.checkbox_2 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
        jeeShikharSolutionActivity.checkbox_3 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
        jeeShikharSolutionActivity.checkbox_4 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
        jeeShikharSolutionActivity.checkbox_5 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
        // Container for the multi-choice widgets, the counterpart of layout_single_choice above.
        jeeShikharSolutionActivity.layout_multi_choice = Utils.castView(Utils.findRequiredView(view, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
        // For each click target the found View is kept in a local. That lets one instance be both
        // type-checked and given a listener. The message names both the field and the activity
        // method tied to this view, here showSideView.
        View testQueMenuView = Utils.findRequiredView(view, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
        // castView throws if test_que_menu is not an ImageView, so changing that widget's type in
        // the layout breaks binding at this point.
        Utils.castView(testQueMenuView, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
        // The listener is constructed with the activity, which gives it a way to reach the
        // activity when the view is tapped. Each constructor call creates a fresh listener
        // instance.
        testQueMenuView.setOnClickListener(new JEEShikharSolutionActivity_ViewBinding$ShowSideViewClickListener(jeeShikharSolutionActivity));
        // The numeric-answer field is bound as an EditText, so the layout must declare an EditText
        // or a subclass of it.
        jeeShikharSolutionActivity.answer_numeric = Utils.castView(Utils.findRequiredView(view, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
        // The paragraph is a MathJaxWebView, like the question, options and solution.
        jeeShikharSolutionActivity.question_paragraph = Utils.castView(Utils.findRequiredView(view, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
        // Bound as a RecyclerView. Its adapter and layout manager are not set here.
        jeeShikharSolutionActivity.recycle_question_layout = Utils.castView(Utils.findRequiredView(view, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
        jeeShikharSolutionActivity.test_time = Utils.castView(Utils.findRequiredView(view, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
        jeeShikharSolutionActivity.bonus_que = Utils.castView(Utils.findRequiredView(view, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
        // next_que is both stored on the activity and given a listener. The message ties it to
        // method nextQue.
        View nextQueView = Utils.findRequiredView(view, R.id.next_que, "field 'next_que' and method 'nextQue'");
        jeeShikharSolutionActivity.next_que = Utils.castView(nextQueView, R.id.next_que, "field 'next_que'", ImageView.class);
        nextQueView.setOnClickListener(new JEEShikharSolutionActivity_ViewBinding$NextQueClickListener(jeeShikharSolutionActivity));
        // previous_que gets a listener tied to method previousQue.
        View previousQueView = Utils.findRequiredView(view, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
        Utils.castView(previousQueView, R.id.previous_que, "field 'previous_que'", ImageView.class);
        previousQueView.setOnClickListener(new JEEShikharSolutionActivity_ViewBinding$PreviousQueClickListener(jeeShikharSolutionActivity));
        jeeShikharSolutionActivity.test_name = Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        // question_side_view is stored as a RelativeLayout, and the same view is itself made
        // clickable. The message ties that click to closeSideView.
        View questionSideView = Utils.findRequiredView(view, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
        jeeShikharSolutionActivity.question_side_view = Utils.castView(questionSideView, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
        questionSideView.setOnClickListener(new JEEShikharSolutionActivity_ViewBinding$CloseSideViewClickListener(jeeShikharSolutionActivity));
        // Checks that recycle_test_subject exists and is a RecyclerView.
        Utils.castView(Utils.findRequiredView(view, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
        // Five single-choice row layouts, pairing by number with radio_btn_n and option_n.
        jeeShikharSolutionActivity.layout_radio_1 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_radio_2 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_radio_3 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_radio_4 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_radio_5 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
        // Five multi-choice row layouts, pairing by number with checkbox_n and option_n_multi.
        jeeShikharSolutionActivity.layout_1_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_2_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_3_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_4_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
        jeeShikharSolutionActivity.layout_5_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
        // question_paper is checked as a Button, not an ImageView like the other click targets.
        // Its message ties it to onCLickQuestionPaper.
        View questionPaperView = Utils.findRequiredView(view, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
        Utils.castView(questionPaperView, R.id.question_paper, "field 'question_paper'", Button.class);
        questionPaperView.setOnClickListener(new JEEShikharSolutionActivity_ViewBinding$QuestionPaperClickListener(jeeShikharSolutionActivity));
        // close_question_view gets a listener tied to closeQuesView. test_question_view_dialog,
        // bound next, is the RelativeLayout stored on the activity for the question view.
        View closeQuestionView = Utils.findRequiredView(view, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
        Utils.castView(closeQuestionView, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
        closeQuestionView.setOnClickListener(new JEEShikharSolutionActivity_ViewBinding$CloseQuesViewClickListener(jeeShikharSolutionActivity));
        jeeShikharSolutionActivity.test_question_view_dialog = Utils.castView(Utils.findRequiredView(view, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
        // report_error is stored on the activity and also given a listener. The message ties it to
        // reportErrorClick.
        View reportErrorView = Utils.findRequiredView(view, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
        jeeShikharSolutionActivity.report_error = Utils.castView(reportErrorView, R.id.report_error, "field 'report_error'", ImageView.class);
        reportErrorView.setOnClickListener(new JEEShikharSolutionActivity_ViewBinding$ReportErrorClickListener(jeeShikharSolutionActivity));
        // The solution text is shown in a MathJaxWebView.
        jeeShikharSolutionActivity.solution = Utils.castView(Utils.findRequiredView(view, R.id.solution, "field 'solution'"), R.id.solution, "field 'solution'", MathJaxWebView.class);
        // Positive and negative mark labels are plain TextViews.
        jeeShikharSolutionActivity.que_plus_mark = Utils.castView(Utils.findRequiredView(view, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
        jeeShikharSolutionActivity.que_minus_mark = Utils.castView(Utils.findRequiredView(view, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
        // Five answer labels for the single-choice rows, pairing by number with option_1..5.
        jeeShikharSolutionActivity.ans_1_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_1_option, "field 'ans_1_option'"), R.id.ans_1_option, "field 'ans_1_option'", TextView.class);
        jeeShikharSolutionActivity.ans_2_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_2_option, "field 'ans_2_option'"), R.id.ans_2_option, "field 'ans_2_option'", TextView.class);
        jeeShikharSolutionActivity.ans_3_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_3_option, "field 'ans_3_option'"), R.id.ans_3_option, "field 'ans_3_option'", TextView.class);
        jeeShikharSolutionActivity.ans_4_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_4_option, "field 'ans_4_option'"), R.id.ans_4_option, "field 'ans_4_option'", TextView.class);
        jeeShikharSolutionActivity.ans_5_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_5_option, "field 'ans_5_option'"), R.id.ans_5_option, "field 'ans_5_option'", TextView.class);
        // Five answer labels for the multi-choice rows, pairing by number with
        // option_1_multi..5_multi.
        jeeShikharSolutionActivity.ans_1_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_1_multi, "field 'ans_1_multi'"), R.id.ans_1_multi, "field 'ans_1_multi'", TextView.class);
        jeeShikharSolutionActivity.ans_2_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_2_multi, "field 'ans_2_multi'"), R.id.ans_2_multi, "field 'ans_2_multi'", TextView.class);
        jeeShikharSolutionActivity.ans_3_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_3_multi, "field 'ans_3_multi'"), R.id.ans_3_multi, "field 'ans_3_multi'", TextView.class);
        jeeShikharSolutionActivity.ans_4_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_4_multi, "field 'ans_4_multi'"), R.id.ans_4_multi, "field 'ans_4_multi'", TextView.class);
        jeeShikharSolutionActivity.ans_5_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_5_multi, "field 'ans_5_multi'"), R.id.ans_5_multi, "field 'ans_5_multi'", TextView.class);
        // attempted_status_que is the last lookup. If it fails, every other field and all seven
        // listeners are already in place.
        jeeShikharSolutionActivity.attempted_status_que = Utils.castView(Utils.findRequiredView(view, R.id.attempted_status_que, "field 'attempted_status_que'"), R.id.attempted_status_que, "field 'attempted_status_que'", TextView.class);
    }

    /**
     * The body is empty. Calling it neither clears the activity's view fields nor detaches the
     * seven click listeners, so those references stay as they were.
     */
    @Override
    public void unbind() {
    }
}
