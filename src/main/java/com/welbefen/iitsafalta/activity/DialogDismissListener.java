/*
 * Click listener that dismisses the Dialog it was built with; SubmitTestActivity attaches it to
 * the close icon of its submitted dialog.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener{
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
