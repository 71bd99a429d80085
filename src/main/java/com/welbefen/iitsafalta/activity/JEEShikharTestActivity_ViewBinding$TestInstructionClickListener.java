/*
 * Bridges a tap to showTestInsctrucion on the test activity, using ButterKnife's debounce so
 * repeated taps within one main-thread cycle open the instructions once.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends test_instruction taps to showTestInsctrucion. The debounce flag is shared by every
 * DebouncingOnClickListener, not kept per view.
 */
public final class JEEShikharTestActivity_ViewBinding$TestInstructionClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$TestInstructionClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The method name is kept exactly as the activity declares it.
    activity.showTestInsctrucion(view);
  }
}
