/*
 * Wires the views of an inflated layout into JEEShikharAnalysisActivity's fields and routes two
 * clicks back into that activity. The constructor looks up each view by id under the given source,
 * checks its type and stores it on the target, so the target's fields are usable only after the
 * constructor returns. Two nested listener classes each keep the target and forward a click to one
 * of its methods. A missing id or a view of the wrong type makes the constructor throw, and the
 * field named in the message shows which lookup failed.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import lecho.lib.hellocharts.view.PieChartView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class JEEShikharAnalysisActivity_ViewBinding implements Unbinder {

  /**
   * Each lookup uses findRequiredView, which throws instead of returning null when the id is
   * absent under source. castView then throws if the view is not of the expected class, and the
   * quoted text only fills the error message. Steps run top to bottom, so a failure partway leaves
   * the earlier fields set and the later ones untouched.
   */
  public JEEShikharAnalysisActivity_ViewBinding(final JEEShikharAnalysisActivity target,
                                                View source) {
    // The view with id topic goes into pieChartView, while id score goes into pieChartViewScore
    // just below.
    target.pieChartView = Utils.castView(Utils.findRequiredView(source, R.id.topic, "field 'pieChartView'"),
        R.id.topic,
        "field 'pieChartView'", PieChartView.class);
    target.pieChartViewScore = Utils
        .castView(Utils.findRequiredView(source, R.id.score, "field 'pieChartViewScore'"),
        R.id.score,
        "field 'pieChartViewScore'", PieChartView.class);
    target.total_accuracy = Utils
        .castView(Utils.findRequiredView(source, R.id.total_accuracy, "field 'total_accuracy'"),
        R.id.total_accuracy, "field 'total_accuracy'", TextView.class);
    target.total_attempted = Utils
        .castView(Utils.findRequiredView(source, R.id.total_attempted, "field 'total_attempted'"),
            R.id.total_attempted, "field 'total_attempted'", TextView.class);
    target.total_attempted_accuracy = Utils
        .castView(Utils.findRequiredView(source, R.id.total_attempted_accuracy, "field " +
                "'total_attempted_accuracy'"),
        R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'", TextView.class);
    target.total_correct = Utils
        .castView(Utils.findRequiredView(source, R.id.total_correct_que, "field 'total_correct'"),
        R.id.total_correct_que, "field 'total_correct'", TextView.class);
    target.total_incorrect = Utils
        .castView(Utils.findRequiredView(source, R.id.total_incorrect, "field 'total_incorrect'"),
        R.id.total_incorrect, "field 'total_incorrect'", TextView.class);
    target.total_marks = Utils
        .castView(Utils.findRequiredView(source, R.id.total_marks, "field 'total_marks'"),
        R.id.total_marks, "field 'total_marks'", TextView.class);
    target.total_que_time = Utils
        .castView(Utils.findRequiredView(source, R.id.total_que_time, "field 'total_que_time'"),
        R.id.total_que_time, "field 'total_que_time'", TextView.class);
    target.total_question = Utils
        .castView(Utils.findRequiredView(source, R.id.total_question, "field 'total_question'"),
        R.id.total_question, "field 'total_question'", TextView.class);
    target.total_test_time = Utils
        .castView(Utils.findRequiredView(source, R.id.total_test_time, "field 'total_test_time'"),
        R.id.total_test_time, "field 'total_test_time'", TextView.class);
    target.total_score = Utils
        .castView(Utils.findRequiredView(source, R.id.total_score, "field 'total_score'"),
        R.id.total_score, "field 'total_score'", TextView.class);
    target.recycle_topic_analysis = Utils.castView(Utils
        .findRequiredView(source, R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'"),
        R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'", RecyclerView.class);
    target.recycle_chapter_analysis = Utils
        .castView(Utils.findRequiredView(source, R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'"),
                R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'",
                RecyclerView.class);
    // view is reused for the two clickable views, because their listeners are attached to the
    // plain View after lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.answer_solution,
        "field 'answer_solution' and method 'showTestSoliutions'");
    // The cast result is not stored, but the call still stops binding if answer_solution is not a
    // Button.
    Utils
        .castView(view, R.id.answer_solution, "field 'answer_solution'",
        Button.class);
    // Clicks on the solution button reach the target through ShowSolutionsClick, which debounces
    // rapid repeats.
    view.setOnClickListener(
        new ShowSolutionsClick(target));
    Utils
            .castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"),
            R.id.test_name, "field 'test_name'", TextView.class);
    target.bonus_marks = Utils
        .castView(Utils.findRequiredView(source, R.id.bonus_marks, "field 'bonus_marks'"),
        R.id.bonus_marks, "field 'bonus_marks'", TextView.class);
    target.bonus_que = Utils
        .castView(Utils.findRequiredView(source, R.id.bonus_que, "field 'bonus_que'"),
        R.id.bonus_que, "field 'bonus_que'", TextView.class);
    // The back icon only needs a click handler, so it is looked up but never cast or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.ic_back_btn, "method 'backActivity'");
    view.setOnClickListener(
        new BackButtonClick(target));
  }

  /**
   * Forwards a click, with the clicked view, to target.showTestSoliutions.
   * DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on the
   * main thread.
   */
  public static final class ShowSolutionsClick extends DebouncingOnClickListener {
    private final JEEShikharAnalysisActivity target;

    public ShowSolutionsClick(JEEShikharAnalysisActivity target) {
      super();
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.showTestSoliutions(view);
    }
  }

  /**
   * Same pattern as ShowSolutionsClick, but it calls target.backActivity.
   */
  public static final class BackButtonClick extends DebouncingOnClickListener {
    private final JEEShikharAnalysisActivity target;

    public BackButtonClick(JEEShikharAnalysisActivity target) {
      super();
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.backActivity(view);
    }
  }

  /**
   * Unbinding does nothing: the target keeps its view references and the views keep their
   * listeners.
   */
  @Override
  public void unbind() {
  }
}
