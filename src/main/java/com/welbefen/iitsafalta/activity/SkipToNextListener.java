/*
 * The view binding attaches this to skip_que; each click calls the activity's skipToNext, with
 * ButterKnife's debouncing dropping taps that arrive before the previous click is handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SkipToNextListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public SkipToNextListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.skipToNext(view);
  }
}
