/*
 * Keeps the activity's checkedE in step with its checkbox_5 each time the checked state changes.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

/**
 * The fifth box of the practice sheet, as PracticeSheetCheckListener2..5 do for the first four:
 * checkedE holds "5" while checkbox_5 is checked and "" otherwise.
 */
public final class OptionFiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SubjectWisePracticeSheetActivity activity;

    public OptionFiveCheckListener(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is read from activity.checkbox_5, not from isChecked, so the value follows
        // that box even if this listener is attached to another button.
        if (activity.checkbox_5.isChecked()) {
            activity.checkedE = "5";
        } else {
            activity.checkedE = "";
        }
    }
}
