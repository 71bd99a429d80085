/*
 * Wraps the test screen's closeQuesView as a debounced click handler, so the activity method
 * receives the tapped view and does not need to guard against double taps.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends close_question_view taps to closeQuesView. Repeat taps are dropped until the main thread
 * re-enables clicks.
 */
public final class JEEShikharTestActivity_ViewBinding$CloseQuesViewClickListener extends DebouncingOnClickListener {
  public final JEEShikharTestActivity activity;

  public JEEShikharTestActivity_ViewBinding$CloseQuesViewClickListener(JEEShikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The view argument is the tapped view itself, not the activity's root.
    activity.closeQuesView(view);
  }
}
