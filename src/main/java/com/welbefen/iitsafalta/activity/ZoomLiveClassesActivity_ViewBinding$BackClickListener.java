/*
 * Click binding for ZoomLiveClassesActivity. The base class drops repeat taps before doClick runs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Routes clicks on the back button to the activity.
 */
public final class ZoomLiveClassesActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  /**
   * Public and final: fixed at construction, so every accepted tap reaches this activity instance.
   */
  public final ZoomLiveClassesActivity activity;

  public ZoomLiveClassesActivity_ViewBinding$BackClickListener(ZoomLiveClassesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Always forwards to onBAckPressed with the clicked view.
    activity.onBAckPressed(view);
  }
}
