/*
 * Makes radio button 3 exclusive among the five answer buttons on the practice-sheet screen and
 * records "3" as the single answer.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class PracticeSheetRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectWisePracticeSheetActivity activity;

    public PracticeSheetRadioCheckListener(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener reads button 3's state itself rather than using isChecked. Unchecking
        // button 3 leaves singleAnswer and the other buttons as they are.
        boolean bstatus = activity.radio_btn_3.isChecked();
        if (bstatus) {
            activity.radio_btn_1.setChecked(false);
            activity.radio_btn_2.setChecked(false);
            activity.radio_btn_4.setChecked(false);
            activity.radio_btn_5.setChecked(false);
            activity.singleAnswer = "3";
        }
    }
}
