package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards clicks on the back button to `onBackClick`.
 */
public final class BackClickListener extends DebouncingOnClickListener {
  public final SubmitAitsTestActivity activity;

  public BackClickListener(SubmitAitsTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick(view);
  }
}
