/*
 * Sends a debounced click on the state field to RegistrationActivity.showStateSpinner, so rapid
 * repeat taps do not open extra state dialogs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StateSpinnerClickListener extends DebouncingOnClickListener {
  public final RegistrationActivity target;

  public StateSpinnerClickListener(RegistrationActivity target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.showStateSpinner(view);
  }
}
