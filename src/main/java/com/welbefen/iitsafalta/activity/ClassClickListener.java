/*
 * Forwards debounced clicks on the dashboard's change-class layout to
 * ParentDashboardActivvity.showClassDialog; ParentDashboardActivvity_ViewBinding installs it on
 * that view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ClassClickListener extends DebouncingOnClickListener {
  public final ParentDashboardActivvity activity;

  public ClassClickListener(ParentDashboardActivvity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showClassDialog(view);
  }
}
