package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Passes each click on its view to the activity's showSideView.
 */
public final class ShowSideViewClickListener extends DebouncingOnClickListener {
  public final AnalyserTestActivity activity;

  public ShowSideViewClickListener(AnalyserTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showSideView(view);
  }
}
