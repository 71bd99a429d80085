/*
 * Click listener that dismisses the dialog given at construction whenever the view it is attached
 * to is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener9 implements View.OnClickListener {
    private final Dialog dialog;
    public DialogDismissListener9(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
