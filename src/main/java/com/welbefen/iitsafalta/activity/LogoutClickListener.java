package com.welbefen.iitsafalta.activity;

import android.view.View;

import bindingutils.ClickListenerBase;

/**
 * Forwards a click to the activity's onLogoutClick with the clicked view.
 */
public final class LogoutClickListener extends ClickListenerBase {
  public final ParentDashboardActivvity activity;

  public LogoutClickListener(ParentDashboardActivvity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onLogoutClick(view);
  }
}
