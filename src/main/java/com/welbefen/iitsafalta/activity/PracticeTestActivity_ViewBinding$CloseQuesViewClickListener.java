/*
 * Binds one debounced click to PracticeTestActivity, which is stored in target at construction.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to close_question_view. Forwards each click, with its view, to closeQuesView.
 */
public final class PracticeTestActivity_ViewBinding$CloseQuesViewClickListener extends DebouncingOnClickListener {
  public final PracticeTestActivity target;

  public PracticeTestActivity_ViewBinding$CloseQuesViewClickListener(PracticeTestActivity activity) {
    this.target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    // Reached only while the base class's shared enabled flag is set, so a quick second tap is
    // dropped.
    this.target.closeQuesView(view);
  }
}
