package com.welbefen.iitsafalta.activity;

import android.view.View;
import binding.ClickListenerBase;

/**
 * Attached to submit_test. Forwards each click, with its view, to submitTest.
 */
public final class SubmitTestClickListener extends ClickListenerBase {
  public final PracticeTestActivity target;

  public SubmitTestClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    this.target.submitTest(view);
  }
}
