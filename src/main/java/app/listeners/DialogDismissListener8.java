package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that dismisses the dialog without taking any other action.
 */
public final class DialogDismissListener8 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener8(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Calling dismiss again on a dialog that is already dismissed does nothing.
        dialog.dismiss();
    }
}
