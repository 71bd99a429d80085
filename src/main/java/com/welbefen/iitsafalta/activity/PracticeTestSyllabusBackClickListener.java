/*
 * Turns an accepted back-button click into a call to the activity's onBackclick.
 * DebouncingOnClickListener drops rapid repeat taps, so one tap opens one screen.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class PracticeTestSyllabusBackClickListener extends DebouncingOnClickListener {
  public final PracticeTestSyllabusActivity activity;

  public PracticeTestSyllabusBackClickListener(PracticeTestSyllabusActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackclick(view);
  }
}
