package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Passes each click on its view to the activity's closeQuesView.
 */
public final class CloseQuesViewClickListener extends ClickListenerBase {
  public final AnalyserTestActivity activity;

  public CloseQuesViewClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.closeQuesView(view);
  }
}
