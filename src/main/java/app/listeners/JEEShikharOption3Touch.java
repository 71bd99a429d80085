/*
 * Touch listener that turns a short tap on option C's row into a single-answer choice in
 * JEEShikharTestActivity. ACTION_DOWN stores where and when the touch began; ACTION_UP measures
 * elapsed time and distance through distanceDp and, for a tap, highlights row 3 and option C,
 * resets rows and options A, B, D and E, checks only radio_btn_3 and sets singleAnswer to "3".
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

public class JEEShikharOption3Touch implements View.OnTouchListener {

    private final JEEShikharTestActivity activity;

    /**
     * Start point and time of the current touch, kept between ACTION_DOWN and ACTION_UP.
     */
    float downX, downY;
    long downTime;
    public JEEShikharOption3Touch(JEEShikharTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Track touch start
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                // Check if movement is small and press is quick
                long timeDelta = System.currentTimeMillis() - downTime;
                float distance = (float) JEEShikharTestActivity.distanceDp(activity,downX, downY, event.getX(), event.getY());

                // Example: a release 300 ms after the press with distanceDp returning 8 counts as
                // a tap; 1200 ms or a distance of 20 does not, and nothing changes. A repeated tap
                // keeps C selected rather than clearing it.
                if (timeDelta < 1000 && distance < 15) {
                    // This is a tap, not a swipe
                    activity.layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);

                    activity.option_a_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_a_txt.setBackgroundResource((R.drawable.ic_bg_que_gray));

                    activity.option_b_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_b_txt.setBackgroundResource((R.drawable.ic_bg_que_gray));

                    activity.option_c_txt.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.option_c_txt.setBackgroundResource((R.drawable.ic_bg_que_gray_dark));

                    activity.option_d_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_d_txt.setBackgroundResource((R.drawable.ic_bg_que_gray));

                    activity.option_e_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_e_txt.setBackgroundResource((R.drawable.ic_bg_que_gray));

                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(false);
                    activity.radio_btn_3.setChecked(true);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);

                    // singleAnswer holds the chosen option's number as text.
                    activity.singleAnswer = "3";

                }
                break;
        }
        // Returning true for every action consumes the whole gesture, so the view's own click
        // handling does not receive it; actions other than down and up are ignored.
        return true;
    }
}
