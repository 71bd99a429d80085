/*
 * Turns a quick tap on the first answer row of a practice-test question into a selection.
 * ACTION_DOWN stores the start time and point. ACTION_UP accepts the gesture only when it ends
 * within one second and the dpDistance the activity reports is under 15. A tap highlights row and
 * label 1, restores rows 2 to 5 to the plain style, checks only radio button 1 and sets
 * singleAnswer on the activity to "1".
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import db.TextColorHelper;

public final class PracticeTestTouchListener implements View.OnTouchListener {
    private final PracticeTestActivity activity;
    /**
     * These fields link a DOWN event to the UP that follows it. They start at zero, so an UP with
     * no earlier DOWN fails the one-second check.
     */
    private long downTime;
    private float downX;
    private float downY;

    public PracticeTestTouchListener(PracticeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN; it always resets the stored start of the gesture.
            case 0:
                this.downTime = System.currentTimeMillis();
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case 1:
                long finishTime = System.currentTimeMillis();
                // Example: down at 0 ms, up at 250 ms after 3 dp counts as a tap. Holding for 1000
                // ms or more, or moving 15 dp or more, does not.
                if (finishTime - this.downTime < 1000L && PracticeTestActivity.dpDistance(this.activity, this.downX, this.downY, event.getX(), event.getY()) < 15.0F) {
                    this.activity.layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);
                    this.activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    this.activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    this.activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    this.activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                    TextColorHelper.setTextColor(this.activity, R.color.white, this.activity.option_a_txt);
                    this.activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_b_txt);
                    this.activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_c_txt);
                    this.activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_d_txt);
                    this.activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_e_txt);
                    this.activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    // Exactly one radio button is left checked, matching the highlighted row and
                    // label 1.
                    this.activity.radio_btn_1.setChecked(true);
                    this.activity.radio_btn_2.setChecked(false);
                    this.activity.radio_btn_3.setChecked(false);
                    this.activity.radio_btn_4.setChecked(false);
                    this.activity.radio_btn_5.setChecked(false);
                    this.activity.singleAnswer = "1";
                }
        }

        // Returning true on DOWN is what lets the UP reach this listener. It also keeps the view's
        // own click handling from running.
        return true;
    }
}
