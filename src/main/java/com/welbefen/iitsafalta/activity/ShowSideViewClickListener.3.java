package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Passes each click on its view to the activity's showSideView.
 */
public final class ShowSideViewClickListener extends ClickListenerBase {
  public final AnalyserTestActivity activity;

  public ShowSideViewClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showSideView(view);
  }
}
