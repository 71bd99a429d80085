/*
 * Wires the solution screen's widgets and click handlers onto an activity in one pass. The
 * constructor looks up each widget by resource id under the given root view, checks its type, and
 * stores most of them in fields of the activity. For seven widgets it also attaches a click
 * listener built around that same activity. Any missing id or mismatched type stops the pass with
 * an exception, so the layout must contain every id listed here. unbind keeps no state and does
 * nothing, so nothing needs to be called after construction.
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
 * Implements the library's Unbinder contract so callers can hold the binding and call unbind
 * later; it keeps no fields of its own.
 */
public class JEEShikharSolutionParentActivity_ViewBinding implements Unbinder {

    /**
     * Runs every lookup at once, in source order, writing into the activity's fields as it goes.
     * Suppose the layout lacks R.id.next_que: the IllegalStateException leaves the constructor
     * with the fields bound above that point already set. The fields below it keep their previous
     * values, and no binding object is returned. The activity's fields must be reachable from this
     * package and of a type the cast result can be assigned to.
     */
    public JEEShikharSolutionParentActivity_ViewBinding(JEEShikharSolutionParentActivity activity, View view) {
        // findRequiredView searches under the given root and throws IllegalStateException with the
        // field text if the id is absent. castView then throws the same exception type, not a
        // ClassCastException, if the widget is not a TextView.
        activity.ques_type = Utils.castView(Utils.findRequiredView(view, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
        activity.current_que_num = Utils.castView(Utils.findRequiredView(view, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
        // Options one to five of the single-choice form are MathJaxWebView instances, so that web
        // view renders their content rather than plain text.
        activity.option_1 = Utils.castView(Utils.findRequiredView(view, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
        activity.option_2 = Utils.castView(Utils.findRequiredView(view, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
        activity.option_3 = Utils.castView(Utils.findRequiredView(view, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
        activity.option_4 = Utils.castView(Utils.findRequiredView(view, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
        activity.option_5 = Utils.castView(Utils.findRequiredView(view, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
        activity.question_text = Utils.castView(Utils.findRequiredView(view, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
        // The multi-choice option views are bound in the order 4, 3, 2, 1, 5. The order has no
        // effect on the result, because each lookup is independent and writes a separate field.
        activity.option_4_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
        activity.option_3_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
        activity.option_2_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
        activity.option_1_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
        activity.option_5_multi = Utils.castView(Utils.findRequiredView(view, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
        // Container for the single-choice widgets; the multi-choice widgets sit under
        // layout_multi_choice, bound further down.
        activity.layout_single_choice = Utils.castView(Utils.findRequiredView(view, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
        // The five radio buttons pair by number with option_1 to option_5 above.
        activity.radio_btn_1 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
        activity.radio_btn_2 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
        activity.radio_btn_3 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
        activity.radio_btn_4 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
        activity.radio_btn_5 = Utils.castView(Utils.findRequiredView(view, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
        // The five checkboxes pair by number with option_1_multi to option_5_multi.
        activity.checkbox_1 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
        activity.checkbox_2 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
        activity.checkbox_3 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
        activity.checkbox_4 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
        activity.checkbox_5 = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
        activity.layout_multi_choice = Utils.castView(Utils.findRequiredView(view, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
        // A view that carries both a field and a click handler is looked up once into a local. The
        // same instance is then type-checked and given its listener. The description text names
        // both uses, so a missing-id error reports each of them.
        View view2 = Utils.findRequiredView(view, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
        // type check only; the view is not stored on the activity
        Utils.castView(view2, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
        // The listener is constructed with the activity, so it holds a reference to it for as long
        // as the view keeps the listener. unbind does not remove it.
        view2.setOnClickListener(new JEEShikharSolutionParentActivity_ViewBinding$ShowSideViewClickListener(activity));
        // Bound as EditText, so the layout must use an EditText or a subclass at this id.
        activity.answer_numeric = Utils.castView(Utils.findRequiredView(view, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
        // A question's paragraph text is rendered in its own MathJaxWebView, separate from
        // question_text.
        activity.question_paragraph = Utils.castView(Utils.findRequiredView(view, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
        // Only the view is stored here. Nothing in this constructor sets an adapter or layout
        // manager, so the activity must supply those before the list shows items.
        activity.recycle_question_layout = Utils.castView(Utils.findRequiredView(view, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
        // Plain TextView; the binding only locates it and never writes its text.
        activity.test_time = Utils.castView(Utils.findRequiredView(view, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
        activity.bonus_que = Utils.castView(Utils.findRequiredView(view, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
        // Same lookup, cast and listener pattern as the menu view, except that here the cast
        // result is kept in activity.next_que.
        View view3 = Utils.findRequiredView(view, R.id.next_que, "field 'next_que' and method 'nextQue'");
        activity.next_que = Utils.castView(view3, R.id.next_que, "field 'next_que'", ImageView.class);
        // The listener is attached only after the field is assigned. If the cast fails, the
        // listener is never set.
        view3.setOnClickListener(new JEEShikharSolutionParentActivity_ViewBinding$NextQueClickListener(activity));
        View view4 = Utils.findRequiredView(view, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
        // type check only; the view is not stored on the activity
        Utils.castView(view4, R.id.previous_que, "field 'previous_que'", ImageView.class);
        view4.setOnClickListener(new JEEShikharSolutionParentActivity_ViewBinding$PreviousQueClickListener(activity));
        activity.test_name = Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        // The side panel container is itself clickable. Its listener goes on the RelativeLayout
        // found here, separate from the menu view's own listener.
        View view5 = Utils.findRequiredView(view, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
        // Stored on the activity as well as given a listener, so the activity can reach the same
        // container that reacts to clicks.
        activity.question_side_view = Utils.castView(view5, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
        view5.setOnClickListener(new JEEShikharSolutionParentActivity_ViewBinding$CloseSideViewClickListener(activity));
        // type check only; the view is not stored on the activity
        Utils.castView(Utils.findRequiredView(view, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
        // Row containers for each single-choice option, numbered 1 to 5 like the radio buttons.
        activity.layout_radio_1 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
        activity.layout_radio_2 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
        activity.layout_radio_3 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
        activity.layout_radio_4 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
        activity.layout_radio_5 = Utils.castView(Utils.findRequiredView(view, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
        // Row containers for each multi-choice option, numbered 1 to 5 like the checkboxes.
        activity.layout_1_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
        activity.layout_2_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
        activity.layout_3_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
        activity.layout_4_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
        activity.layout_5_multi = Utils.castView(Utils.findRequiredView(view, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
        // Checked to be a Button, whereas the other clickable views are ImageView or
        // RelativeLayout. Changing this widget's type in the layout therefore breaks binding here.
        View view6 = Utils.findRequiredView(view, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
        // type check only; the view is not stored on the activity
        Utils.castView(view6, R.id.question_paper, "field 'question_paper'", Button.class);
        view6.setOnClickListener(new JEEShikharSolutionParentActivity_ViewBinding$QuestionPaperClickListener(activity));
        View view7 = Utils.findRequiredView(view, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
        // type check only; the view is not stored on the activity
        Utils.castView(view7, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
        view7.setOnClickListener(new JEEShikharSolutionParentActivity_ViewBinding$CloseQuesViewClickListener(activity));
        // Stored so the activity can reach this container; nothing here changes its visibility.
        activity.test_question_view_dialog = Utils.castView(Utils.findRequiredView(view, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
        // One of three clickable widgets whose view is also stored on the activity, along with
        // next_que and question_side_view.
        View view8 = Utils.findRequiredView(view, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
        // The cast result is kept, so the activity can both react to clicks on this view and
        // change it directly.
        activity.report_error = Utils.castView(view8, R.id.report_error, "field 'report_error'", ImageView.class);
        view8.setOnClickListener(new JEEShikharSolutionParentActivity_ViewBinding$ReportErrorClickListener(activity));
        // The solution text is another MathJaxWebView, alongside question_text and
        // question_paragraph.
        activity.solution = Utils.castView(Utils.findRequiredView(view, R.id.solution, "field 'solution'"), R.id.solution, "field 'solution'", MathJaxWebView.class);
        // The plus and minus marks are plain TextViews, bound separately from the option widgets.
        activity.que_plus_mark = Utils.castView(Utils.findRequiredView(view, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
        activity.que_minus_mark = Utils.castView(Utils.findRequiredView(view, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
        // The ans_N_option labels follow the single-choice numbering 1 to 5.
        activity.ans_1_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_1_option, "field 'ans_1_option'"), R.id.ans_1_option, "field 'ans_1_option'", TextView.class);
        activity.ans_2_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_2_option, "field 'ans_2_option'"), R.id.ans_2_option, "field 'ans_2_option'", TextView.class);
        activity.ans_3_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_3_option, "field 'ans_3_option'"), R.id.ans_3_option, "field 'ans_3_option'", TextView.class);
        activity.ans_4_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_4_option, "field 'ans_4_option'"), R.id.ans_4_option, "field 'ans_4_option'", TextView.class);
        activity.ans_5_option = Utils.castView(Utils.findRequiredView(view, R.id.ans_5_option, "field 'ans_5_option'"), R.id.ans_5_option, "field 'ans_5_option'", TextView.class);
        // The ans_N_multi labels follow the multi-choice numbering 1 to 5.
        activity.ans_1_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_1_multi, "field 'ans_1_multi'"), R.id.ans_1_multi, "field 'ans_1_multi'", TextView.class);
        activity.ans_2_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_2_multi, "field 'ans_2_multi'"), R.id.ans_2_multi, "field 'ans_2_multi'", TextView.class);
        activity.ans_3_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_3_multi, "field 'ans_3_multi'"), R.id.ans_3_multi, "field 'ans_3_multi'", TextView.class);
        activity.ans_4_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_4_multi, "field 'ans_4_multi'"), R.id.ans_4_multi, "field 'ans_4_multi'", TextView.class);
        activity.ans_5_multi = Utils.castView(Utils.findRequiredView(view, R.id.ans_5_multi, "field 'ans_5_multi'"), R.id.ans_5_multi, "field 'ans_5_multi'", TextView.class);
        // Last lookup; once it succeeds, every field named in this constructor has been assigned.
        activity.attempted_status_que = Utils.castView(Utils.findRequiredView(view, R.id.attempted_status_que, "field 'attempted_status_que'"), R.id.attempted_status_que, "field 'attempted_status_que'", TextView.class);
    }

    /**
     * Empty body: there are no stored references to clear. The activity's fields and the seven
     * click listeners stay in place after this call.
     */
    @Override
    public void unbind() {
    }
}
