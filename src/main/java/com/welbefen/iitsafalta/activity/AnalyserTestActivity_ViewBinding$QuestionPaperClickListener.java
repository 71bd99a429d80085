/*
 * Binding for AnalyserTestActivity that forwards debounced taps on the question-paper button, with
 * the view, to the activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Passes each click on its view to the activity's onCLickQuestionPaper method.
 */
public final class AnalyserTestActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public AnalyserTestActivity_ViewBinding$QuestionPaperClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Called only from the debouncing onClick, at most once per frame across all debounced views.
   */
  @Override
  public void doClick(View view) {
    activity.onCLickQuestionPaper(view);
  }
}
