/*
 * Toggles multiple-choice option B when the user taps its row. A down/up pair counts as a tap only
 * if it lasts under one second and moves under 15 units by the activity's distance helper. A tap
 * flips checkbox_2, restyles the row and its label, and sets the activity's checkedOption2 to "2"
 * or to an empty string.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

import db.TextColorHelper;

public final class AnalyserTestOptionBTouchListener implements View.OnTouchListener {
    public final AnalyserTestActivity activity;
    /**
     * These hold the time and position of the last ACTION_DOWN. ACTION_UP measures against them,
     * so they carry state between the two events of one gesture.
     */
    public long downTime;
    public float downX;
    public float downY;

    public AnalyserTestOptionBTouchListener(AnalyserTestActivity activity) {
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
                float distance = AnalyserTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY());
                // For example, a release after 400 ms and 3 units away toggles the option, while a
                // 1200 ms hold or a 20-unit drag does nothing. ACTION_MOVE and other actions fall
                // through the switch.
                if (clickDuration < 1000 && distance < 15) {
                    // A tap on a checked option B unchecks it and clears its answer.
                    if (activity.checkbox_2.isChecked()) {
                        activity.checkbox_2.setChecked(false);
                        activity.layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_multi);
                        activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.checkedOption2 = "";
                    } else {
                    activity.checkbox_2.setChecked(true);
                    activity.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_b_multi);
                    activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.checkedOption2 = "2";
                    }
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps this listener receiving the
        // rest of the gesture, which the ACTION_UP branch depends on.
        return true;
    }
}
