/*
 * Debounced click handler that forwards a tap to AddNewDoubtActivity.attachFile. Extra taps
 * arriving before clicks are re-enabled are ignored.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class AttachFileClickListener extends DebouncingOnClickListener {
  public final AddNewDoubtActivity activity;

  public AttachFileClickListener(AddNewDoubtActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.attachFile(view);
  }
}
