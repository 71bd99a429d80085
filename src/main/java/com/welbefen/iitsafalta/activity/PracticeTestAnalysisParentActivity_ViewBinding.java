/*
 * Binds the analysis activity's views by id into its public fields and attaches click listeners to
 * the solutions and back buttons. Utils.findRequiredView throws IllegalStateException when an id
 * is absent from the layout, and Utils.castView throws the same when the view has the wrong type.
 * Any mismatch between this class and the layout therefore fails while the screen is being
 * created. All binding happens in the constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * unbind is empty, so the fields and listeners set here are never cleared.
 */
public class PracticeTestAnalysisParentActivity_ViewBinding implements Unbinder {
    public PracticeTestAnalysisParentActivity_ViewBinding(PracticeTestAnalysisParentActivity target, View source) {
        // The description strings only feed the error message that is thrown when the view is
        // missing or has the wrong type.
        target.pieChartView = Utils.castView(Utils.findRequiredView(source, R.id.topic, "field 'pieChartView'"), R.id.topic, "field 'pieChartView'", PieChartView.class);
        target.pieChartViewScore = Utils.castView(Utils.findRequiredView(source, R.id.score, "field 'pieChartViewScore'"), R.id.score, "field 'pieChartViewScore'", PieChartView.class);
        target.total_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_accuracy, "field 'total_accuracy'"), R.id.total_accuracy, "field 'total_accuracy'", TextView.class);
        target.total_attempted = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted, "field 'total_attempted'"), R.id.total_attempted, "field 'total_attempted'", TextView.class);
        target.total_attempted_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'"), R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'", TextView.class);
        target.total_correct = Utils.castView(Utils.findRequiredView(source, R.id.total_correct_que, "field 'total_correct'"), R.id.total_correct_que, "field 'total_correct'", TextView.class);
        target.total_incorrect = Utils.castView(Utils.findRequiredView(source, R.id.total_incorrect, "field 'total_incorrect'"), R.id.total_incorrect, "field 'total_incorrect'", TextView.class);
        target.total_marks = Utils.castView(Utils.findRequiredView(source, R.id.total_marks, "field 'total_marks'"), R.id.total_marks, "field 'total_marks'", TextView.class);
        target.total_que_time = Utils.castView(Utils.findRequiredView(source, R.id.total_que_time, "field 'total_que_time'"), R.id.total_que_time, "field 'total_que_time'", TextView.class);
        target.total_question = Utils.castView(Utils.findRequiredView(source, R.id.total_question, "field 'total_question'"), R.id.total_question, "field 'total_question'", TextView.class);
        target.total_test_time = Utils.castView(Utils.findRequiredView(source, R.id.total_test_time, "field 'total_test_time'"), R.id.total_test_time, "field 'total_test_time'", TextView.class);
        target.total_score = Utils.castView(Utils.findRequiredView(source, R.id.total_score, "field 'total_score'"), R.id.total_score, "field 'total_score'", TextView.class);
        target.recycle_topic_analysis = Utils.castView(Utils.findRequiredView(source, R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'"), R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'", RecyclerView.class);
        target.recycle_chapter_analysis = Utils.castView(Utils.findRequiredView(source, R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'"), R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'", RecyclerView.class);
        // The description names showTestSoliutions as the method this button's listener stands
        // for.
        View view = Utils.findRequiredView(source, R.id.answer_solution, "field 'answer_solution' and method 'showTestSoliutions'");
        // The cast only checks that the view is a Button; its result is discarded and no field is
        // set.
        Utils.castView(view, R.id.answer_solution, "field 'answer_solution'", Button.class);
        view.setOnClickListener(new PracticeTestAnalysisParentActivity_ViewBinding$ShowSolutionsClickListener(target));
        // test_name is only checked for presence and type; the analysis activity has no field to
        // receive it.
        Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        target.bonus_marks = Utils.castView(Utils.findRequiredView(source, R.id.bonus_marks, "field 'bonus_marks'"), R.id.bonus_marks, "field 'bonus_marks'", TextView.class);
        target.bonus_que = Utils.castView(Utils.findRequiredView(source, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
        // The back view is only required to exist; no type check is made before the listener is
        // attached.
        View view2 = Utils.findRequiredView(source, R.id.ic_back_btn, "method 'backActivity'");
        view2.setOnClickListener(new PracticeTestAnalysisParentActivity_ViewBinding$BackClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
