/*
 * Keeps checkedB in step with checkbox_2 on SubjectWisePracticeSheetActivity: "2" while it is
 * checked, empty otherwise.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class PracticeSheetCheckListener3
        implements CompoundButton.OnCheckedChangeListener {


    public final SubjectWisePracticeSheetActivity activity;

    public PracticeSheetCheckListener3(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box's own state is read instead of isChecked, so the result is the same whichever
        // button fired the event.
        if (activity.checkbox_2.isChecked()) {
            activity.checkbox_2.setChecked(true);
            activity.checkedB = "2";
        } else {
            activity.checkedB = "";
        }
    }
}
