/*
 * Counts a touch as a tap on option A only when the finger lifts within 1000 ms of going down and
 * dpDistance reports less than 15. Such a tap toggles the checkbox, swaps the row background,
 * label background and text color, and sets checkedOption1 to "1" or "". ACTION_DOWN records the
 * time and position that ACTION_UP compares against, so the listener carries state between the two
 * events.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import db.TextColorHelper;

/**
 * Touch listener for option A of the multi-choice layout. A short tap without movement marks it as selected.
 */
public final class PracticeTouchListener implements View.OnTouchListener {

    public final PracticeTestActivity activity;
    /**
     * These are set on ACTION_DOWN and read on the next ACTION_UP.
     */
    public long lastTouchTime;
    public float downX;
    public float downY;

    public PracticeTouchListener(PracticeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                long delta = System.currentTimeMillis() - lastTouchTime;
                // For example, lifting 400 ms after the press with a distance of 5 toggles the
                // option. Holding for 1200 ms or dragging 20 does nothing, so a scroll leaves the
                // option unchanged.
                if (delta < 1000 && PracticeTestActivity.dpDistance(activity, downX, downY, event.getX(), event.getY()) < 15) {
                    if (activity.checkbox_1.isChecked()) {
                        activity.checkbox_1.setChecked(false);
                        activity.layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_multi);
                        activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        // An empty string marks option A as not chosen.
                        activity.checkedOption1 = "";
                    } else {
                    activity.checkbox_1.setChecked(true);
                    activity.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_a_multi);
                    activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    // Option A was unchecked, so the tap sets it; a tap on a checked A clears it above.
                    activity.checkedOption1 = "1";
                    }
                }
                break;
            }
        }
        // Returning true consumes every event, including moves and cancels. The view's own touch
        // handling never runs, so any click listener on it does not fire.
        return true;
    }
}
