/*
 * Keeps a ChildActivityAnalysis and, for every click the base class accepts, passes the view to
 * its onBackClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click to onBackClick. Rapid repeat taps are dropped.
 */
public final class ChildActivityAnalysis_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  /**
   * Private and final, so only this listener reads the activity reference.
   */
  private final ChildActivityAnalysis target;

  public ChildActivityAnalysis_ViewBinding$BackClickListener(ChildActivityAnalysis target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onBackClick(view);
  }
}
