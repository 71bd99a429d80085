/*
 * Holds one JEEShikharSolutionActivity. Each click the ButterKnife base class accepts is handed,
 * view and all, to that activity's onCLickQuestionPaper through doClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the question paper button, passing the view to onCLickQuestionPaper.
 */
public final class JEEShikharSolutionActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
    /**
     * The activity that handles the question paper click. It never changes after construction.
     */
    public final JEEShikharSolutionActivity activity;

    public JEEShikharSolutionActivity_ViewBinding$QuestionPaperClickListener(JEEShikharSolutionActivity jeeShikharSolutionActivity) {
        this.activity = jeeShikharSolutionActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onCLickQuestionPaper(view);
    }
}
