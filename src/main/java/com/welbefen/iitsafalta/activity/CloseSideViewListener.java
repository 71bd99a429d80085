/*
 * The view binding attaches this to close_side_view; each click calls the activity's
 * closeSideView, while ButterKnife's debouncing drops taps that arrive before the previous click
 * is handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class CloseSideViewListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public CloseSideViewListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.closeSideView(view);
  }
}
