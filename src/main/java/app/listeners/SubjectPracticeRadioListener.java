/*
 * Makes radio_btn_5 exclusive with buttons 1 to 4 on the subject practice sheet, and records it as
 * the single answer.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class SubjectPracticeRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectWisePracticeSheetActivity activity;

    public SubjectPracticeRadioListener(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button that fired and the isChecked value are ignored; only the state of radio_btn_5
        // counts. When it is off, nothing changes, including singleAnswer.
        if (activity.radio_btn_5.isChecked()) {
            activity.radio_btn_1.setChecked(false);
            activity.radio_btn_2.setChecked(false);
            activity.radio_btn_3.setChecked(false);
            activity.radio_btn_4.setChecked(false);

            activity.singleAnswer = "5";
        }
    }
}
