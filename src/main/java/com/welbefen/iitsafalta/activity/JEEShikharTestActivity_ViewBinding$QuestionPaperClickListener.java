/*
 * Debounced bridge from a tap to onCLickQuestionPaper on the test activity. The inherited onClick
 * checks and clears the static flag, then schedules its reset on the main thread.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends question_paper taps to onCLickQuestionPaper. The debounce is shared with every other
 * debounced button here.
 */
public final class JEEShikharTestActivity_ViewBinding$QuestionPaperClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$QuestionPaperClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Runs only for the tap that found the flag set.
    activity.onCLickQuestionPaper(view);
  }
}
