/*
 * Forwards each debounced click to backToHome on the MedishikharTestListParentActivity given at
 * construction, passing the clicked view through unchanged.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class BackHomeListener extends DebouncingOnClickListener {
  public final MedishikharTestListParentActivity activity;

  public BackHomeListener(MedishikharTestListParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.backToHome(view);
  }
}
