/*
 * Routes taps to ParentRegistrationActivity through ButterKnife's debounced click path. The
 * activity reference is set once.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a click on the register button to the activity's setRegister with that view.
 */
public final class ParentRegistrationActivity_ViewBinding$RegisterClickListener extends DebouncingOnClickListener {
  public final ParentRegistrationActivity activity;

  public ParentRegistrationActivity_ViewBinding$RegisterClickListener(ParentRegistrationActivity activity) {
    this.activity = activity;
  }

  /**
   * The base class's shared enabled flag drops a second tap until the main thread resets it, so
   * setRegister runs once per burst.
   */
  @Override
  public final void doClick(View view) {
    activity.setRegister(view);
  }
}
