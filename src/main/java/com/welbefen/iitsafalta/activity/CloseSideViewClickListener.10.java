package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced taps on question_side_view to closeSideView, passing the tapped view.
 */
public final class CloseSideViewClickListener extends DebouncingOnClickListener {
  public final MedishikharTestActivity activity;

  public CloseSideViewClickListener(MedishikharTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.closeSideView(view);
  }
}
