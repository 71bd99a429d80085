/*
 * Click handler that dismisses the dialog it holds; the submit summary uses it for its resume
 * button, returning to the running test.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class ResumeTestListener implements View.OnClickListener {
    public final Dialog dialog;

    public ResumeTestListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
