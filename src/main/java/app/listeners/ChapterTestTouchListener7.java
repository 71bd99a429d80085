/*
 * Decides on ACTION_UP whether the gesture since the last ACTION_DOWN was a tap, using the stored
 * press time and position. On a tap it toggles the option 2 checkbox of a multiple-answer question
 * on the activity. The checkbox, the row and letter styling and choiceB are kept in step, so each
 * tap flips all of them together.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;
import db.TextColorHelper;

// A quick tap that barely moves checks option 2 of a multiple-answer question.
public final class ChapterTestTouchListener7 implements View.OnTouchListener {
    public float downY;
    public float downX;
    public long downTime;
    public final ChapterTestActivity activity;

    public ChapterTestTouchListener7(ChapterTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action== MotionEvent.ACTION_UP) {
                // This is the same tap test as for single answers: under 1000 ms from the press
                // and a distanceInDp result under 15. Any other action is ignored, and an UP
                // before any press fails the time check because downTime starts at 0.
                if (System.currentTimeMillis() - downTime < 1000 &&
                        ChapterTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) < 15) {
                    // Only option 2 is checked here and the other checkboxes keep their state, so
                    // several options can be chosen together. A tap on it when checked unchecks it.
                    if (activity.checkbox_2.isChecked()) {
                        activity.checkbox_2.setChecked(false);
                        activity.layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_multi);
                        activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        // choiceB is "" while option 2 is unchecked and "2" while it is checked.
                        activity.choiceB = "";
                    } else {
                    activity.checkbox_2.setChecked(true);
                    activity.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                   TextColorHelper.setTextColor(activity, R.color.white, activity.option_b_multi);
                    activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.choiceB = "2";
                    }
                }
            }
        } else {
            downTime = System.currentTimeMillis();
            downX = event.getX();
            downY = event.getY();
        }
        // Consuming the press is what lets the matching release reach this listener.
        return true;
    }
}
