package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog when the cancel button is clicked.
 */
public final class CancelDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing besides dismissal happens, so any value typed into the dialog is not read.
        dialog.dismiss();
    }

}
