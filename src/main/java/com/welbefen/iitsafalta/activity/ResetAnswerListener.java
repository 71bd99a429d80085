package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for reset_que that forwards the clicked view to resetAnswer.
 */
public final class ResetAnswerListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public ResetAnswerListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.resetAnswer(view);
  }
}
