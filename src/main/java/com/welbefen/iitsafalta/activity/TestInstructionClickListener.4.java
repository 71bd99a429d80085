package com.welbefen.iitsafalta.activity;

import android.view.View;
import binding.ClickListenerBase;

/**
 * Attached to test_instruction. Forwards each click, with its view, to showTestInsctrucion.
 */
public final class TestInstructionClickListener extends ClickListenerBase {
  public final PracticeTestActivity target;

  public TestInstructionClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    this.target.showTestInsctrucion(view);
  }
}
