/*
 * Forwards each debounced click to onBackclick on the MedishikharTestSyllabusActivity given at
 * construction, passing the clicked view through unchanged.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class SyllabusBackClickListener extends DebouncingOnClickListener {
  public final MedishikharTestSyllabusActivity activity;

  public SyllabusBackClickListener(MedishikharTestSyllabusActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackclick(view);
  }
}
