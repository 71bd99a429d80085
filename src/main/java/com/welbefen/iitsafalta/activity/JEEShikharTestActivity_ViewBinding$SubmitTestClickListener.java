/*
 * Bridges a tap to submitTest on the test activity. Debouncing keeps a quick double tap from
 * submitting twice within one main-thread cycle.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends submit_test taps to submitTest. A second tap arriving before clicks are re-enabled never
 * reaches submitTest.
 */
public final class JEEShikharTestActivity_ViewBinding$SubmitTestClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$SubmitTestClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Only the first tap of a burst gets here.
    activity.submitTest(view);
  }
}
