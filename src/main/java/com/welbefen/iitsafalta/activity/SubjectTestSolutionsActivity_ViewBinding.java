/*
 * Binds SubjectTestSolutionsActivity's view fields and click handlers to an inflated layout, in
 * the pattern of ButterKnife's generated bindings. The constructor looks up each id under the
 * source view, casts it to the declared widget type and assigns it directly into the activity's
 * fields, so those fields must be visible within this package and cannot be private. Five views
 * also get click listeners, each calling back into a method on the activity: the previous and next
 * buttons, the side-view open and close controls, and the top logo. unbind does nothing.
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

public class SubjectTestSolutionsActivity_ViewBinding implements Unbinder {
  /**
   * Must run after the activity's layout is inflated, because every lookup is required. A missing
   * id or a wrong widget class throws IllegalStateException naming the field. Fields assigned
   * before that point stay set, and all later ones stay unset.
   */
  public SubjectTestSolutionsActivity_ViewBinding(final SubjectTestSolutionsActivity target,
      View source) {
    // Every line follows one pattern. findRequiredView fetches the id under source, then castView
    // checks the widget class; the quoted description is used only in the exception text.
    target.sub_name = Utils.castView(Utils.findRequiredView(source, R.id.sub_name, "field 'sub_name'"), R.id.sub_name, "field 'sub_name'", TextView.class);
    target.ques_type = Utils.castView(Utils.findRequiredView(source, R.id.ques_type, "field 'ques_type'"), R.id.ques_type, "field 'ques_type'", TextView.class);
    target.que_plus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_plus_mark, "field 'que_plus_mark'"), R.id.que_plus_mark, "field 'que_plus_mark'", TextView.class);
    target.que_minus_mark = Utils.castView(Utils.findRequiredView(source, R.id.que_minus_mark, "field 'que_minus_mark'"), R.id.que_minus_mark, "field 'que_minus_mark'", TextView.class);
    target.current_que_num = Utils.castView(Utils.findRequiredView(source, R.id.current_que_num, "field 'current_que_num'"), R.id.current_que_num, "field 'current_que_num'", TextView.class);
    target.total_que_num = Utils.castView(Utils.findRequiredView(source, R.id.total_que_num, "field 'total_que_num'"), R.id.total_que_num, "field 'total_que_num'", TextView.class);
    // Option and question bodies use the app's MathJaxWebView, so the layout must declare that
    // class or a subclass at these ids, or the cast fails.
    target.option_1 = Utils.castView(Utils.findRequiredView(source, R.id.option_1, "field 'option_1'"), R.id.option_1, "field 'option_1'", MathJaxWebView.class);
    target.option_2 = Utils.castView(Utils.findRequiredView(source, R.id.option_2, "field 'option_2'"), R.id.option_2, "field 'option_2'", MathJaxWebView.class);
    target.option_3 = Utils.castView(Utils.findRequiredView(source, R.id.option_3, "field 'option_3'"), R.id.option_3, "field 'option_3'", MathJaxWebView.class);
    target.option_4 = Utils.castView(Utils.findRequiredView(source, R.id.option_4, "field 'option_4'"), R.id.option_4, "field 'option_4'", MathJaxWebView.class);
    target.option_5 = Utils.castView(Utils.findRequiredView(source, R.id.option_5, "field 'option_5'"), R.id.option_5, "field 'option_5'", MathJaxWebView.class);
    target.question_text = Utils.castView(Utils.findRequiredView(source, R.id.question_text, "field 'question_text'"), R.id.question_text, "field 'question_text'", MathJaxWebView.class);
    // The _multi bodies are bound in the order 4, 3, 2, 1, 5. The order has no effect, because
    // each lookup is independent of the others.
    target.option_4_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_4_multi, "field 'option_4_multi'"), R.id.option_4_multi, "field 'option_4_multi'", MathJaxWebView.class);
    target.option_3_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_3_multi, "field 'option_3_multi'"), R.id.option_3_multi, "field 'option_3_multi'", MathJaxWebView.class);
    target.option_2_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_2_multi, "field 'option_2_multi'"), R.id.option_2_multi, "field 'option_2_multi'", MathJaxWebView.class);
    target.option_1_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_1_multi, "field 'option_1_multi'"), R.id.option_1_multi, "field 'option_1_multi'", MathJaxWebView.class);
    target.option_5_multi = Utils.castView(Utils.findRequiredView(source, R.id.option_5_multi, "field 'option_5_multi'"), R.id.option_5_multi, "field 'option_5_multi'", MathJaxWebView.class);
    // Container for the radio-button group, bound as a LinearLayout. Declaring a different
    // ViewGroup type in the layout would fail the cast.
    target.layout_single_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_single_choice, "field 'layout_single_choice'"), R.id.layout_single_choice, "field 'layout_single_choice'", LinearLayout.class);
    // Five RadioButtons, each looked up by its own id. Nothing here links them to each other or to
    // the option views.
    target.radio_btn_1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_1, "field 'radio_btn_1'"), R.id.radio_btn_1, "field 'radio_btn_1'", RadioButton.class);
    target.radio_btn_2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_2, "field 'radio_btn_2'"), R.id.radio_btn_2, "field 'radio_btn_2'", RadioButton.class);
    target.radio_btn_3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_3, "field 'radio_btn_3'"), R.id.radio_btn_3, "field 'radio_btn_3'", RadioButton.class);
    target.radio_btn_4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_4, "field 'radio_btn_4'"), R.id.radio_btn_4, "field 'radio_btn_4'", RadioButton.class);
    target.radio_btn_5 = Utils.castView(Utils.findRequiredView(source, R.id.radio_btn_5, "field 'radio_btn_5'"), R.id.radio_btn_5, "field 'radio_btn_5'", RadioButton.class);
    // Five CheckBoxes, bound the same way as the radio buttons above.
    target.checkbox_1 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1'"), R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    target.checkbox_2 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2'"), R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    target.checkbox_3 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3'"), R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    target.checkbox_4 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4'"), R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    target.checkbox_5 = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox_5'"), R.id.checkbox_5, "field 'checkbox_5'", CheckBox.class);
    target.layout_multi_choice = Utils.castView(Utils.findRequiredView(source, R.id.layout_multi_choice, "field 'layout_multi_choice'"), R.id.layout_multi_choice, "field 'layout_multi_choice'", LinearLayout.class);
    // From here on, a view that needs a listener is fetched once into this shared local. The same
    // object is then cast into the field and given the listener.
    View view;
    // The description names both the field and the handler. A layout without this id therefore
    // fails with a message naming field previous_que and method showPreviousQue.
    view = Utils.findRequiredView(source, R.id.previous_que, "field 'previous_que' and method 'showPreviousQue'");
    target.previous_que = Utils.castView(view, R.id.previous_que, "field 'previous_que'", Button.class);
    // The listener keeps the activity and passes the clicked view to showPreviousQue. Its
    // debouncing base class ignores a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new ShowPreviousQueListener(target));
    view = Utils.findRequiredView(source, R.id.next_que, "field 'next_que' and method 'showNextQeustion'");
    target.next_que = Utils.castView(view, R.id.next_que, "field 'next_que'", Button.class);
    view.setOnClickListener(new ShowNextQueListener(target));
    // Bound as the Material FloatingActionButton, so a plain Button at this id would fail the
    // cast. The description string names showSideView as the handler.
    view = Utils.findRequiredView(source, R.id.question_side_view, "field 'question_side_view' and method 'showSideView'");
    target.question_side_view = Utils.castView(view, R.id.question_side_view, "field 'question_side_view'", FloatingActionButton.class);
    view.setOnClickListener(new SubjectTestSolutionsActivity_ViewBinding$ShowSideViewListener(target));
    // The side panel's root is bound as a RelativeLayout.
    target.side_view_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.side_view_question_layout, "field 'side_view_question_layout'"), R.id.side_view_question_layout, "field 'side_view_question_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_side_view, "field 'close_side_view' and method 'closeSideView'");
    // Only the type is checked and the result is not stored. The activity has no field for this
    // view, which is reached only through its closeSideView listener.
    Utils.castView(view, R.id.close_side_view, "field 'close_side_view'", ImageView.class);
    view.setOnClickListener(new SubjectTestSolutionsActivity_ViewBinding$CloseSideViewListener(target));
    // Numeric answer input, bound as an EditText.
    target.answer_numeric = Utils.castView(Utils.findRequiredView(source, R.id.answer_numeric, "field 'answer_numeric'"), R.id.answer_numeric, "field 'answer_numeric'", EditText.class);
    target.question_paragraph = Utils.castView(Utils.findRequiredView(source, R.id.question_paragraph, "field 'question_paragraph'"), R.id.question_paragraph, "field 'question_paragraph'", MathJaxWebView.class);
    // Bound as androidx RecyclerView; the support-library RecyclerView is a different class and
    // would fail the cast.
    target.recycle_question_layout = Utils.castView(Utils.findRequiredView(source, R.id.recycle_question_layout, "field 'recycle_question_layout'"), R.id.recycle_question_layout, "field 'recycle_question_layout'", RecyclerView.class);
    // Both timers are plain TextViews here; this binding attaches nothing to them.
    target.timer_all = Utils.castView(Utils.findRequiredView(source, R.id.timer_all, "field 'timer_all'"), R.id.timer_all, "field 'timer_all'", TextView.class);
    target.timer_ques = Utils.castView(Utils.findRequiredView(source, R.id.timer_ques, "field 'timer_ques'"), R.id.timer_ques, "field 'timer_ques'", TextView.class);
    // The solution body is another MathJaxWebView, bound like the question and option bodies.
    target.solution = Utils.castView(Utils.findRequiredView(source, R.id.solution, "field 'solution'"), R.id.solution, "field 'solution'", MathJaxWebView.class);
    // img_r_1 to img_r_5 and img_c_1 to img_c_5 are ten separate ImageViews, each looked up by its
    // own id.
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
    // test_instruction and submit_test are bound as Buttons but get no listener here, unlike
    // previous_que and next_que.
    target.test_instruction = Utils.castView(Utils.findRequiredView(source, R.id.test_instruction, "field 'test_instruction'"), R.id.test_instruction, "field 'test_instruction'", Button.class);
    target.submit_test = Utils.castView(Utils.findRequiredView(source, R.id.submit_test, "field 'submit_test'"), R.id.submit_test, "field 'submit_test'", Button.class);
    // Three TextViews in the side panel, bound the same way as sub_name.
    target.side_chapter_name = Utils.castView(Utils.findRequiredView(source, R.id.side_chapter_name, "field 'side_chapter_name'"), R.id.side_chapter_name, "field 'side_chapter_name'", TextView.class);
    target.side_sub_subject_name = Utils.castView(Utils.findRequiredView(source, R.id.side_sub_subject_name, "field 'side_sub_subject_name'"), R.id.side_sub_subject_name, "field 'side_sub_subject_name'", TextView.class);
    target.side_test_name = Utils.castView(Utils.findRequiredView(source, R.id.side_test_name, "field 'side_test_name'"), R.id.side_test_name, "field 'side_test_name'", TextView.class);
    // Two LinearLayout containers bound by id; this binding does not change their visibility.
    target.test_solution_instruct = Utils.castView(Utils.findRequiredView(source, R.id.test_solution_instruct, "field 'test_solution_instruct'"), R.id.test_solution_instruct, "field 'test_solution_instruct'", LinearLayout.class);
    target.test_instruct = Utils.castView(Utils.findRequiredView(source, R.id.test_instruct, "field 'test_instruct'"), R.id.test_instruct, "field 'test_instruct'", LinearLayout.class);
    // top_logo is fetched only so a listener can be attached. There is no cast, so any View type
    // works, and the description names just the method backClick.
    view = Utils.findRequiredView(source, R.id.top_logo, "method 'backClick'");
    view.setOnClickListener(new SubjectTestSolutionsActivity_ViewBinding$BackClickListener(target));
  }

  /**
   * Empty. The binding never stores target, so there is nothing to release; views stay assigned in
   * the activity and listeners stay attached after this call.
   */
  @Override
  public void unbind() {
  }
}
