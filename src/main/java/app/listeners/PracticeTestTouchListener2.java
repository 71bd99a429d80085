/*
 * Remembers when and where each touch went down. When the same gesture lifts, it is treated as a
 * tap if it was short and nearly still. A tap marks option 2 as the single answer: it restyles all
 * five option rows and letters using ContextCompat colors, checks only radio_btn_2 and sets
 * singleAnswer on the activity.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;

// A quick tap that barely moves selects option 2 of a single-answer question.
public final class PracticeTestTouchListener2 implements View.OnTouchListener {
    /**
     * These are written only on ACTION_DOWN and read on the following ACTION_UP. Before any press
     * downTime is 0, so a stray release fails the 1000 ms check.
     */
    public float downY;
    public float downX;
    public long downTime;
    public final PracticeTestActivity activity;

    public PracticeTestTouchListener2(PracticeTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(
            View v,
            MotionEvent event) {
        int action =event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action== MotionEvent.ACTION_UP) {
                // For example, a release 300 ms after the press with a dpDistance result of 8
                // selects. A release after 1500 ms, or with a result of 15 or more, does nothing.
                // Actions other than DOWN and UP fall through.
                if (System.currentTimeMillis() - downTime < 1000 &&
                        PracticeTestActivity.dpDistance(activity, downX, downY, event.getX(), event.getY()) < 15) {
                    activity.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity. layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity. layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                    activity.option_a_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity. option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_b_txt.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity. option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.option_c_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity. option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_d_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity. option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_e_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity. option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(true);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);
                    // singleAnswer stores the option number as a string. Options 1 and 3 to 5 were
                    // unchecked above, so only one radio button stays on.
                    activity.singleAnswer = "2";
                }
            }
        } else {
            downTime = System.currentTimeMillis();
            downX = event.getX();
            downY = event.getY();
        }
        // Consuming every event, the press included, keeps the release reaching this listener and
        // stops the view's default touch handling.
        return true;
    }
}
