/*
 * Forwards debounced clicks on the dashboard's logout image to
 * ParentDashboardActivvity.onLogoutClick; ParentDashboardActivvity_ViewBinding installs it on that
 * view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class LogoutClickListener extends DebouncingOnClickListener {
  public final ParentDashboardActivvity activity;

  public LogoutClickListener(ParentDashboardActivvity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onLogoutClick(view);
  }
}
