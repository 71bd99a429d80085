/*
 * Tracks one press and release on option E of a multi-answer chapter test, then toggles the
 * option's checkbox, colours and the activity's choiceE value. The down event stores a time and
 * position in this listener's fields, and the up event is measured against them, so the two must
 * arrive in that order.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;

/**
 * Treats a quick, short touch on option E's area as a tap that selects it, or deselects it when checked.
 */
public final class ChapterTestTouchListener2 implements View.OnTouchListener {

    /**
     * Set by the last down event; zero until one arrives.
     */
    public long downTime;
    public float downX;
    public float downY;
    public final ChapterTestActivity activity;
    
    public ChapterTestTouchListener2(ChapterTestActivity activity) {
        this.activity = activity;
        this.downTime = 0L;
        this.downX = 0f;
        this.downY = 0f;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ChapterTestActivity activity;
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; any other action, such as a
        // move, falls through to the final return.
        if (action != 0) {
            if (action == 1) {
                // a short tap that barely moved selects option E
                if (System.currentTimeMillis() - this.downTime < 1000 && ChapterTestActivity.distanceInDp(this.activity, this.downX, this.downY, motionEvent.getX(), motionEvent.getY()) < 15.0f) {
                    activity = this.activity;
                    if (activity.checkbox_5.isChecked()) {
                        activity.checkbox_5.setChecked(false);
                        activity.layout_5_multi.setBackgroundResource(R.drawable.button_white_1);
                        activity.option_e_multi.setTextColor(activity.getResources().getColor(R.color.black));
                        activity.option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        // An empty choiceE marks E as unchosen; "5" marks it chosen.
                        activity.choiceE = "";
                    } else {
                    activity.checkbox_5.setChecked(true);
                    activity.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.option_e_multi.setTextColor(activity.getResources().getColor(R.color.white));
                    activity.option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.choiceE = "5";
                    }
                }
            }
        } else {
            this.downTime = System.currentTimeMillis();
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // Consuming the down event is what lets this view receive the later up event.
            return true;
        }
        return true;
    }
}
