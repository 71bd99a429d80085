package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls setRegister. Debouncing drops rapid repeat taps, so a double tap does not submit twice.
 */
public final class RegisterClickListener extends DebouncingOnClickListener {
  public final RegistrationActivity target;

  public RegisterClickListener(RegistrationActivity target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.setRegister(view);
  }
}
