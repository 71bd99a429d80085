/*
 * Looks up the required views of the test analysis screen under a source view and assigns them to
 * the matching fields of the activity, then attaches click listeners to the solutions button and
 * the back button. Each lookup goes through Butterknife's Utils, which throws an
 * IllegalStateException when an id is absent or its view has another type. The constructor must
 * therefore run after the layout holding these ids exists, and it fills the activity's fields in
 * that single pass.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import lecho.lib.hellocharts.view.PieChartView;
import butterknife.internal.Utils;


public class TestAnalaysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity's fields are written directly, so they must be visible from this class. The
   * source parameter is the root that is searched for each id.
   */
  public TestAnalaysisActivity_ViewBinding(final TestAnalaysisActivity target, View source) {
    // The pie chart field is read from the id topic, not an id named after the field. The string
    // argument names the field in the exception message when the lookup or the cast fails.
    target.pieChartView = Utils.castView(Utils.findRequiredView(source, R.id.topic, "field 'pieChartView'"), R.id.topic, "field 'pieChartView'", PieChartView.class);
    target.pieChartViewScore = Utils.castView(Utils.findRequiredView(source, R.id.score, "field 'pieChartViewScore'"), R.id.score, "field 'pieChartViewScore'", PieChartView.class);
    target.total_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_accuracy, "field 'total_accuracy'"), R.id.total_accuracy, "field 'total_accuracy'", TextView.class);
    target.total_attempted = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted, "field 'total_attempted'"), R.id.total_attempted, "field 'total_attempted'", TextView.class);
    target.total_attempted_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'"), R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'", TextView.class);
    // The field total_correct is bound to the id total_correct_que, so renaming that id in the
    // layout breaks this line.
    target.total_correct = Utils.castView(Utils.findRequiredView(source, R.id.total_correct_que, "field 'total_correct'"), R.id.total_correct_que, "field 'total_correct'", TextView.class);
    target.total_incorrect = Utils.castView(Utils.findRequiredView(source, R.id.total_incorrect, "field 'total_incorrect'"), R.id.total_incorrect, "field 'total_incorrect'", TextView.class);
    target.total_marks = Utils.castView(Utils.findRequiredView(source, R.id.total_marks, "field 'total_marks'"), R.id.total_marks, "field 'total_marks'", TextView.class);
    target.total_que_time = Utils.castView(Utils.findRequiredView(source, R.id.total_que_time, "field 'total_que_time'"), R.id.total_que_time, "field 'total_que_time'", TextView.class);
    target.total_question = Utils.castView(Utils.findRequiredView(source, R.id.total_question, "field 'total_question'"), R.id.total_question, "field 'total_question'", TextView.class);
    target.total_test_time = Utils.castView(Utils.findRequiredView(source, R.id.total_test_time, "field 'total_test_time'"), R.id.total_test_time, "field 'total_test_time'", TextView.class);
    target.total_score = Utils.castView(Utils.findRequiredView(source, R.id.total_score, "field 'total_score'"), R.id.total_score, "field 'total_score'", TextView.class);
    target.recycle_topic_analysis = Utils.castView(Utils.findRequiredView(source, R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'"), R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'", RecyclerView.class);
    // The found view is kept so that the listener below is set on this same instance. The message
    // names both the field and the click handler, because a missing id breaks both.
    View view = Utils.findRequiredView(source, R.id.answer_solution, "field 'answer_solution' and method 'showTestSoliutions'");
    // The cast only checks the view type; the result is not stored on the activity.
    Button button = Utils.castView(view, R.id.answer_solution, "field 'answer_solution'", Button.class);
    // The listener is built around the activity, so clicks reach it without this binding class
    // holding a reference.
    view.setOnClickListener(new TestAnalaysisActivity_ViewBinding$ShowSolutionsClickListener(target));
    target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
    // As with the button, the cast checks that a LinearLayout exists under this id, but nothing is
    // assigned to the activity.
    LinearLayout layout = Utils.castView(Utils.findRequiredView(source, R.id.score_analysis_layout, "field 'score_analysis_layout'"), R.id.score_analysis_layout, "field 'score_analysis_layout'", LinearLayout.class);
    // The back button has no field; the view is found and given its listener in one chained call.
    Utils.findRequiredView(source, R.id.ic_back_btn, "method 'backActivity'").setOnClickListener(new TestAnalaysisActivity_ViewBinding$BackClickListener(target));
  }

  /**
   * Nothing is cleared here, so the activity's view fields keep their references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
