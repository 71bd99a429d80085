/*
 * Looks up each widget of the chapter-test screen inside a given root view, stores most of them in
 * ChapterTestActivity's fields and attaches click listeners to the controls that need them. Each
 * listener is one of the small DebouncingOnClickListener classes in this package, and each calls a
 * single activity method. Every lookup goes through ButterKnife's Utils, which throws when an id
 * is missing or the found view has the wrong class, so the layout ids and types must stay in step
 * with this code. All work happens in the constructor, in one pass. When it returns, every field
 * it assigns is non-null and every listener it attaches is live.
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
 * Holds no state of its own: the activity passed to the constructor keeps the view references, and
 * each listener keeps its own reference to that same activity.
 */
public class ChapterTestActivity_ViewBinding implements Unbinder {
    /**
     * The view must be a root that contains every id used below; lookups run in source order and
     * stop at the first failure. For example, if the layout lacks option_3, then ques_type,
     * current_que_num, option_1 and option_2 are already set when the exception leaves, the later
     * fields keep their old values, and no click listener has been attached yet.
     */
    public ChapterTestActivity_ViewBinding(ChapterTestActivity activity, View view) {
        // Each plain field uses the same two steps: find the view by id under the root, then check
        // its class and cast it. The quoted text only labels the field in the exception message
        // when either step fails.
        activity.ques_type = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
        activity.current_que_num = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
        // The five option bodies and question_text must be MathJaxWebView; putting a plain
        // TextView under one of these ids in the layout makes the class check throw.
        activity.option_1 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
        activity.option_2 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
        activity.option_3 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
        activity.option_4 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
        activity.option_5 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
        activity.question_text = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
        // The multi-choice option bodies are fetched in the order 4, 3, 2, 1, then 5. The order
        // only matters for which fields are already assigned when a later id turns out to be
        // missing.
        activity.option_4_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
        activity.option_3_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
        activity.option_2_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
        activity.option_1_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
        activity.option_5_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
        // A LinearLayout container comes first, then five radio buttons. There are five of them,
        // the same count as the numbered option views above.
        activity.layout_single_choice = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
        activity.radio_btn_1 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
        activity.radio_btn_2 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
        activity.radio_btn_3 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
        activity.radio_btn_4 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
        activity.radio_btn_5 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
        // Five checkboxes follow, numbered 1 to 5 like the radio buttons, and then their own
        // LinearLayout container.
        activity.checkbox_1 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
        activity.checkbox_2 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
        activity.checkbox_3 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
        activity.checkbox_4 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
        activity.checkbox_5 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
        activity.layout_multi_choice = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
        // For controls that also carry a click method, the view is found once and reused, so the
        // type check and the listener apply to the same object. The label names both the field and
        // the method in the missing-id message.
        View findRequiredView = Utils.findRequiredView(view, R.id.mark_next_que, "field 'mark_next_que' and method 'markAndNext'");
        // The cast result lands only in a local and not in an activity field, but the check still
        // runs, so mark_next_que must stay a Button in the layout or binding fails here.
        Button button = Utils.findRequiredViewAsType(findRequiredView, R.id.mark_next_que, "field 'mark_next_que'", Button.class);
        // ButterKnife's debounce flag is shared by all of its listeners. After a tap on this
        // button reaches markAndNext, a second tap on any bound control in the same main-thread
        // pass is dropped, not just a second tap on this one.
        findRequiredView.setOnClickListener(new ChapterTestActivity_ViewBinding$MarkAndNextListener(activity));
        // save_next_que follows the same find, check and attach steps and ends in saveAndNext; it
        // must also be a Button.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.save_next_que, "field 'save_next_que' and method 'saveAndNext'");
        Button button2 = Utils.findRequiredViewAsType(findRequiredView2, R.id.save_next_que, "field 'save_next_que'", Button.class);
        findRequiredView2.setOnClickListener(new ChapterTestActivity_ViewBinding$SaveAndNextListener(activity));
        // reset_que is a Button wired to resetAnswer in the same way; its reference is likewise
        // kept only in a local.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.reset_que, "field 'reset_que' and method 'resetAnswer'");
        Button button3 = Utils.findRequiredViewAsType(findRequiredView3, R.id.reset_que, "field 'reset_que'", Button.class);
        findRequiredView3.setOnClickListener(new ChapterTestActivity_ViewBinding$ResetAnswerListener(activity));
        // test_que_menu must be an ImageView, and its click goes to showSideView. The matching
        // close action is bound further down, to the question_side_view container itself.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.test_que_menu, "field 'test_que_menu' and method 'showSideView'");
        ImageView imageView = Utils.findRequiredViewAsType(findRequiredView4, R.id.test_que_menu, "field 'test_que_menu'", ImageView.class);
        findRequiredView4.setOnClickListener(new ChapterTestActivity_ViewBinding$ShowSideViewListener(activity));
        // answer_numeric is the only EditText looked up here.
        activity.answer_numeric = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
        // question_paragraph is a MathJaxWebView like the question and option bodies, and
        // recycle_question_layout must be a RecyclerView.
        activity.question_paragraph = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
        activity.recycle_question_layout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
        // test_time must be a TextView; nothing else about it is set here.
        activity.test_time = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.test_time, "field 'test_time'"), R.id.test_time, "field 'test_time'", TextView.class);
        // option_a_txt to option_e_txt are TextViews, five of them, and each must be present even
        // when a question uses fewer options, because every lookup is required.
        activity.option_a_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_a_txt, "field 'option_a_txt'"), R.id.option_a_txt, "field 'option_a_txt'", TextView.class);
        activity.option_b_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_b_txt, "field 'option_b_txt'"), R.id.option_b_txt, "field 'option_b_txt'", TextView.class);
        activity.option_c_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_c_txt, "field 'option_c_txt'"), R.id.option_c_txt, "field 'option_c_txt'", TextView.class);
        activity.option_d_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_d_txt, "field 'option_d_txt'"), R.id.option_d_txt, "field 'option_d_txt'", TextView.class);
        activity.option_e_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_e_txt, "field 'option_e_txt'"), R.id.option_e_txt, "field 'option_e_txt'", TextView.class);
        // option_a_multi to option_e_multi are another group of five TextViews, alongside the five
        // multi-choice bodies and the five checkboxes.
        activity.option_a_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_a_multi, "field 'option_a_multi'"), R.id.option_a_multi, "field 'option_a_multi'", TextView.class);
        activity.option_b_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_b_multi, "field 'option_b_multi'"), R.id.option_b_multi, "field 'option_b_multi'", TextView.class);
        activity.option_c_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_c_multi, "field 'option_c_multi'"), R.id.option_c_multi, "field 'option_c_multi'", TextView.class);
        activity.option_d_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_d_multi, "field 'option_d_multi'"), R.id.option_d_multi, "field 'option_d_multi'", TextView.class);
        activity.option_e_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.option_e_multi, "field 'option_e_multi'"), R.id.option_e_multi, "field 'option_e_multi'", TextView.class);
        // next_que and previous_que are ImageViews, not Buttons. Each gets its own listener
        // instance that wraps the same activity and ends in nextQue and previousQue respectively.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.next_que, "field 'next_que' and method 'nextQue'");
        ImageView imageView2 = Utils.findRequiredViewAsType(findRequiredView5, R.id.next_que, "field 'next_que'", ImageView.class);
        findRequiredView5.setOnClickListener(new ChapterTestActivity_ViewBinding$NextQueListener(activity));
        View findRequiredView6 = Utils.findRequiredView(view, R.id.previous_que, "field 'previous_que' and method 'previousQue'");
        ImageView imageView3 = Utils.findRequiredViewAsType(findRequiredView6, R.id.previous_que, "field 'previous_que'", ImageView.class);
        findRequiredView6.setOnClickListener(new ChapterTestActivity_ViewBinding$PreviousQueListener(activity));
        // test_name is a TextView field, assigned before the side panel views.
        activity.test_name = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        // question_side_view is both stored and made clickable. A tap on the container itself, or
        // on a child that does not handle the touch, calls closeSideView.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.question_side_view, "field 'question_side_view' and method 'closeSideView'");
        activity.question_side_view = Utils.findRequiredViewAsType(findRequiredView7, R.id.question_side_view, "field 'question_side_view'", RelativeLayout.class);
        findRequiredView7.setOnClickListener(new ChapterTestActivity_ViewBinding$CloseSideViewListener(activity));
        // recycle_test_subject and subject_name_side_view are only type-checked and held in
        // locals, so this binding gives the activity no field for either of them.
        RecyclerView recyclerView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.recycle_test_subject, "field 'recycle_test_subject'"), R.id.recycle_test_subject, "field 'recycle_test_subject'", RecyclerView.class);
        TextView textView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.subject_name_side_view, "field 'subject_name_side_view'"), R.id.subject_name_side_view, "field 'subject_name_side_view'", TextView.class);
        // layout_radio_1 to layout_radio_5 are LinearLayouts, one per single-choice position.
        // Adding a sixth option would need a new id, field and lookup here and in each group of
        // five.
        activity.layout_radio_1 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_radio_1, "field 'layout_radio_1'"), R.id.layout_radio_1, "field 'layout_radio_1'", LinearLayout.class);
        activity.layout_radio_2 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_radio_2, "field 'layout_radio_2'"), R.id.layout_radio_2, "field 'layout_radio_2'", LinearLayout.class);
        activity.layout_radio_3 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_radio_3, "field 'layout_radio_3'"), R.id.layout_radio_3, "field 'layout_radio_3'", LinearLayout.class);
        activity.layout_radio_4 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_radio_4, "field 'layout_radio_4'"), R.id.layout_radio_4, "field 'layout_radio_4'", LinearLayout.class);
        activity.layout_radio_5 = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_radio_5, "field 'layout_radio_5'"), R.id.layout_radio_5, "field 'layout_radio_5'", LinearLayout.class);
        // layout_1_multi to layout_5_multi are the five multi-choice row containers, also
        // LinearLayouts.
        activity.layout_1_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_1_multi, "field 'layout_1_multi'"), R.id.layout_1_multi, "field 'layout_1_multi'", LinearLayout.class);
        activity.layout_2_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_2_multi, "field 'layout_2_multi'"), R.id.layout_2_multi, "field 'layout_2_multi'", LinearLayout.class);
        activity.layout_3_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_3_multi, "field 'layout_3_multi'"), R.id.layout_3_multi, "field 'layout_3_multi'", LinearLayout.class);
        activity.layout_4_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_4_multi, "field 'layout_4_multi'"), R.id.layout_4_multi, "field 'layout_4_multi'", LinearLayout.class);
        activity.layout_5_multi = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.layout_5_multi, "field 'layout_5_multi'"), R.id.layout_5_multi, "field 'layout_5_multi'", LinearLayout.class);
        // question_paper must be a Button; its click goes to onCLickQuestionPaper, spelled as it
        // is in the activity.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.question_paper, "field 'question_paper' and method 'onCLickQuestionPaper'");
        Button button4 = Utils.findRequiredViewAsType(findRequiredView8, R.id.question_paper, "field 'question_paper'", Button.class);
        findRequiredView8.setOnClickListener(new ChapterTestActivity_ViewBinding$QuestionPaperListener(activity));
        // close_question_view must be an ImageView and calls closeQuesView. The RelativeLayout
        // test_question_view_dialog is stored in a field right after it.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.close_question_view, "field 'close_question_view' and method 'closeQuesView'");
        ImageView imageView4 = Utils.findRequiredViewAsType(findRequiredView9, R.id.close_question_view, "field 'close_question_view'", ImageView.class);
        findRequiredView9.setOnClickListener(new ChapterTestActivity_ViewBinding$CloseQuesViewListener(activity));
        activity.test_question_view_dialog = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.test_question_view_dialog, "field 'test_question_view_dialog'"), R.id.test_question_view_dialog, "field 'test_question_view_dialog'", RelativeLayout.class);
        // report_error is one of two clickable views, the other being question_side_view, that are
        // also kept as activity fields. The activity therefore holds the same ImageView that
        // carries the reportErrorClick listener.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.report_error, "field 'report_error' and method 'reportErrorClick'");
        activity.report_error = Utils.findRequiredViewAsType(findRequiredView10, R.id.report_error, "field 'report_error'", ImageView.class);
        findRequiredView10.setOnClickListener(new ChapterTestActivity_ViewBinding$ReportErrorListener(activity));
        // que_plus_mark and que_minus_mark are TextView fields, and subject_list_layout follows as
        // a LinearLayout field.
        activity.que_plus_mark = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
        activity.que_minus_mark = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
        activity.subject_list_layout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.subject_list_layout, "field 'subject_list_layout'"), R.id.subject_list_layout, "field 'subject_list_layout'", LinearLayout.class);
        // test_instruction and submit_test are found without any type check or field, so any View
        // class works under these ids; their labels name only the method.
        Utils.findRequiredView(view, R.id.test_instruction, "method 'showTestInsctrucion'").setOnClickListener(new ChapterTestActivity_ViewBinding$ShowInstructionListener(activity));
        // submit_test is attached last. If any earlier id is missing or has the wrong type, the
        // submit control never receives its listener.
        Utils.findRequiredView(view, R.id.submit_test, "method 'submitTest'").setOnClickListener(new ChapterTestActivity_ViewBinding$SubmitTestListener(activity));
    }

    @Override
    public void unbind() {
    }
}
