/*
 * Click binding for PracticeTestSeriesSolutionActivity. Taps that pass the base class's debounce
 * reach doClick, which calls the activity's question-paper handler.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to onCLickQuestionPaper, passing the clicked view through unchanged.
 */
public final class PracticeTestSeriesSolutionActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
    /**
     * Final and assigned only in the constructor, so the target activity cannot change after the
     * binding is made.
     */
    private final PracticeTestSeriesSolutionActivity activity;

    public PracticeTestSeriesSolutionActivity_ViewBinding$QuestionPaperClickListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        activity.onCLickQuestionPaper(v);
    }
}
