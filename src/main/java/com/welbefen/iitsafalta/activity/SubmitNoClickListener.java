/*
 * Click handler that dismisses its dialog; the submit dialog's No button uses it, so the test
 * continues.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class SubmitNoClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public SubmitNoClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick (View v) {
        dialog.dismiss();
    }
}
