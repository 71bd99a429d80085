/*
 * Binds one debounced click to PracticeTestActivity, which is stored in target at construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to next_que. Forwards each click, with its view, to nextQue.
 */
public final class PracticeTestActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
  public final PracticeTestActivity target;

  public PracticeTestActivity_ViewBinding$NextQueClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    // Reached only while the base class's shared flag is set, so a double tap advances once.
    this.target.nextQue(view);
  }
}
