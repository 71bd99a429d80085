/*
 * Connects one bound view's debounced clicks to MedishikharSolutionParentActivity. The target
 * never changes after construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onCLickQuestionPaper, passing the clicked view. It holds the
 * activity for the listener's lifetime.
 */
public final class MedishikharSolutionParentActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
  public final MedishikharSolutionParentActivity activity;

  public MedishikharSolutionParentActivity_ViewBinding$QuestionPaperClickListener(MedishikharSolutionParentActivity activity) {
    this.activity = activity;
  }

  /**
   * Called from the base onClick only while its shared enabled flag is set, so quick repeat taps
   * open the paper once.
   */
  @Override
  public final void doClick(View view) {
    activity.onCLickQuestionPaper(view);
  }
}
