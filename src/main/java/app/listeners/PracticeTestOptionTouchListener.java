/*
 * Toggles option E of a multi-answer question on the practice test screen when a touch counts as a
 * tap. ACTION_DOWN records the time and position in this listener's fields, and ACTION_UP compares
 * against them. The checkbox, row background, label colours and checkedOption5 are then flipped
 * together.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import db.TextColorHelper;

/**
 * Listener for the multi-answer options which selects the fifth (E) option on a short tap.
 */
public final class PracticeTestOptionTouchListener implements View.OnTouchListener {

    public final PracticeTestActivity activity;

    /**
     * These hold the start of the current gesture; they are replaced on each ACTION_DOWN and read
     * on ACTION_UP.
     */
    public long touchTime;
    public float touchX;
    public float touchY;

    public PracticeTestOptionTouchListener(PracticeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchTime = System.currentTimeMillis();
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long elapsed = System.currentTimeMillis() - touchTime;
                // A tap is under 1000 ms and a dpDistance result under 15. It toggles option E only
                // and leaves other checkboxes as they are, since several may be chosen.
                if (elapsed < 1000L && PracticeTestActivity.dpDistance(activity, touchX, touchY, event.getX(), event.getY()) < 15.0f) {
                    // checkedOption5 follows the checkbox: it is "" when unchecked and "5" when
                    // checked.
                    if (activity.checkbox_5.isChecked()) {
                        activity.checkbox_5.setChecked(false);
                        activity.layout_5_multi.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_e_multi);
                        activity.option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.checkedOption5 = "";
                    } else {
                    activity.checkbox_5.setChecked(true);
                    activity.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_e_multi);
                    activity.option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.checkedOption5 = "5";
                    }
                }
                break;
        }
        // Returning true consumes every event, so the view's own touch handling does not run.
        // Actions other than down and up are ignored.
        return true;
    }
}
