/*
 * Turns raw touches on the option 2 view of a multi-answer question into a toggle of that option's
 * checked state, its styling and its recorded answer. ACTION_DOWN stores the time and position in
 * fields, and ACTION_UP measures against them, so both events must belong to the same gesture.
 * Only a short touch with little movement toggles the option.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

public final class JEEShikharOptionTouchListener implements View.OnTouchListener {
    public final JEEShikharTestActivity activity;
    /**
     * These fields are written on ACTION_DOWN and read on the following ACTION_UP.
     */
    public long downTime;
    public float downX;
    public float downY;

    public JEEShikharOptionTouchListener(JEEShikharTestActivity activity) {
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
                // A short touch with little movement counts as a tap on the option
                final long upTime = System.currentTimeMillis();
                // The touch must last under one second: a 400 ms press passes, a 1200 ms press
                // does not.
                if ((upTime - downTime) < 1000) {
                    final float upX = event.getX();
                    final float upY = event.getY();
                    final float dist = JEEShikharTestActivity.distanceDp(activity, downX, downY, upX, upY);
                    // The distance between the down and up points must be under 15. A touch that
                    // drifts 20 is treated as a drag and changes nothing.
                    if (dist < 15f) {
                        // A tap selects option 2, or unchecks it and clears its answer if it was checked.
                        if (activity.checkbox_2.isChecked()) {
                            activity.checkbox_2.setChecked(false);
                            activity.layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
                            activity.option_b_multi.setTextColor(ContextCompat.getColor(activity, R.color.black));
                            activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                            activity.choice2Answer = "";
                        } else {
                        activity.checkbox_2.setChecked(true);
                        activity.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        activity.option_b_multi.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        activity.choice2Answer = "2";
                        }
                    }
                }
                break;
        }
        // Returning true for every action keeps the up event coming to this listener. Because the
        // view's own touch handling is skipped, any click listener on the view will not fire.
        return true;
    }
}
