package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;

import binding.ClickListenerBase;
import binding.ViewFinder;

/**
 * Casts the tapped view to Button and hands it to onClick, which appends 3 from its id.
 */
public final class Digit3ClickListener extends ClickListenerBase {
  @Override
  public void doClick(View p0) {
    activity.onClick(ViewFinder.castView(p0, Button.class));
    
  }

  public final AppPinActivity activity;

  public Digit3ClickListener(AppPinActivity activity) {
    this.activity = activity;
  }
}
