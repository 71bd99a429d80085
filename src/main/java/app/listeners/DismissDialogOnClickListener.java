/*
 * Dismisses the dialog fixed at construction on every click of the view this listener is set on.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Generic "dismiss dialog" click listener.
 */
public final class DismissDialogOnClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
