/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener14 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener14(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
