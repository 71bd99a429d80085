/*
 * Forwards a debounced tap to the activity's saveAndNext method, passing along the view that was
 * tapped.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SaveAndNextClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public SaveAndNextClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.saveAndNext(view);
  }
}
