package com.welbefen.iitsafalta.activity;

import android.view.View;
import binding.ClickListenerBase;

/**
 * Attached to next_que. Forwards each click, with its view, to nextQue.
 */
public final class NextQueClickListener extends ClickListenerBase {
  public final PracticeTestActivity target;

  public NextQueClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    this.target.nextQue(view);
  }
}
