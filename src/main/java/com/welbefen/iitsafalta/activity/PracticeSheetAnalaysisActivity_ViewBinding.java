/*
 * Binds the practice-sheet analysis screen's views to fields of the activity. Each view is found
 * by id in the source view, cast to its expected type and stored on the target, except two time
 * labels that are only checked. The back icon gets a debouncing listener that forwards clicks to
 * the activity's backActivity. The layout must already be inflated into source, since a missing id
 * or wrong type makes the constructor throw.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

import lecho.lib.hellocharts.view.PieChartView;

public class PracticeSheetAnalaysisActivity_ViewBinding implements Unbinder {
    public PracticeSheetAnalaysisActivity_ViewBinding(PracticeSheetAnalaysisActivity target, View source) {
        View view;
        // The quoted text names the field in the exception message raised when the id is absent or
        // the view has another class; here the field is filled from the view with id topic.
        target.pieChartView = Utils.castView(Utils.findRequiredView(source, R.id.topic, "field 'pieChartView'"), R.id.topic, "field 'pieChartView'", PieChartView.class);
        // The score chart comes from the score id, so the two charts are told apart only by id.
        target.pieChartViewScore = Utils.castView(Utils.findRequiredView(source, R.id.score, "field 'pieChartViewScore'"), R.id.score, "field 'pieChartViewScore'", PieChartView.class);
        target.total_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_accuracy, "field 'total_accuracy'"), R.id.total_accuracy, "field 'total_accuracy'", TextView.class);
        target.total_attempted = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted, "field 'total_attempted'"), R.id.total_attempted, "field 'total_attempted'", TextView.class);
        target.total_attempted_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'"), R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'", TextView.class);
        // The field name and the id differ, total_correct against total_correct_que, so renaming
        // either must keep this pairing.
        target.total_correct = Utils.castView(Utils.findRequiredView(source, R.id.total_correct_que, "field 'total_correct'"), R.id.total_correct_que, "field 'total_correct'", TextView.class);
        target.total_incorrect = Utils.castView(Utils.findRequiredView(source, R.id.total_incorrect, "field 'total_incorrect'"), R.id.total_incorrect, "field 'total_incorrect'", TextView.class);
        target.total_marks = Utils.castView(Utils.findRequiredView(source, R.id.total_marks, "field 'total_marks'"), R.id.total_marks, "field 'total_marks'", TextView.class);
        // Looked up and checked, but not kept on the activity
        Utils.castView(Utils.findRequiredView(source, R.id.total_que_time, "field 'total_que_time'"), R.id.total_que_time, "field 'total_que_time'", TextView.class);
        target.total_question = Utils.castView(Utils.findRequiredView(source, R.id.total_question, "field 'total_question'"), R.id.total_question, "field 'total_question'", TextView.class);
        // As with total_que_time, a layout without this label still fails binding.
        Utils.castView(Utils.findRequiredView(source, R.id.total_test_time, "field 'total_test_time'"), R.id.total_test_time, "field 'total_test_time'", TextView.class);
        target.total_score = Utils.castView(Utils.findRequiredView(source, R.id.total_score, "field 'total_score'"), R.id.total_score, "field 'total_score'", TextView.class);
        target.recycle_topic_analysis = Utils.castView(Utils.findRequiredView(source, R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'"), R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'", RecyclerView.class);
        target.answer_solution = Utils.castView(Utils.findRequiredView(source, R.id.answer_solution, "field 'answer_solution'"), R.id.answer_solution, "field 'answer_solution'", Button.class);
        target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        // The reused local holds the back icon, and the quoted text names the target method in any
        // lookup error.
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "method 'backActivity'");
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind() {
        // This binding holds no views, so there is nothing to release
    }

    /**
     * Repeated taps that arrive before the click is re-enabled are dropped, so backActivity runs
     * once per burst.
     */
    public static final class BackClickListener extends DebouncingOnClickListener {
        /**
         * Kept for as long as the back icon holds this listener.
         */
        public final PracticeSheetAnalaysisActivity activity;

        public BackClickListener(PracticeSheetAnalaysisActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Passes on the clicked back icon itself.
            activity.backActivity(view);
        }
    }
}
