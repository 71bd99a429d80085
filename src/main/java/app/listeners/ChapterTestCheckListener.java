/*
 * Makes radio button 1 an exclusive choice. On any check change it tests button 1: if checked, the
 * other four buttons are unchecked and singleAnswer becomes "1". When button 1 is unchecked
 * nothing happens, so an earlier singleAnswer stays.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

public final class ChapterTestCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SubjectChapterWiseTestActivity activity;

    public ChapterTestCheckListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (activity.radio_btn_1.isChecked()) {
            activity.radio_btn_2.setChecked(false);
            activity.radio_btn_3.setChecked(false);
            activity.radio_btn_4.setChecked(false);
            activity.radio_btn_5.setChecked(false);
            activity.singleAnswer = "1";
        }
    }
}
