/*
 * Turns a short touch on option D of the multiple-choice question into a toggle of that option.
 * ACTION_DOWN stores the time and position in the fields. ACTION_UP compares them with the release
 * to decide whether the touch was a tap. A tap flips checkbox_4, the row and label styling, and
 * choice4Answer between "4" and empty.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

/**
 * Touch listener for option D in JEE Shikhar multiChoice test screen.
 * Twin of JeeShikharOptionCTouchListener.
 */
public final class JeeShikharOptionDTouchListener implements View.OnTouchListener {

    public final JEEShikharTestActivity activity;
    /**
     * Written on each ACTION_DOWN and read on the next ACTION_UP. An UP with no earlier DOWN sees
     * 0 here, so its elapsed time exceeds the limit and it is ignored.
     */
    public long downTime;
    public float downX;
    public float downY;

    public JeeShikharOptionDTouchListener(JEEShikharTestActivity activity) {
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
                    // A tap selects option D, or unchecks it and clears its answer if it was checked.
                    if (activity.checkbox_4.isChecked()) {
                        activity.checkbox_4.setChecked(false);
                        activity.layout_4_multi.setBackgroundResource(R.drawable.button_white_1);
                        activity.option_d_multi.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        activity.option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.choice4Answer = "";
                    } else {
                    activity.checkbox_4.setChecked(true);
                    activity.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.option_d_multi.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.choice4Answer = "4";
                    }
                }
                break;
        }
        // Returning true for every event, moves and cancels included, consumes the whole gesture
        // on this view.
        return true;
    }
}
