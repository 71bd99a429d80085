package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for skip_que that forwards the clicked view to skipToNext.
 */
public final class SkipToNextListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public SkipToNextListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.skipToNext(view);
  }
}
