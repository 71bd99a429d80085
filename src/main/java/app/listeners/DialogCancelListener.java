/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked, and holds no
 * other state.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    
    public final Dialog dialog;
    
    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
