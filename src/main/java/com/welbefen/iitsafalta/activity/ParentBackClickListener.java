/*
 * Forwards each debounced click to onBackclick on the MedishikharTestListParentActivity given at
 * construction, passing the clicked view through unchanged.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ParentBackClickListener extends DebouncingOnClickListener {
  public final MedishikharTestListParentActivity activity;

  public ParentBackClickListener(MedishikharTestListParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackclick(view);
  }
}
