/*
 * The view binding attaches this to question_side_view; each click calls the activity's
 * showSideView, while ButterKnife's debouncing drops taps that arrive before the previous click is
 * handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ShowSideViewListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public ShowSideViewListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showSideView(view);
  }
}
