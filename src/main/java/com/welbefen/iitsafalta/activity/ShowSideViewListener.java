package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for question_side_view that forwards the clicked view to showSideView.
 */
public final class ShowSideViewListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public ShowSideViewListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.showSideView(view);
  }
}
