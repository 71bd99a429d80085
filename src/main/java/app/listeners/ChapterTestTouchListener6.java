/*
 * Toggles option A of a multiple-answer question when its row is tapped. It uses the same tap rule
 * as the single-answer listeners: the DOWN time and position are stored, and the UP must come
 * within one second and less than 15 dp away. A tap flips checkbox_1 and the row and label
 * styling, and writes "1" or "" into choiceA on the activity.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;
import db.TextColorHelper;

public final class ChapterTestTouchListener6 implements View.OnTouchListener {
    private final ChapterTestActivity activity;
    /**
     * These fields are set on ACTION_DOWN and read on the next ACTION_UP. Before the first DOWN
     * they are zero, so the time check fails.
     */
    private long downTime;
    private float downX;
    private float downY;

    public ChapterTestTouchListener6(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case 1:
                long finishTime = System.currentTimeMillis();
                // Example: down at 0 ms, up at 300 ms and 4 dp away toggles A. A drag of 20 dp
                // leaves A as it was.
                if (finishTime - downTime < 1000L && ChapterTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) < 15.0F) {

                    // Only option A is changed, so other choices keep their state and several can
                    // be picked. A second tap unchecks A again and clears its answer.
                    if (activity.checkbox_1.isChecked()) {
                        activity.checkbox_1.setChecked(false);
                        activity.layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_multi);
                        activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.choiceA = "";
                    } else {
                    activity.checkbox_1.setChecked(true);
                    activity.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_a_multi);
                    activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.choiceA = "1";
                    }
                }
        }

        // Returning true on DOWN keeps the UP event coming here and keeps the view's own click
        // handling from running.
        return true;
    }
}
