/*
 * Forwards each debounced click on the answer-solution button to the activity's
 * showTestSoliutions; the view binding attaches it to that button.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ChapterTestAnalysisActivity_ViewBinding$AnswerSolutionClickListener extends DebouncingOnClickListener {
    public final ChapterTestAnalysisActivity target;
    public ChapterTestAnalysisActivity_ViewBinding$AnswerSolutionClickListener(ChapterTestAnalysisActivity target) {
        this.target = target;
    }
    @Override
    public void doClick(View source) {
        target.showTestSoliutions(source);
    }
}
