/*
 * Clears the numeric answer when the dialog's button is clicked: it dismisses the dialog, then
 * empties both the stored numericAnswer and the answer field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welbefen.iitsafalta.activity.PracticeTestActivity;

public final class PracticeClearClickListener implements View.OnClickListener {
    public final PracticeTestActivity activity;
    public final Dialog dialog;

    public PracticeClearClickListener(PracticeTestActivity act, Dialog dlg) { activity = act; dialog = dlg; }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        // The stored answer and the field are cleared together so they stay matching.
        activity.numericAnswer = "";
        activity.answer_numeric.setText("");
    }
}
