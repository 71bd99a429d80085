/*
 * Click listener that dismisses the Dialog given to its constructor, whatever view it is attached
 * to.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener10 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener10(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
