/*
 * Dismisses the class picker dialog it was built with when the close view is tapped.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class ClassDialogCloseListener implements View.OnClickListener {
  public final Dialog dialog;

  public ClassDialogCloseListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
