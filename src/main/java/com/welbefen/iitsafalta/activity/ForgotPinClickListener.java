/*
 * Forwards a debounced tap on the forgot-PIN view to AppPinActivity.forgotPin, passing the tapped
 * view through unchanged.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ForgotPinClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View p0) {
    // Runs only for clicks the debouncing base lets through.
    activity.forgotPin(p0);
    
  }

  public final AppPinActivity activity;

  public ForgotPinClickListener(AppPinActivity activity) {
    this.activity = activity;
  }
}
