/*
 * The view binding attaches this to save_next_que; each click calls the activity's saveAndNext,
 * while ButterKnife's debouncing drops taps that arrive before the previous click is handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SaveAndNextListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public SaveAndNextListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.saveAndNext(view);
  }
}
