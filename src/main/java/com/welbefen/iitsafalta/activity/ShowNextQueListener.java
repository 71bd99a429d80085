/*
 * Forwards a click to the solutions activity's showNextQeustion handler, through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ShowNextQueListener extends DebouncingOnClickListener {
  public final SubjectTestSolutionsActivity activity;

  public ShowNextQueListener(SubjectTestSolutionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showNextQeustion(view);
  }
}
