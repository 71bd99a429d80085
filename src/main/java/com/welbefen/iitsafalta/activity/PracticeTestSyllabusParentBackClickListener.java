package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbind.ClickListenerBase;

public final class PracticeTestSyllabusParentBackClickListener extends ClickListenerBase {
  public final PracticeTestSyllabusParentActivity activity;

  public PracticeTestSyllabusParentBackClickListener(PracticeTestSyllabusParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackclick(view);
  }
}
