/*
 * Keeps multiAnswer2 on SubjectChapterWiseTestActivity in step with its checkbox_2: "2" while
 * checked, empty otherwise.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

public final class SubjectChapterCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final SubjectChapterWiseTestActivity activity;

    public SubjectChapterCheckedListener2(SubjectChapterWiseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The activity's checkbox_2 is read rather than buttonView or isChecked, so the result
        // follows that box whichever button fired. Setting an already checked box to checked does
        // not fire the listener again.
        if (activity.checkbox_2.isChecked()){
            activity.checkbox_2.setChecked(true);
            activity.multiAnswer2 = "2";
        }else{
            activity.multiAnswer2 = "";
        }
    }
}
