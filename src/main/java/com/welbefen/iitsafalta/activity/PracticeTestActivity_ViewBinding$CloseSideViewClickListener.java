/*
 * Binds one debounced click to PracticeTestActivity, which is stored in target at construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to question_side_view. Forwards each click, with its view, to closeSideView.
 */
public final class PracticeTestActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
  public final PracticeTestActivity target;

  public PracticeTestActivity_ViewBinding$CloseSideViewClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    // Reached only while the base class's shared enabled flag is set, so a quick second tap is
    // dropped.
    this.target.closeSideView(view);
  }
}
