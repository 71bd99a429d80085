/*
 * Closes the dialog passed in at construction whenever the view it is attached to is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener13 implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener13(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
