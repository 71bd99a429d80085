/*
 * Passes each click that ButterKnife's debouncing base lets through to addNewDoubt on the doubt
 * list screen; the list screen's view binding attaches it to the add button.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class AddDoubtClickListener extends DebouncingOnClickListener {
  public final DoubtQusetionActivity target;

  public AddDoubtClickListener(DoubtQusetionActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.addNewDoubt(view);
  }
}
