/*
 * Forwards a debounced click on the start control to the activity's onStartTest, which checks the
 * terms box before launching the test.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnStartTestClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestInstructionActivity target;

  public OnStartTestClickListener(JEEShikharTestInstructionActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
      target.onStartTest(view);
  }
}
