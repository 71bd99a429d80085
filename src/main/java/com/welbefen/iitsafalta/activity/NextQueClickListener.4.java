package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls nextQue. Rapid repeat clicks within one debounce window are dropped.
 */
public final class NextQueClickListener extends DebouncingOnClickListener {
  public final ChapterTestSolutionActivity activity;

  public NextQueClickListener(ChapterTestSolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.nextQue(view);
  }
}
