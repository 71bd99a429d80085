/*
 * Forwards a debounced click to ZoomLiveClassesActivity.onPastCilck, which restyles the headers
 * and reloads the "past" class list.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class PastClickListener extends DebouncingOnClickListener {
  public final ZoomLiveClassesActivity activity;

  public PastClickListener(ZoomLiveClassesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onPastCilck(view);
  }
}
