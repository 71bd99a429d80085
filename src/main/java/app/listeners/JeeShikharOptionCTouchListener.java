/*
 * Turns a short touch on option C of the multiple-choice question into a toggle of that option.
 * ACTION_DOWN stores the time and position in the fields. ACTION_UP compares them with the release
 * to decide whether the touch was a tap. A tap flips checkbox_3, the row and label styling, and
 * choice3Answer between the selected and cleared states.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

/**
 * Touch listener for option C in JEE Shikhar multiChoice test screen.
 * A quick touch with little movement counts as a tap and selects the option.
 */
public final class JeeShikharOptionCTouchListener implements View.OnTouchListener {

    public final JEEShikharTestActivity activity;
    /**
     * Set on each ACTION_DOWN and read on the next ACTION_UP. An UP with no earlier DOWN sees 0
     * here, so its elapsed time is far above the limit and it is not a tap.
     */
    public long downTime;
    public float downX;
    public float downY;

    public JeeShikharOptionCTouchListener(JEEShikharTestActivity activity) {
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
                long elapsed = System.currentTimeMillis() - downTime;
                float distance = JEEShikharTestActivity.distanceDp(activity, downX, downY, event.getX(), event.getY());
                // Both limits must hold: a release after 300 ms with a distance of 4 toggles the
                // option, while one after 1200 ms or with a distance of 20 does nothing.
                if (elapsed < 1000 && distance < 15) {
                    // A tap selects option C, or unchecks it and clears its answer if it was checked.
                    if (activity.checkbox_3.isChecked()) {
                        activity.checkbox_3.setChecked(false);
                        activity.layout_3_multi.setBackgroundResource(R.drawable.button_white_1);
                        activity.option_c_multi.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.choice3Answer = "";
                    } else {
                    activity.checkbox_3.setChecked(true);
                    activity.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.option_c_multi.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.choice3Answer = "3";
                    }
                }
                break;
        }
        // Returning true for every event, moves and cancels included, consumes the whole gesture
        // on this view.
        return true;
    }
}
