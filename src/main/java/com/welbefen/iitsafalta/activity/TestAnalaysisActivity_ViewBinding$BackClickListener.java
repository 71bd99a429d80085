/*
 * Click binding for TestAnalaysisActivity. The base class debounces taps and then hands each
 * accepted one to doClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Sends clicks to the activity's backActivity, passing the clicked view.
 */
public final class TestAnalaysisActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  /**
   * Public and final: set once in the constructor.
   */
  public final TestAnalaysisActivity activity;

  public TestAnalaysisActivity_ViewBinding$BackClickListener(TestAnalaysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.backActivity(view);
  }
}
