/*
 * Makes radio_btn_4 of a SubjectWisePracticeSheetActivity exclusive. When it is checked, the other
 * four buttons are unchecked and the activity's singleAnswer becomes "4".
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class PracticeSheetCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final SubjectWisePracticeSheetActivity subjectWisePracticeSheetActivity;

    public PracticeSheetCheckedListener(SubjectWisePracticeSheetActivity subjectWisePracticeSheetActivity) {
        this.subjectWisePracticeSheetActivity = subjectWisePracticeSheetActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This reads button 4's own state, not the compoundButton or b arguments, so it acts only
        // while button 4 is checked. Unchecking it leaves singleAnswer unchanged.
        if (subjectWisePracticeSheetActivity.radio_btn_4.isChecked()) {
            subjectWisePracticeSheetActivity.radio_btn_1.setChecked(false);
            subjectWisePracticeSheetActivity.radio_btn_2.setChecked(false);
            subjectWisePracticeSheetActivity.radio_btn_3.setChecked(false);
            subjectWisePracticeSheetActivity.radio_btn_5.setChecked(false);
            subjectWisePracticeSheetActivity.singleAnswer = "4";
        }
    }
}
