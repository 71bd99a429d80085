/*
 * Checked-change listener that, when radio_btn_1 is checked, unchecks buttons 2 to 5 and records
 * "1" as the single answer.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public 	final
class PracticeSheetRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectWisePracticeSheetActivity activity;

    public PracticeSheetRadioListener(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The arguments are ignored and only radio_btn_1's state decides; when it is unchecked,
        // nothing changes.
        if (activity.radio_btn_1.isChecked()) {
            activity.radio_btn_2.setChecked(false);
            activity.radio_btn_3.setChecked(false);
            activity.radio_btn_4.setChecked(false);
            activity.radio_btn_5.setChecked(false);
            activity.singleAnswer = "1";
        }
    }
}
