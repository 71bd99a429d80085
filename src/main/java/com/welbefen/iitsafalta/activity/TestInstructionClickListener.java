package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Passes each click on its view to the activity's showTestInsctrucion method.
 */
public final class TestInstructionClickListener extends ClickListenerBase {
  public final AnalyserTestActivity activity;

  public TestInstructionClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showTestInsctrucion(view);
  }
}
