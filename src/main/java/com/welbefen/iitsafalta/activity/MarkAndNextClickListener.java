/*
 * Forwards a debounced tap, together with the tapped view, to the activity's markAndNext method.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class MarkAndNextClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public MarkAndNextClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.markAndNext(view);
  }
}
