/*
 * Turns raw touches on a JEE test answer area into a choice of option 5. A press stores its time
 * and position, and a release compares against them. Only a release within 1000 ms and under 15 dp
 * away counts as a tap. A tap gives the fifth row the selected background and a dark badge, resets
 * rows one to four, checks only the fifth radio button and writes "5" to the activity's
 * singleAnswer.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;
import db.TextColorHelper;

public final class JeeShikharTestTouchListener implements View.OnTouchListener {

    /**
     * Zero until the first ACTION_DOWN, so a stray release with no recorded press fails the time
     * check.
     */
    public long lastTouchTime;
    public float downX, downY;
    public final JEEShikharTestActivity activity;

    public  JeeShikharTestTouchListener(JEEShikharTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A short touch that barely moved counts as a click
                if (System.currentTimeMillis() - lastTouchTime < 1000) {
                    // Example: pressing at (100, 100) and releasing 300 ms later about 5 dp away
                    // selects option 5; a drag of 40 dp does not.
                    float distInDp = JEEShikharTestActivity.distanceDp(activity, downX, downY, event.getX(), event.getY());
                    if (distInDp < 15.0f) {
                        activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_txt);
                        activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_txt);
                        activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_txt);
                        activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                        activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.white, activity.option_e_txt);
                        activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        activity.radio_btn_1.setChecked(false);
                        activity.radio_btn_2.setChecked(false);
                        activity.radio_btn_3.setChecked(false);
                        activity.radio_btn_4.setChecked(false);
                        activity.radio_btn_5.setChecked(true);
                        activity.singleAnswer = "5";
                    }
                }
            }
        }
        // Every event is consumed, so the view's default touch and click behaviour does not run.
        return true;
    }
}
