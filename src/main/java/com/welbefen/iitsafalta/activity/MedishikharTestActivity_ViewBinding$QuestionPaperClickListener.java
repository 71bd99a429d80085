/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on question_paper to onCLickQuestionPaper, passing the tapped view
 * unchanged.
 */
public final class MedishikharTestActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$QuestionPaperClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Because of the base class's shared flag, a double tap calls onCLickQuestionPaper once and not
   * twice.
   */
  @Override
  public final void doClick(View view) {
    activity.onCLickQuestionPaper(view);
  }
}
