package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for mark_next_que that forwards the clicked view to markAndNext.
 */
public final class MarkAndNextListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public MarkAndNextListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.markAndNext(view);
  }
}
