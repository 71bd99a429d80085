/*
 * Forwards a debounced tap on the back button to the activity's onBackPressed(View), which opens
 * the dashboard screen.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackButtonListener extends DebouncingOnClickListener {

  private final PackageListActivity1 activity;

  BackButtonListener(PackageListActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackPressed(view);
  }
}
