/*
 * The view binding attaches this to reset_que; each click calls the activity's resetAnswer, while
 * ButterKnife's debouncing drops taps that arrive before the previous click is handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ResetAnswerListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public ResetAnswerListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.resetAnswer(view);
  }
}
