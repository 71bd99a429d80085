/*
 * Debounced click handler that forwards a tap to AnalyserAnalysisActivity.backActivity, so rapid
 * repeat taps do not log and open the list twice.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class BackActivityClickListener extends DebouncingOnClickListener {
  public final AnalyserAnalysisActivity activity;

  public BackActivityClickListener(AnalyserAnalysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.backActivity(view);
  }
}
