/*
 * Touch handler that selects option five of a practice question when the view is tapped. The down
 * event records the time and position, and the up event counts as a tap only if it is quick and
 * close to that point. On a tap it resets options one to four to their plain look, highlights
 * option five, checks only the fifth radio button and records "5" as the activity's single answer.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import db.TextColorHelper;

public final class PracticeOptionTouchListener implements View.OnTouchListener {

    /**
     * Set on each down event and read on the following up event.
     */
    public long lastTapTime;
    public float downX;
    public float downY;
    public final PracticeTestActivity activity;

    public PracticeOptionTouchListener(PracticeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTapTime = System.currentTimeMillis();
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A press is ignored if held 1000 ms or longer, or if it moves 15 or more by
                // PracticeTestActivity.dpDistance. A release at 1200 ms, or 20 away, changes
                // nothing.
                if (System.currentTimeMillis() - this.lastTapTime >= 1000 ||
                        PracticeTestActivity.dpDistance(this.activity, this.downX, this.downY, event.getX(), event.getY()) >= 15.0f) {
                    return true;
                }

                this.activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                this.activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                this.activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                this.activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                // Option five gets the selected background while the other four are reset, so only
                // one option looks chosen.
                this.activity.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);
                // sets the option label's text color
                TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_a_txt);
                this.activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_b_txt);
                this.activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_c_txt);
                this.activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_d_txt);
                this.activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                // The fifth label is drawn white on a dark background to contrast with the
                // black-on-gray labels of the others.
                TextColorHelper.setTextColor(this.activity, R.color.white, this.activity.option_e_txt);
                this.activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                this.activity.radio_btn_1.setChecked(false);
                this.activity.radio_btn_2.setChecked(false);
                this.activity.radio_btn_3.setChecked(false);
                this.activity.radio_btn_4.setChecked(false);
                this.activity.radio_btn_5.setChecked(true);
                // Kept as the string "5", the same form a single-choice answer takes elsewhere on
                // the activity.
                this.activity.singleAnswer = "5";
                break;
        }
        // Every event is consumed, including moves and cancels, so no other click or touch
        // handling on this view runs.
        return true;
    }
}
