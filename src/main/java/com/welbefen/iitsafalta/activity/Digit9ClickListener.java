/*
 * Forwards a debounced digit tap to AppPinActivity.onClick, which appends the digit for the tapped
 * button's id.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class Digit9ClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View p0) {
    // The cast lets onClick receive a Button; a mismatched view type throws here.
    activity.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
    
  }

  public final AppPinActivity activity;

  public Digit9ClickListener(AppPinActivity activity) {
    this.activity = activity;
  }
}
