/*
 * Passes each click that the debouncing base lets through to onBackClick on the doubt answer
 * screen; DoubtQuestionAnswerActivity_ViewBinding attaches it to the back button.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class AnswerBackClickListener extends DebouncingOnClickListener {
  public final DoubtQuestionAnswerActivity target;

  public AnswerBackClickListener(DoubtQuestionAnswerActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onBackClick(view);
  }
}
