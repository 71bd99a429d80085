/*
 * Mirrors the checked state of checkbox_1 into multiAnswer1: "1" when checked, an empty string
 * otherwise.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

/**
 * Checkbox listener for option 1 in SubjectChapterWiseTestActivity.
 * When checkbox_1 is checked it sets multiAnswer1 = "1", otherwise an empty string.
 */
public final class SubjectTestCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SubjectChapterWiseTestActivity activity;

    public SubjectTestCheckedListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // This reads checkbox_1 directly rather than the isChecked argument, so the result follows
        // checkbox_1 whichever button triggered the call.
        if (activity.checkbox_1.isChecked()) {
            // The box is already checked here, so this call changes nothing and does not fire the
            // listener again.
            activity.checkbox_1.setChecked(true);
            activity.multiAnswer1 = "1";
        } else {
            activity.multiAnswer1 = "";
        }
    }
}
