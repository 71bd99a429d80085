package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on any click of the view it is set on.
 */
public final class CloseDialogListener implements View.OnClickListener{

    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
