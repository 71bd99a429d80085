/*
 * Click handler that dismisses the dialog it holds; the submit dialog's close icon is wired to it.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick (View v) {
        dialog.dismiss();
    }
}
