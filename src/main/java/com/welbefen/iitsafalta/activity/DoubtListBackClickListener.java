/*
 * Passes each click that the debouncing base lets through to onBackClick on the doubt list screen,
 * which opens the dashboard; the list screen's binding attaches it to the back button.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class DoubtListBackClickListener extends DebouncingOnClickListener {
  public final DoubtQusetionActivity target;

  public DoubtListBackClickListener(DoubtQusetionActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onBackClick(view);
  }
}
