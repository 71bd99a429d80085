/*
 * Keeps activity.checkedD in step with checkbox_4: it is "4" while the box is checked and empty
 * otherwise.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class PracticeSheetCheckListener5 implements CompoundButton.OnCheckedChangeListener {
    private final SubjectWisePracticeSheetActivity activity;

    public PracticeSheetCheckListener5(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads checkbox_4 rather than buttonView, so the result depends only on that box,
        // whichever button fired.
        if (activity.checkbox_4.isChecked()) {
            activity.checkbox_4.setChecked(true);

            activity.checkedD = "4";
        } else {
            activity.checkedD = "";
        }
    }
}
