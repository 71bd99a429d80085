package com.welbefen.iitsafalta.activity;

import android.view.View;

import app.binding.ClickListenerBase;

/**
 * Forwards a click on attach_file to attachFile on the bound activity.
 */
public final class AttachFileClickListener extends ClickListenerBase {
  public final DoubtQuestionAnswerActivity target;

  public AttachFileClickListener(DoubtQuestionAnswerActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.attachFile(view);
  }
}
