/*
 * Forwards a debounced click to ZoomLiveClassesActivity.onLiveNowCilck, which restyles the headers
 * and reloads the "today" class list.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class LiveNowClickListener extends DebouncingOnClickListener {
  public final ZoomLiveClassesActivity activity;

  public LiveNowClickListener(ZoomLiveClassesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onLiveNowCilck(view);
  }
}
