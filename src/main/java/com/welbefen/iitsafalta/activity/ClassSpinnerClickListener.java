/*
 * Sends a debounced click on the class field to RegistrationActivity.showClassSpinner, so rapid
 * repeat taps do not open extra class dialogs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClassSpinnerClickListener extends DebouncingOnClickListener {
  public final RegistrationActivity target;

  public ClassSpinnerClickListener(RegistrationActivity target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.showClassSpinner(view);
  }
}
