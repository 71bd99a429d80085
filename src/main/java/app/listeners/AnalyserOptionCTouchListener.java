/*
 * Toggles the answer for option C of a multi-choice analyser question when its row is tapped.
 * ACTION_DOWN records the time and position of the press, and ACTION_UP compares the release
 * against them. Only a release within one second that moved less than 15 dp flips the checkbox,
 * restyles the row and label, and sets or clears the activity's checkedOption3. Every event is
 * consumed, so the view's own click handling does not receive it.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

import db.TextColorHelper;

public final class AnalyserOptionCTouchListener implements View.OnTouchListener {

    public final AnalyserTestActivity activity;

    /**
     * Written on ACTION_DOWN and read on the next ACTION_UP, together with downX and downY from
     * the same press.
     */
    public long lastPressTime;
    public float downX;
    public float downY;

    public AnalyserOptionCTouchListener(AnalyserTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPressTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Example: down at 1000 ms and up at 1800 ms gives 800, which is under 1000 and
                // counts as a tap; a 1200 ms hold is ignored however little it moved.
                boolean held = System.currentTimeMillis() - lastPressTime < 1000;
                // a short tap that barely moved selects the option
                if (held && AnalyserTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) < 15) {
                    // A tap selects option C, or unchecks it and clears its answer if it was checked.
                    if (activity.checkbox_3.isChecked()) {
                        activity.checkbox_3.setChecked(false);
                        activity.layout_3_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_multi);
                        activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        // An empty string marks option C as unanswered; "3" marks it as chosen.
                        activity.checkedOption3 = "";
                    } else {
                    activity.checkbox_3.setChecked(true);
                    activity.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_c_multi);
                    activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.checkedOption3 = "3";
                    }
                }
                // The release is consumed even when it was too long or moved too far, so nothing
                // changes for a drag or long press.
                return true;
            default:
                return true;
        }
    }
}
