/*
 * Connects MedishikharAnalysisParentActivity to its inflated layout. The constructor looks up each
 * view by id, checks its type and stores it in the matching public field of the activity. It also
 * attaches click listeners to the solutions button and the back arrow. Every lookup goes through
 * findRequiredView, so a layout that lacks any of these ids fails at bind time with an exception
 * that names the field or method.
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

public class MedishikharAnalysisParentActivity_ViewBinding implements Unbinder {
    public MedishikharAnalysisParentActivity_ViewBinding(MedishikharAnalysisParentActivity medishikharAnalysisParentActivity, View view) {
        // The description string goes into the exception message when the id is missing or the
        // view has another type. That message is how a broken layout is traced back to a field.
        medishikharAnalysisParentActivity.pieChartView = Utils.castView(Utils.findRequiredView(view, R.id.topic, "field 'pieChartView'"), R.id.topic, "field 'pieChartView'", PieChartView.class);
        medishikharAnalysisParentActivity.pieChartViewScore = Utils.castView(Utils.findRequiredView(view, R.id.score, "field 'pieChartViewScore'"), R.id.score, "field 'pieChartViewScore'", PieChartView.class);
        medishikharAnalysisParentActivity.total_accuracy = Utils.castView(Utils.findRequiredView(view, R.id.total_accuracy, "field 'total_accuracy'"), R.id.total_accuracy, "field 'total_accuracy'", TextView.class);
        medishikharAnalysisParentActivity.total_attempted = Utils.castView(Utils.findRequiredView(view, R.id.total_attempted, "field 'total_attempted'"), R.id.total_attempted, "field 'total_attempted'", TextView.class);
        medishikharAnalysisParentActivity.total_attempted_accuracy = Utils.castView(Utils.findRequiredView(view, R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'"), R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'", TextView.class);
        medishikharAnalysisParentActivity.total_correct = Utils.castView(Utils.findRequiredView(view, R.id.total_correct_que, "field 'total_correct'"), R.id.total_correct_que, "field 'total_correct'", TextView.class);
        medishikharAnalysisParentActivity.total_incorrect = Utils.castView(Utils.findRequiredView(view, R.id.total_incorrect, "field 'total_incorrect'"), R.id.total_incorrect, "field 'total_incorrect'", TextView.class);
        medishikharAnalysisParentActivity.total_marks = Utils.castView(Utils.findRequiredView(view, R.id.total_marks, "field 'total_marks'"), R.id.total_marks, "field 'total_marks'", TextView.class);
        medishikharAnalysisParentActivity.total_que_time = Utils.castView(Utils.findRequiredView(view, R.id.total_que_time, "field 'total_que_time'"), R.id.total_que_time, "field 'total_que_time'", TextView.class);
        medishikharAnalysisParentActivity.total_question = Utils.castView(Utils.findRequiredView(view, R.id.total_question, "field 'total_question'"), R.id.total_question, "field 'total_question'", TextView.class);
        medishikharAnalysisParentActivity.total_test_time = Utils.castView(Utils.findRequiredView(view, R.id.total_test_time, "field 'total_test_time'"), R.id.total_test_time, "field 'total_test_time'", TextView.class);
        medishikharAnalysisParentActivity.total_score = Utils.castView(Utils.findRequiredView(view, R.id.total_score, "field 'total_score'"), R.id.total_score, "field 'total_score'", TextView.class);
        medishikharAnalysisParentActivity.recycle_topic_analysis = Utils.castView(Utils.findRequiredView(view, R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'"), R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'", RecyclerView.class);
        medishikharAnalysisParentActivity.recycle_chapter_analysis = Utils.castView(Utils.findRequiredView(view, R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'"), R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'", RecyclerView.class);
        // The solutions view is fetched once and reused. It is cast to Button only to check its
        // type. The listener is set on the same View and sends clicks to showTestSoliutions
        // through ShowSolutionClickListener.
        View answerSolutionView = Utils.findRequiredView(view, R.id.answer_solution, "field 'answer_solution' and method 'showTestSoliutions'");
        Utils.castView(answerSolutionView, R.id.answer_solution, "field 'answer_solution'", Button.class);
        answerSolutionView.setOnClickListener(new ShowSolutionClickListener(medishikharAnalysisParentActivity));
        // The test_name view is looked up and cast, but the result is not stored. This line only
        // confirms that the layout has a TextView with that id.
        Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        medishikharAnalysisParentActivity.bonus_marks = Utils.castView(Utils.findRequiredView(view, R.id.bonus_marks, "field 'bonus_marks'"), R.id.bonus_marks, "field 'bonus_marks'", TextView.class);
        medishikharAnalysisParentActivity.bonus_que = Utils.castView(Utils.findRequiredView(view, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
        // No field keeps the back arrow view. Its lookup description names backActivity so that an
        // error message points at that method. The listener is constructed with the activity.
        Utils.findRequiredView(view, R.id.ic_back_btn, "method 'backActivity'").setOnClickListener(new MedishikharAnalysisParentActivity_ViewBinding$BackClickListener(medishikharAnalysisParentActivity));
    }

    // Bound views and listeners are left in place.
    public void unbind() {
    }
}
