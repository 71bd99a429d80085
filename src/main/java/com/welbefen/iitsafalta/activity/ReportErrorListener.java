/*
 * The view binding attaches this to report_error; each click calls the activity's
 * reportErrorClick, while ButterKnife's debouncing drops taps that arrive before the previous
 * click is handled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ReportErrorListener extends DebouncingOnClickListener {
  public final SubjectChapterWiseTestActivity activity;

  public ReportErrorListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.reportErrorClick(view);
  }
}
