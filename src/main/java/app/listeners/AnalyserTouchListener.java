/*
 * Touch handler for AnalyserTestActivity that turns a short tap on the first multi-choice option
 * into a toggle of that option. ACTION_DOWN records the time and position, and ACTION_UP compares
 * against them. A toggle flips checkbox_1, swaps the row and label backgrounds and text colour,
 * and sets checkedOption1. The field is "1" when the option is checked and "" when it is not.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

import db.TextColorHelper;

public final class AnalyserTouchListener implements View.OnTouchListener {
    /**
     * Set on each ACTION_DOWN. Stays 0 until the first one, so an ACTION_UP with no earlier down
     * fails the time test.
     */
    public long lastTouchTime;
    public float downX;
    public float downY;
    public final AnalyserTestActivity activity;

    public AnalyserTouchListener(AnalyserTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            // Example: an up event 400 ms after the down and within 15 of its position toggles the
            // option. At 1200 ms, or with the finger dragged farther, it does nothing. No break is
            // needed because this is the last case.
            case MotionEvent.ACTION_UP:
                // A short tap close to the touch-down point selects the option
                if (System.currentTimeMillis() - lastTouchTime < 1000L && AnalyserTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) < 15) {
                    // or, if option 1 is already checked, unchecks it and clears its answer
                    if (activity.checkbox_1.isChecked()) {
                        activity.checkbox_1.setChecked(false);
                        activity.layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_multi);
                        activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        // The empty string marks option 1 as unanswered, and "1" below marks it as
                        // chosen.
                        activity.checkedOption1 = "";
                    } else {
                    activity.checkbox_1.setChecked(true);
                    activity.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_a_multi);
                    activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.checkedOption1 = "1";
                    }
                }
        }
        // Every event is reported as consumed, including ACTION_DOWN. Android only delivers the
        // later ACTION_UP of a gesture when ACTION_DOWN returns true.
        return true;
    }
}
