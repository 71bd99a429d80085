package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on any click of the view it is set on.
 */
public final class DismissDialogListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
