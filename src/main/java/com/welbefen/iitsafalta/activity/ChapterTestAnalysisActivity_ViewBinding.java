/*
 * Binds the analysis activity's views from a root view, all inside the constructor. Each field is
 * looked up by id with findRequiredView and then cast with castView. If the id is missing or the
 * view has the wrong type, the call fails, and its error uses the quoted description. Two views
 * also get click listeners: answer_solution forwards to showTestSoliutions and ic_back_btn to
 * backActivity, both through debouncing listener classes. Once this object is constructed, every
 * bound field on the activity is set.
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

public class ChapterTestAnalysisActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }
    public ChapterTestAnalysisActivity_ViewBinding(ChapterTestAnalysisActivity target, View source) {
        // The description strings serve only in the failure message. Note that R.id.topic fills
        // pieChartView and R.id.score fills pieChartViewScore.
        target.pieChartView = Utils.castView(Utils.findRequiredView(source, R.id.topic, "field 'pieChartView'"), R.id.topic, "field 'pieChartView'", PieChartView.class);
        target.pieChartViewScore = Utils.castView(Utils.findRequiredView(source, R.id.score, "field 'pieChartViewScore'"), R.id.score, "field 'pieChartViewScore'", PieChartView.class);
        target.total_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_accuracy, "field 'total_accuracy'"), R.id.total_accuracy, "field 'total_accuracy'", TextView.class);
        target.total_attempted = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted, "field 'total_attempted'"), R.id.total_attempted, "field 'total_attempted'", TextView.class);
        target.total_attempted_accuracy = Utils.castView(Utils.findRequiredView(source, R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'"), R.id.total_attempted_accuracy, "field 'total_attempted_accuracy'", TextView.class);
        // The layout id total_correct_que maps to the field total_correct, so the id and field
        // names differ here.
        target.total_correct = Utils.castView(Utils.findRequiredView(source, R.id.total_correct_que, "field 'total_correct'"), R.id.total_correct_que, "field 'total_correct'", TextView.class);
        target.total_incorrect = Utils.castView(Utils.findRequiredView(source, R.id.total_incorrect, "field 'total_incorrect'"), R.id.total_incorrect, "field 'total_incorrect'", TextView.class);
        target.total_marks = Utils.castView(Utils.findRequiredView(source, R.id.total_marks, "field 'total_marks'"), R.id.total_marks, "field 'total_marks'", TextView.class);
        target.total_que_time = Utils.castView(Utils.findRequiredView(source, R.id.total_que_time, "field 'total_que_time'"), R.id.total_que_time, "field 'total_que_time'", TextView.class);
        target.total_question = Utils.castView(Utils.findRequiredView(source, R.id.total_question, "field 'total_question'"), R.id.total_question, "field 'total_question'", TextView.class);
        target.total_test_time = Utils.castView(Utils.findRequiredView(source, R.id.total_test_time, "field 'total_test_time'"), R.id.total_test_time, "field 'total_test_time'", TextView.class);
        target.total_score = Utils.castView(Utils.findRequiredView(source, R.id.total_score, "field 'total_score'"), R.id.total_score, "field 'total_score'", TextView.class);
        target.recycle_topic_analysis = Utils.castView(Utils.findRequiredView(source, R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'"), R.id.recycle_topic_analysis, "field 'recycle_topic_analysis'", RecyclerView.class);
        target.recycle_chapter_analysis = Utils.castView(Utils.findRequiredView(source, R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'"), R.id.recycle_chapter_analysis, "field 'recycle_chapter_analysis'", RecyclerView.class);
        // The local variable view is reused: first for answer_solution, which receives the
        // solution listener, and then for ic_back_btn at the end.
        View view = Utils.findRequiredView(source, R.id.answer_solution, "field 'answer_solution' and method 'showTestSoliutions'");
        // answerSolution is cast only to check that the view is a Button; no field keeps it.
        Button answerSolution = Utils.castView(view, R.id.answer_solution, "field 'answer_solution'", Button.class);
        view.setOnClickListener(new ChapterTestAnalysisActivity_ViewBinding$AnswerSolutionClickListener( target));
        // test_name must exist and be a TextView, but it is not stored on the activity, so this
        // binding gives the activity no handle to it.
        TextView testName = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        target.bonus_marks = Utils.castView(Utils.findRequiredView(source, R.id.bonus_marks, "field 'bonus_marks'"), R.id.bonus_marks, "field 'bonus_marks'", TextView.class);
        target.bonus_que = Utils.castView(Utils.findRequiredView(source, R.id.bonus_que, "field 'bonus_que'"), R.id.bonus_que, "field 'bonus_que'", TextView.class);
        // ic_back_btn only has to exist and is not cast, since only its click listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "method 'backActivity'");
        view.setOnClickListener(new ChapterTestAnalysisActivity_ViewBinding$BackClickListener( target));
    }
}
