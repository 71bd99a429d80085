/*
 * Click listener that closes the Dialog it was built with, whichever view was clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener5 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener5(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
