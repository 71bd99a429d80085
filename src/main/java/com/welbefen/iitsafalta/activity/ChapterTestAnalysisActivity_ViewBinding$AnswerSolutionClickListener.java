package com.welbefen.iitsafalta.activity;

import android.view.View;

/**
 * Forwards clicks on answer_solution to showTestSoliutions.
 */
public final class ChapterTestAnalysisActivity_ViewBinding$AnswerSolutionClickListener extends binding.ClickListenerBase {
    public final ChapterTestAnalysisActivity target;
    public ChapterTestAnalysisActivity_ViewBinding$AnswerSolutionClickListener(ChapterTestAnalysisActivity target) {
        this.target = target;
    }
    @Override
    public void handleClick(View source) {
        target.showTestSoliutions(source);
    }
}
