/*
 * Closes the given dialog when the view it is attached to is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener12 implements View.OnClickListener {
    private final Dialog dialog;

    public DialogDismissListener12(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
