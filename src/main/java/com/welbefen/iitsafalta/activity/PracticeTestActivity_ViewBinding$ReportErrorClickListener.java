/*
 * Binds one debounced click to PracticeTestActivity, which is stored in target at construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to report_error. Forwards each click, with its view, to reportErrorClick.
 */
public final class PracticeTestActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
  public final PracticeTestActivity target;

  public PracticeTestActivity_ViewBinding$ReportErrorClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    // Reached only while the base class's shared enabled flag is set, so a quick second tap is
    // dropped.
    this.target.reportErrorClick(view);
  }
}
