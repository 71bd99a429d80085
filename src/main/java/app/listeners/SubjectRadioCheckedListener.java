/*
 * Keeps option 4 exclusive on the subject and chapter-wise test screen by clearing the other radio
 * buttons and recording "4" as the activity's singleAnswer.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

public final class SubjectRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SubjectChapterWiseTestActivity activity;

    public SubjectRadioCheckedListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This reads radio_btn_4's state rather than the button that fired, so any check change
        // runs it while 4 is checked, and unchecking 4 does nothing.
        if (activity.radio_btn_4.isChecked()) {
            activity.radio_btn_1.setChecked(false);
            activity.radio_btn_2.setChecked(false);
            activity.radio_btn_3.setChecked(false);
            activity.radio_btn_5.setChecked(false);
            activity.singleAnswer = "4";
        }
    }
}
