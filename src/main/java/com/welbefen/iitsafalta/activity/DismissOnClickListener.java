/*
 * Click listener that holds one dialog and dismisses it on any click; the report dialog's cancel
 * button uses it.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
