/*
 * Wraps one ChapterTestSolutionActivity. Each click the ButterKnife base class accepts reaches
 * doClick, which hands the view to the activity's onCLickQuestionPaper.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls onCLickQuestionPaper. Clicks that arrive before ButterKnife's re-enable post runs are
 * dropped.
 */
public final class ChapterTestSolutionActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
  /**
   * The receiving activity. It is assigned once in the constructor and final after that.
   */
  public final ChapterTestSolutionActivity activity;

  public ChapterTestSolutionActivity_ViewBinding$QuestionPaperClickListener(ChapterTestSolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onCLickQuestionPaper(view);
  }
}
