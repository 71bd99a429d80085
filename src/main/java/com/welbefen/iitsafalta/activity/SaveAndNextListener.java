package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for save_next_que that forwards the clicked view to saveAndNext.
 */
public final class SaveAndNextListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public SaveAndNextListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.saveAndNext(view);
  }
}
