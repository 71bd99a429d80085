/*
 * Forwards a debounced tap to the activity's showTestInsctrucion method, using that name exactly
 * as spelled, and passes along the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class TestInstructionClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public TestInstructionClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showTestInsctrucion(view);
  }
}
