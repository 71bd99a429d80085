package com.welbefen.iitsafalta.activity;

import android.view.View;

import binding.ClickListenerBase;

/**
 * Forwards a click on the submit button to the activity's askQuestion, passing the clicked view.
 */
public final class AskQuestionClickListener extends ClickListenerBase {
  public final AddNewDoubtActivity activity;

  public AskQuestionClickListener(AddNewDoubtActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.askQuestion(view);
  }
}
