/*
 * Hands each debounced click on the question_paper button to
 * ChapterTestActivity.onCLickQuestionPaper and passes the view along; the binding constructor
 * creates one instance of this listener.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ChapterTestActivity_ViewBinding$QuestionPaperListener extends DebouncingOnClickListener {

    public final ChapterTestActivity activity;

    public ChapterTestActivity_ViewBinding$QuestionPaperListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onCLickQuestionPaper(view);
    }
}
