package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

/**
 * Listener that, when the second radio option is checked, unchecks the other options
 * and records "2" as the selected answer.
 */
public final class SubjectChapterTestCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SubjectChapterWiseTestActivity activity;

    public SubjectChapterTestCheckedListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state of radio_btn_2 is read, not isChecked, so the effect is the same whichever
        // button fires. When it is unchecked, singleAnswer is left as it was.
        if (activity.radio_btn_2.isChecked()) {
            activity.radio_btn_1.setChecked(false);
            activity.radio_btn_3.setChecked(false);
            activity.radio_btn_4.setChecked(false);
            activity.radio_btn_5.setChecked(false);
            activity.singleAnswer = "2";
        }
    }
}
