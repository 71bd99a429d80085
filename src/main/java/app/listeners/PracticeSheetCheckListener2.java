/*
 * Keeps activity.checkedA in step with checkbox_1, setting it to 1 when the box is checked and to
 * empty otherwise.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class PracticeSheetCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final SubjectWisePracticeSheetActivity activity;

    public PracticeSheetCheckListener2(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads checkbox_1 directly, not compoundButton or isChecked; calling setChecked(true) on
        // an already checked box changes nothing.
        if (this.activity.checkbox_1.isChecked()) {
            this.activity.checkbox_1.setChecked(true);
            this.activity.checkedA = "1";
        } else {
            this.activity.checkedA = "";
        }
    }
}
