/*
 * The view binding attaches this to submit_test; each click calls the activity's submitTest, with
 * ButterKnife's debouncing dropping taps that arrive before the previous click is handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SubmitTestListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public SubmitTestListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.submitTest(view);
  }
}
