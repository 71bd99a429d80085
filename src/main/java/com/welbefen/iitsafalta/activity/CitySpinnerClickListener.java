/*
 * Sends a debounced click on the city field to RegistrationActivity.showCitySpinner, so rapid
 * repeat taps do not open extra dialogs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CitySpinnerClickListener extends DebouncingOnClickListener {
  public final RegistrationActivity target;

  public CitySpinnerClickListener(RegistrationActivity target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.showCitySpinner(view);
  }
}
