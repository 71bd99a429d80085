/*
 * Closes the dialog and clears the typed numeric answer on the Medishikhar test screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welbefen.iitsafalta.activity.MedishikharTestActivity;

/**
 * Listener that dismisses the dialog and clears the typed numeric answer.
 */
public final class MedishikharClearAnswerListener implements android.view.View.OnClickListener {

    public final MedishikharTestActivity activity;
    public final Dialog dialog;

    public MedishikharClearAnswerListener(MedishikharTestActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Both the stored answer and the visible field are cleared so the two stay in step.
        activity.numericAnswer = "";
        activity.answer_numeric.setText("");
    }
}
