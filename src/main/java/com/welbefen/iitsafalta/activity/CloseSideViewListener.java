package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for close_side_view that forwards the clicked view to closeSideView.
 */
public final class CloseSideViewListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public CloseSideViewListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.closeSideView(view);
  }
}
