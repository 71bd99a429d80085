package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Passes each click on its view to the activity's markAndNext.
 */
public final class MarkAndNextClickListener extends ClickListenerBase {
  public final AnalyserTestActivity activity;

  public MarkAndNextClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.markAndNext(view);
  }
}
