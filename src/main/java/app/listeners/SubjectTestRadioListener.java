/*
 * Keeps radio_btn_3 exclusive in SubjectChapterWiseTestActivity: on any checked-state change, if
 * that button is checked, the other four are unchecked and singleAnswer becomes "3".
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

public class SubjectTestRadioListener implements CompoundButton.OnCheckedChangeListener {
    private final SubjectChapterWiseTestActivity activity;

    public SubjectTestRadioListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // It reads radio_btn_3 rather than buttonView or isChecked, so the outcome does not depend
        // on which button fired the event.
        if (activity.radio_btn_3.isChecked()) {
            activity.radio_btn_1.setChecked(false);
            activity.radio_btn_2.setChecked(false);
            activity.radio_btn_4.setChecked(false);
            activity.radio_btn_5.setChecked(false);
            activity.singleAnswer = "3";
        }
    }
}
