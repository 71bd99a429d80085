/*
 * Holds one DoubtQuestionAnswerActivity and, for each click the debouncing base class accepts,
 * calls that activity's attachFile with the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a click on attach_file to attachFile on the bound activity.
 */
public final class DoubtQuestionAnswerActivity_ViewBinding$AttachFileClickListener extends DebouncingOnClickListener {
  /**
   * The activity that receives the call. It is final, so it never changes after construction.
   */
  public final DoubtQuestionAnswerActivity target;

  public DoubtQuestionAnswerActivity_ViewBinding$AttachFileClickListener(DoubtQuestionAnswerActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.attachFile(view);
  }
}
