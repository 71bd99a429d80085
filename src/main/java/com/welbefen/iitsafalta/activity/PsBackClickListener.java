/*
 * Forwards taps on the practice-sheet back button to SubmitPracticeSheetActivity.onBack, with the
 * debouncing base class filtering out rapid repeated taps.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class PsBackClickListener extends DebouncingOnClickListener {
  public final SubmitPracticeSheetActivity activity;

  public PsBackClickListener(SubmitPracticeSheetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBack(view);
  }
}
