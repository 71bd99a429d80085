/*
 * Turns a debounced ButterKnife click into a call on MedishikharTestListActivity, which is bound
 * once in the constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards back-button clicks to the activity's onBackclick. The activity is held for as long as
 * the view keeps this listener.
 */
public final class MedishikharTestListActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  public final MedishikharTestListActivity activity;

  public MedishikharTestListActivity_ViewBinding$BackClickListener(MedishikharTestListActivity activity) {
    this.activity = activity;
  }

  /**
   * The base onClick runs this only while its shared flag is set, so a double tap triggers
   * onBackclick once.
   */
  @Override
  public final void doClick(View view) {
    activity.onBackclick(view);
  }
}
