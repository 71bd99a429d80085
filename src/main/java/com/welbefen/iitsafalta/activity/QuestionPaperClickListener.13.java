package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to onCLickQuestionPaper.
 */
public final class QuestionPaperClickListener extends DebouncingOnClickListener {
  public final PracticeTestSolutionParentActivity activity;

  public QuestionPaperClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onCLickQuestionPaper(view);
  }
}
