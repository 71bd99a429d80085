/*
 * Holds the parent syllabus activity and forwards each accepted back-button click to its
 * onBackclick. DebouncingOnClickListener drops rapid repeat taps, so only one list screen is
 * started per tap.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class PracticeTestSyllabusParentBackClickListener extends DebouncingOnClickListener {
  public final PracticeTestSyllabusParentActivity activity;

  public PracticeTestSyllabusParentBackClickListener(PracticeTestSyllabusParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackclick(view);
  }
}
