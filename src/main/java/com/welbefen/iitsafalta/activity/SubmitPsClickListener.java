/*
 * Forwards taps on the practice-sheet submit button to SubmitPracticeSheetActivity.submitPSheet,
 * with the debouncing base class absorbing rapid repeated taps.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SubmitPsClickListener extends DebouncingOnClickListener {
  public final SubmitPracticeSheetActivity activity;

  public SubmitPsClickListener(SubmitPracticeSheetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submitPSheet(view);
  }
}
