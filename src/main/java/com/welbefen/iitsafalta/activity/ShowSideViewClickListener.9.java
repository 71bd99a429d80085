package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to showSideView, passing the clicked view. It holds the activity for
 * the listener's lifetime.
 */
public final class ShowSideViewClickListener extends DebouncingOnClickListener {
  public final MedishikharSolutionParentActivity activity;

  public ShowSideViewClickListener(MedishikharSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showSideView(view);
  }
}
