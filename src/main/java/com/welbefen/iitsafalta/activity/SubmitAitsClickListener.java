/*
 * Forwards taps on the test submit button to SubmitAitsTestActivity.submitTest, letting
 * ButterKnife's debouncing base class drop rapid repeat taps before they reach it.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SubmitAitsClickListener extends DebouncingOnClickListener {
  public final SubmitAitsTestActivity activity;

  public SubmitAitsClickListener(SubmitAitsTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submitTest(view);
  }
}
