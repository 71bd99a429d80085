/*
 * Gives MedishikharTestActivity one debounced click entry point. The activity is fixed at
 * construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on test_instruction to showTestInsctrucion, passing the tapped view
 * along.
 */
public final class MedishikharTestActivity_ViewBinding$TestInstructionClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public MedishikharTestActivity_ViewBinding$TestInstructionClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Because of the base class's shared flag, a double tap calls showTestInsctrucion once and not
   * twice.
   */
  @Override
  public final void doClick(View view) {
    activity.showTestInsctrucion(view);
  }
}
