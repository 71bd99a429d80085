/*
 * Debounced click handler that forwards a tap to AddNewDoubtActivity.askQuestion. Repeat taps
 * arriving before clicks are re-enabled are dropped.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class AskQuestionClickListener extends DebouncingOnClickListener {
  public final AddNewDoubtActivity activity;

  public AskQuestionClickListener(AddNewDoubtActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.askQuestion(view);
  }
}
