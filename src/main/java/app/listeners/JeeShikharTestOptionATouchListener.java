/*
 * Makes option A the single selected answer of a five-option question when its row is tapped. A
 * tap is a down/up pair under one second apart and under 15 units apart by the activity's distance
 * helper. On a tap, row 1 gets the selected background and a white label, rows 2 to 5 are reset to
 * the plain style, only the first radio button stays checked, and singleAnswer becomes "1".
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;
import db.TextColorHelper;

public final class JeeShikharTestOptionATouchListener implements View.OnTouchListener {
    public final JEEShikharTestActivity activity;
    public float downX;
    public float downY;
    /**
     * These hold the press start between the down and up events of one gesture.
     */
    public long downTime;

    public JeeShikharTestOptionATouchListener(JEEShikharTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long clickDuration = System.currentTimeMillis() - downTime;
                float distance = JEEShikharTestActivity.distanceDp(activity, downX, downY, event.getX(), event.getY());
                // Unlike the checkbox toggles, tapping an already selected A re-applies the
                // selected state rather than clearing it. For example, a 300 ms tap moving 2 units
                // selects A, while a 1500 ms press changes nothing.
                if (clickDuration < 1000 && distance < 15) {
                    activity.layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_a_txt);
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_txt);
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_txt);
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_e_txt);
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    // Every radio button is set explicitly, so only one is checked without relying
                    // on any grouping of the buttons.
                    activity.radio_btn_1.setChecked(true);
                    activity.radio_btn_2.setChecked(false);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);
                    activity.singleAnswer = "1";
                }
        }

        // True is returned for every action so the listener keeps getting the events of the
        // gesture after ACTION_DOWN.
        return true;
    }
}
