/*
 * The view binding attaches this to mark_next_que; each click calls the activity's markAndNext,
 * while ButterKnife's debouncing drops taps that arrive before the previous click is handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class MarkAndNextListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public MarkAndNextListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.markAndNext(view);
  }
}
