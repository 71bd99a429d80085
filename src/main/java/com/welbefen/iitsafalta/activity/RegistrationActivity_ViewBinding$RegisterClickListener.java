/*
 * Click binding for RegistrationActivity. Each tap accepted by the debounce reaches doClick, which
 * passes the tapped view on.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls setRegister. Debouncing drops rapid repeat taps, so a double tap does not submit twice.
 */
public final class RegistrationActivity_ViewBinding$RegisterClickListener extends DebouncingOnClickListener {
  public final RegistrationActivity target;

  public RegistrationActivity_ViewBinding$RegisterClickListener(RegistrationActivity target) {
    // The debounce state belongs to the base class, so nothing more needs setting up here.
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.setRegister(view);
  }
}
