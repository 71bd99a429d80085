/*
 * Click handler that closes the dialog it was given; the report dialog's cancel button is wired to
 * it.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog =dialog;
    }

    @Override
    public final void onClick (View v) {
        dialog.dismiss();
    }
}
