/*
 * Click binding for SubmitAitsTestActivity. The base class drops repeat taps before doClick runs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards clicks on the back button to `onBackClick`.
 */
public final class SubmitAitsTestActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  /**
   * Public and final: assigned only in the constructor.
   */
  public final SubmitAitsTestActivity activity;

  public SubmitAitsTestActivity_ViewBinding$BackClickListener(SubmitAitsTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick(view);
  }
}
