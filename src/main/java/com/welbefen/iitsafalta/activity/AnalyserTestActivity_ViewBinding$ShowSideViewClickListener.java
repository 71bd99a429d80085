/*
 * Holds one AnalyserTestActivity and, through ButterKnife's debounced click base class, calls that
 * activity's showSideView with the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Passes each click on its view to the activity's showSideView.
 */
public final class AnalyserTestActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
  /**
   * Set once in the constructor, so every click reaches this same activity instance.
   */
  public final AnalyserTestActivity activity;

  public AnalyserTestActivity_ViewBinding$ShowSideViewClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showSideView(view);
  }
}
