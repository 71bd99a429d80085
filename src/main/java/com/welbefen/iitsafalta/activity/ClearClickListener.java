/*
 * Forwards a debounced tap on the clear key to AppPinActivity.onClear; the tapped view itself is
 * not passed on.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ClearClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View p0) {
    // Runs only when the debouncing base lets the click through.
    activity.onClear();
    
  }

  public final AppPinActivity activity;

  public ClearClickListener(AppPinActivity activity) {
    this.activity = activity;
  }
}
