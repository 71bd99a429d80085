/*
 * Forwards a debounced tap to the activity's resetAnswer method, passing along the view that was
 * tapped.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ResetAnswerClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public ResetAnswerClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.resetAnswer(view);
  }
}
