/*
 * Handles a checked-state change by reading radio_btn_5 directly rather than the changed button or
 * its new state. Only when option 5 is checked does it uncheck options 1 to 4 and record "5" as
 * singleAnswer.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

public final class SubjectTestCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectChapterWiseTestActivity activity;

    public SubjectTestCheckListener(SubjectChapterWiseTestActivity act) { activity = act; }

    @Override public final void onCheckedChanged(CompoundButton v, boolean c) {
        // If radio_btn_5 is unchecked, nothing changes, including singleAnswer.
        if (activity.radio_btn_5.isChecked()) {
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(false);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.singleAnswer  = "5";
                }
    }
}
