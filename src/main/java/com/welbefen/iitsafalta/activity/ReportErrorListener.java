package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click handler for report_error that forwards the clicked view to reportErrorClick.
 */
public final class ReportErrorListener extends b_2 {
  public final SubjectChapterWiseTestActivity activity;

  public ReportErrorListener(SubjectChapterWiseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.reportErrorClick(view);
  }
}
