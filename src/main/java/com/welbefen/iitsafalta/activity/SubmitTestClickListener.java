/*
 * Forwards a debounced tap to the activity's submitTest method, passing along the view that was
 * tapped.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SubmitTestClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public SubmitTestClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submitTest(view);
  }
}
