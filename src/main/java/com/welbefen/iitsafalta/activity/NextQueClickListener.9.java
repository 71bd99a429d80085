package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to nextQue with the clicked view. It holds the activity while
 * attached.
 */
public final class NextQueClickListener extends DebouncingOnClickListener {
  public final MedishikharSolutionParentActivity activity;

  public NextQueClickListener(MedishikharSolutionParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.nextQue(view);
  }
}
