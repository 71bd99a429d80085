/*
 * Keeps radio button 2 exclusive on the practice sheet by unchecking buttons 1, 3, 4 and 5 and
 * setting singleAnswer to "2".
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectWisePracticeSheetActivity;

public final class PracticeSheetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectWisePracticeSheetActivity activity;

    public PracticeSheetCheckListener(SubjectWisePracticeSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads button 2's own state, not buttonView or isChecked, so a change that leaves button
        // 2 unchecked does nothing and singleAnswer keeps its last value.
        if (activity.radio_btn_2.isChecked()) {
            activity.radio_btn_1.setChecked(false);
            activity.radio_btn_3.setChecked(false);
            activity.radio_btn_4.setChecked(false);
            activity.radio_btn_5.setChecked(false);
            activity.singleAnswer = "2";
        }
    }
}
