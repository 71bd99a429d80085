/*
 * Turns a short, nearly still touch into selecting option 2 on the JEE Shikhar test screen.
 * ACTION_DOWN stores the time and position in this listener's fields, and ACTION_UP compares
 * against them. If the gesture counts as a tap, row 2 and its label are highlighted, rows 1 and 3
 * to 5 and their labels are reset, only radio 2 is left checked and singleAnswer becomes "2".
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;
import db.TextColorHelper;

/**
 * Listener for the JEE Shikhar single-choice options which selects the second answer on a short tap.
 */
public final class JeeShikharOptionTouchListener implements View.OnTouchListener {

    public final JEEShikharTestActivity activity;

    /**
     * These hold the start of the current gesture; they are overwritten on every ACTION_DOWN and
     * read on ACTION_UP.
     */
    public long touchTime;
    public float touchX;
    public float touchY;

    public JeeShikharOptionTouchListener(JEEShikharTestActivity activity) {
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
                // A tap must last under 1000 ms and have a distanceDp result under 15, so a long
                // press or a drag changes nothing.
                if (elapsed < 1000L && JEEShikharTestActivity.distanceDp(activity, touchX, touchY, event.getX(), event.getY()) < 15.0f) {
                    activity.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_txt);
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_b_txt);
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_txt);
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_e_txt);
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    // All five radios are set by hand so that only the second one stays checked.
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(true);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);
                    activity.singleAnswer = "2";
                }
                break;
        }
        // Returning true consumes every event, so the view's own touch handling, including any
        // click listener, does not run. Other actions such as ACTION_MOVE are ignored.
        return true;
    }
}
