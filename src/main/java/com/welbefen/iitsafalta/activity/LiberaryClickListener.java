/*
 * Forwards a debounced click to ZoomLiveClassesActivity.onLiberaryCilck, which switches the class
 * list to the "upcoming" filter.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class LiberaryClickListener extends DebouncingOnClickListener {
  public final ZoomLiveClassesActivity activity;

  public LiberaryClickListener(ZoomLiveClassesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onLiberaryCilck(view);
  }
}
