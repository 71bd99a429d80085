/*
 * Forwards debounced clicks on the dashboard's change-student layout to
 * ParentDashboardActivvity.showStudentDialog; ParentDashboardActivvity_ViewBinding installs it on
 * that view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class StudentClickListener extends DebouncingOnClickListener {
  public final ParentDashboardActivvity activity;

  public StudentClickListener(ParentDashboardActivvity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showStudentDialog(view);
  }
}
