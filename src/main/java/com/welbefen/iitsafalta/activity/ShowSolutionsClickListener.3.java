package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Sends clicks to the activity's showTestSoliutions, passing the clicked view.
 */
public final class ShowSolutionsClickListener extends ClickListenerBase {
  public final TestAnalaysisActivity activity;

  public ShowSolutionsClickListener(TestAnalaysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showTestSoliutions(view);
  }
}
