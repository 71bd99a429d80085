/*
 * Click binding for PracticeTestSolutionParentActivity. Taps that pass the base class's debounce
 * reach doClick, which forwards them to the question-paper handler.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards taps on the bound view to onCLickQuestionPaper.
 */
public final class PracticeTestSolutionParentActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
  /**
   * Public and final: set once in the constructor, and readable by code that holds the listener.
   */
  public final PracticeTestSolutionParentActivity activity;

  public PracticeTestSolutionParentActivity_ViewBinding$QuestionPaperClickListener(PracticeTestSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onCLickQuestionPaper(view);
  }
}
