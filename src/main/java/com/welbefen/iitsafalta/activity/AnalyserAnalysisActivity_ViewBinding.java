/*
 * Connects AnalyserAnalysisActivity's layout in one constructor pass. Each required view is found
 * by id, type-checked and stored in the matching public field: the pie charts, the result text
 * views and both recycler views. The solutions and back controls get debounced listeners that call
 * showTestSoliutions and backActivity. ButterKnife.bind in the activity's onCreate triggers this,
 * so the fields are filled before onCreate reads them.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import lecho.lib.hellocharts.view.PieChartView;
import butterknife.internal.Utils;


public class AnalyserAnalysisActivity_ViewBinding implements Unbinder {
  public AnalyserAnalysisActivity_ViewBinding(AnalyserAnalysisActivity activity, View view) {
    // If any id below is missing from the inflated layout, findRequiredView throws and names the
    // field in its message. A view of the wrong class makes castView throw, so the layout and
    // these types must change together.
    activity.pieChartView = Utils.castView(Utils.findRequiredView(view, R.id.topic, "field 'pieChartView'"), R.id.topic,
        "field 'pieChartView'", PieChartView.class);
    activity.pieChartViewScore = Utils.castView(Utils.findRequiredView(view, R.id.score, "field 'pieChartViewScore'"), R.id.score,
        "field 'pieChartViewScore'", PieChartView.class);
    activity.total_accuracy = Utils.castView(Utils.findRequiredView(view, R.id.total_accuracy, "field 'total_accuracy'"),
        R.id.total_accuracy, "field 'total_accuracy'", TextView.class);
    activity.total_attempted = Utils.castView(Utils.findRequiredView(view, R.id.total_attempted, "field 'total_attempted'"),
        R.id.total_attempted, "field 'total_attempted'", TextView.class);
    activity.total_attempted_accuracy = Utils.castView(Utils.findRequiredView(view, R.id.total_attempted_accuracy,
        "field 'total_attempted_accuracy'"), R.id.total_attempted_accuracy,
        "field 'total_attempted_accuracy'", TextView.class);
    // The view id total_correct_que fills the field total_correct. The description strings name
    // the field, not the id.
    activity.total_correct = Utils.castView(Utils.findRequiredView(view, R.id.total_correct_que, "field 'total_correct'"),
        R.id.total_correct_que, "field 'total_correct'", TextView.class);
    activity.total_incorrect = Utils.castView(Utils.findRequiredView(view, R.id.total_incorrect, "field 'total_incorrect'"),
        R.id.total_incorrect, "field 'total_incorrect'", TextView.class);
    activity.total_marks = Utils.castView(Utils.findRequiredView(view, R.id.total_marks, "field 'total_marks'"), R.id.total_marks,
        "field 'total_marks'", TextView.class);
    activity.total_que_time = Utils.castView(Utils.findRequiredView(view, R.id.total_que_time, "field 'total_que_time'"),
        R.id.total_que_time, "field 'total_que_time'", TextView.class);
    activity.total_question = Utils.castView(Utils.findRequiredView(view, R.id.total_question, "field 'total_question'"),
        R.id.total_question, "field 'total_question'", TextView.class);
    activity.total_test_time = Utils.castView(Utils.findRequiredView(view, R.id.total_test_time, "field 'total_test_time'"),
        R.id.total_test_time, "field 'total_test_time'", TextView.class);
    activity.total_score = Utils.castView(Utils.findRequiredView(view, R.id.total_score, "field 'total_score'"), R.id.total_score,
        "field 'total_score'", TextView.class);
    activity.recycle_topic_analysis = Utils.castView(Utils.findRequiredView(view, R.id.recycle_topic_analysis,
        "field 'recycle_topic_analysis'"), R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'",
        RecyclerView.class);
    activity.recycle_chapter_analysis = Utils.castView(Utils.findRequiredView(view, R.id.recycle_chapter_analysis,
        "field 'recycle_chapter_analysis'"), R.id.recycle_chapter_analysis,
        "field 'recycle_chapter_analysis'", RecyclerView.class);
    // The cast to Button is only a type check; clicks go through ShowSolutionsClickListener.
    View answerSolutionView = Utils.findRequiredView(view, R.id.answer_solution, "field 'answer_solution' and method 'showTestSoliutions'");
    Button answerSolutionButton = Utils.castView(answerSolutionView, R.id.answer_solution, "field 'answer_solution'", Button.class);
    answerSolutionView.setOnClickListener(new ShowSolutionsClickListener(activity));
    // Binding succeeds only if test_name exists as a TextView, but the view is not stored on the
    // activity.
    TextView testNameView = Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name,
        "field 'test_name'", TextView.class);
    activity.bonus_marks = Utils.castView(Utils.findRequiredView(view, R.id.bonus_marks, "field 'bonus_marks'"), R.id.bonus_marks,
        "field 'bonus_marks'", TextView.class);
    activity.bonus_que = Utils.castView(Utils.findRequiredView(view, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que,
        "field 'bonus_que'", TextView.class);
    // Back has a method binding only, so no type check is done and any view with this id is
    // accepted.
    Utils.findRequiredView(view, R.id.ic_back_btn, "method 'backActivity'")
        .setOnClickListener(new BackActivityClickListener(activity));
  }

  /**
   * Nothing is released here, so the activity's fields keep their view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
