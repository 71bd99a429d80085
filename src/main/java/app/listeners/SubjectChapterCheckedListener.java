/*
 * Keeps multiAnswer5 in step with checkbox_5: "5" when checked, "" when not.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

public final class SubjectChapterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SubjectChapterWiseTestActivity activity;

    public SubjectChapterCheckedListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads checkbox_5 itself instead of the isChecked argument; setChecked(true) on a box
        // that is already checked changes no state, so it does not fire this listener again.
        if (activity.checkbox_5.isChecked()) {
            activity.checkbox_5.setChecked(true);
            activity.multiAnswer5 = "5";
        } else {
            activity.multiAnswer5 = "";
        }
    }
}
