/*
 * Closes the dialog given at construction when the view is clicked, and drops any numeric answer
 * typed into JEEShikharTestActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

/**
 * Dismisses the dialog, then clears {@code numericAnswer} and the answer_numeric field.
 */
public final class DialogDismissListener4 implements View.OnClickListener {
    public final JEEShikharTestActivity activity;
    public final Dialog dialog;

    public DialogDismissListener4(JEEShikharTestActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Clearing both keeps the stored answer and the shown text in step.
        activity.numericAnswer = "";
        activity.answer_numeric.setText("");
    }
}
