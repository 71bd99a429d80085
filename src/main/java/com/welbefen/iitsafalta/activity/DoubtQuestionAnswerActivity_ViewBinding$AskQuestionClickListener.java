/*
 * Holds one DoubtQuestionAnswerActivity and, for each click the ButterKnife debouncing base
 * accepts, calls that activity's askQuestion with the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a click on ask_question to askQuestion on the bound activity.
 */
public final class DoubtQuestionAnswerActivity_ViewBinding$AskQuestionClickListener extends DebouncingOnClickListener {
  /**
   * The activity that receives the call. It is fixed once the listener is built.
   */
  public final DoubtQuestionAnswerActivity target;

  public DoubtQuestionAnswerActivity_ViewBinding$AskQuestionClickListener(DoubtQuestionAnswerActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.askQuestion(view);
  }
}
