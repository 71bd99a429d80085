/*
 * Click listener that dismisses the Dialog given to its constructor when the view it is set on is
 * clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener11 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener11(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
