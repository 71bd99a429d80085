package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog when the resume button is clicked.
 */
public final class ResumeDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public ResumeDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing besides dismissal happens; resuming neither pauses nor restarts the countdown.
        dialog.dismiss();
    }

}
