package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Passes each click on its view to the activity's saveAndNext.
 */
public final class SaveAndNextClickListener extends ClickListenerBase {
  public final AnalyserTestActivity activity;

  public SaveAndNextClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.saveAndNext(view);
  }
}
