/*
 * Binds one debounced click to PracticeTestActivity, which is stored in target at construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to test_que_menu. Forwards each click, with its view, to showSideView.
 */
public final class PracticeTestActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
  public final PracticeTestActivity target;

  public PracticeTestActivity_ViewBinding$ShowSideViewClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    // Reached only while the base class's shared flag is set, so a double tap opens once.
    this.target.showSideView(view);
  }
}
