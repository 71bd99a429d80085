package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for submit_test that forwards the clicked view to submitTest.
 */
public final class SubmitTestListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public SubmitTestListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.submitTest(view);
  }
}
