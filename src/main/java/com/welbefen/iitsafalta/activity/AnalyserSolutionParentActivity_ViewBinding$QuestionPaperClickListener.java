/*
 * Click binding that sends taps on the question-paper button, with the view, to the activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards question-paper button taps to onCLickQuestionPaper; the method name must match that
 * spelling exactly.
 */
public final class AnalyserSolutionParentActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
  public final AnalyserSolutionParentActivity activity;

  public AnalyserSolutionParentActivity_ViewBinding$QuestionPaperClickListener(AnalyserSolutionParentActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Only the debouncing onClick calls this, and at most once until the main thread's re-enable
   * step has run.
   */
  @Override
  public final void doClick(View v) {
    activity.onCLickQuestionPaper(v);
  }
}
