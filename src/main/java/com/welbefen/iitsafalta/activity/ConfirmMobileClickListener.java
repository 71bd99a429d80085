/*
 * Debounced click listener (Butter Knife's DebouncingOnClickListener drops rapid repeat clicks)
 * that passes each accepted click to confirmMobileClick on the activity it holds.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmMobileClickListener extends DebouncingOnClickListener {
  public final ForgotPasswordActivity activity;

  public ConfirmMobileClickListener(ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.confirmMobileClick(view);
  }
}
