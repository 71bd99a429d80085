/*
 * Dismisses the dialog supplied at construction whenever the view carrying this click listener is
 * clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener7 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener7(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
