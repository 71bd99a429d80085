/*
 * Click binding that hands a tap on its view, together with that view, to the activity's
 * closeQuesView.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards close-icon taps to closeQuesView; a second tap before re-enable is dropped.
 */
public final class AnalyserSolutionParentActivity_ViewBinding$CloseQuesViewClickListener extends DebouncingOnClickListener {
  public final AnalyserSolutionParentActivity activity;

  public AnalyserSolutionParentActivity_ViewBinding$CloseQuesViewClickListener(AnalyserSolutionParentActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener.onClick calls this only while its shared enabled flag is set, and
   * that flag covers every such listener in the process.
   */
  @Override
  public final void doClick(View v) {
    activity.closeQuesView(v);
  }
}
