/*
 * Keeps multiAnswer3 on SubjectChapterWiseTestActivity in step with checkbox_3 for choice C.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

/**
 * Checkbox listener for multi-answer choice C: records "3" while the box is checked.
 */
public final class SubjectChapterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubjectChapterWiseTestActivity activity;

    public SubjectChapterCheckListener(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // This branch reads checkbox_3 itself rather than the isChecked argument, so the listener
        // follows that box whichever view calls it. The box is already checked here.
        if (activity.checkbox_3.isChecked())
        {
            activity.checkbox_3.setChecked(true);
            activity.multiAnswer3 = "3";
        }
        else
        {
            activity.multiAnswer3 = "";
        }
    }
}
