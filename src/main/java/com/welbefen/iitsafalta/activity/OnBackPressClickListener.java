/*
 * Forwards a debounced click on the back icon to the activity's onBackPress; ButterKnife's base
 * class drops clicks that arrive before it re-enables itself.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnBackPressClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestInstructionActivity target;

  public OnBackPressClickListener(JEEShikharTestInstructionActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
      target.onBackPress(view);
  }
}
