/*
 * Tracks whether the third option's checkbox on the subject-wise practice sheet is ticked. It
 * stores "3" or an empty string in the activity's checkedC field.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class PracticeSheetCheckListener4 implements CompoundButton.OnCheckedChangeListener {
    public final SubjectWisePracticeSheetActivity activity;

    public PracticeSheetCheckListener4(SubjectWisePracticeSheetActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box's current state is read from the activity instead of from isChecked. Setting it
        // to true again when it is already checked triggers no further change event.
        if (this.activity.checkbox_3.isChecked()) {
            this.activity.checkbox_3.setChecked(true);
            this.activity.checkedC = "3";
            return;
        }
        this.activity.checkedC = "";
    }
}
