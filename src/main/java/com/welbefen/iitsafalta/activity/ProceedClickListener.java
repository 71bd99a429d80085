/*
 * Debounced click listener that passes each accepted click to onProceedClick on the
 * ForgotPasswordActivity it holds.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProceedClickListener extends DebouncingOnClickListener {
  public final ForgotPasswordActivity activity;

  public ProceedClickListener(ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onProceedClick(view);
  }
}
