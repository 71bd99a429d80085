package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to question_side_view. Forwards each click, with its view, to closeSideView.
 */
public final class CloseSideViewClickListener extends DebouncingOnClickListener {
  public final PracticeTestActivity target;

  public CloseSideViewClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    this.target.closeSideView(view);
  }
}
