/*
 * Keeps the activity's multiAnswer4 in line with checkbox_4 whenever the watched button changes.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

/**
 * Keeps the answer for option 4 in step with checkbox_4: "4" while it is
 * checked, otherwise empty.
 */
public final class SubjectChapterWiseCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SubjectChapterWiseTestActivity activity;

    public SubjectChapterWiseCheckListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads checkbox_4 directly instead of the isChecked argument. setChecked(true) on an
        // already checked box makes no change and triggers no further callback.
        if (activity.checkbox_4.isChecked()) {
            activity.checkbox_4.setChecked(true);
            activity.multiAnswer4 = "4";
        } else {
            activity.multiAnswer4 = "";
        }
    }
}
