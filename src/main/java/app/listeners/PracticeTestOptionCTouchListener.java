/*
 * Toggles multiple-choice option C on a tap of its row in the practice test. A down/up pair counts
 * as a tap only when it is shorter than one second and moves less than 15 units by the activity's
 * distance helper. A tap on a checked option unchecks it, restores the plain style and empties
 * checkedOption3; otherwise it checks the option, applies the selected style and stores "3".
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import db.TextColorHelper;

public final class PracticeTestOptionCTouchListener implements View.OnTouchListener {
    public final PracticeTestActivity activity;
    public long downTime;
    public float downX;
    /**
     * These record the ACTION_DOWN time and position so that ACTION_UP can judge the gesture.
     */
    public float downY;

    public PracticeTestOptionCTouchListener(PracticeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long clickDuration = System.currentTimeMillis() - downTime;
                float distance = PracticeTestActivity.dpDistance(activity, downX, downY, event.getX(), event.getY());
                // For example, an 800 ms press drifting 10 units toggles C, while a 1001 ms press
                // or a 16-unit move leaves it as it was.
                if (clickDuration < 1000 && distance < 15) {
                    if (activity.checkbox_3.isChecked()) {
                        activity.checkbox_3.setChecked(false);
                        activity.layout_3_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_multi);
                        activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.checkedOption3 = "";
                    } else {
                    activity.checkbox_3.setChecked(true);
                    activity.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_c_multi);
                    activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.checkedOption3 = "3";
                    }
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the later ACTION_UP arrive
        // here.
        return true;
    }
}
