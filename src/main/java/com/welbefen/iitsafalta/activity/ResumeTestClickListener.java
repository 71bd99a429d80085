/*
 * Click listener that dismisses its stored dialog; the submit summary's resume button uses it to
 * return to the test.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class ResumeTestClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ResumeTestClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
