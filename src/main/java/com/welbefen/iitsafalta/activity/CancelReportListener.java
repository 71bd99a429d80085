/*
 * Click handler that closes the dialog it was given; the report dialog uses it for its cancel
 * button, and the flag and description stay unchanged.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class CancelReportListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelReportListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
