/*
 * Holds one AnalyserTestSyllabusParentActivity and hands each click that the debouncing base class
 * lets through, with its view, to that activity's onBackclick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Routes a click on the back button to onBackclick of the bound activity.
 */
public final class AnalyserTestSyllabusParentActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View p0) {
    activity.onBackclick(p0);
    
  }

  /**
   * This is the only state the listener has. It is fixed at construction and read on every click.
   */
  public final AnalyserTestSyllabusParentActivity activity;

  public AnalyserTestSyllabusParentActivity_ViewBinding$BackClickListener(AnalyserTestSyllabusParentActivity activity) {
    this.activity = activity;
  }
}
