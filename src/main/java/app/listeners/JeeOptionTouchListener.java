/*
 * Toggles the first choice of a JEE multiple-answer question on a tap. The press is recorded on
 * ACTION_DOWN and judged on ACTION_UP. The checkbox, the row background, the letter styling and
 * choice1Answer are always changed together.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

public final class JeeOptionTouchListener implements View.OnTouchListener {
    /**
     * These fields hold the press time and position between ACTION_DOWN and the following
     * ACTION_UP; other actions leave them unchanged.
     */
    public long downTime;
    public float downX;
    public float downY;
    public final JEEShikharTestActivity activity;

    public JeeOptionTouchListener(JEEShikharTestActivity act) { activity = act; }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP: {
                        // A short tap with little movement checks the first choice
                        long t = System.currentTimeMillis() - downTime;
                        // Uses the same tap test: under 1000 ms and under 15 dp between press and
                        // release. A tap on a checked box unchecks it and clears choice1Answer
                        // again; otherwise it checks it and sets choice1Answer to "1".
                        if (t < 1000L) {
                            // distanceDp is this activity's own helper, and its result is compared
                            // with the same limit of 15 used in the chapter test.
                            float dist = JEEShikharTestActivity.distanceDp(activity, downX, downY, event.getX(),
                                    event.getY());
                            if (dist < 15) {
                                // The toggle direction is read from the checkbox itself, so a tap
                                // always moves it to the opposite of its current state.
                                if (activity.checkbox_1.isChecked()) {
                                    activity.checkbox_1.setChecked(false);
                                    activity.layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
                                    activity.option_a_multi.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
                                    activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                                    activity.choice1Answer = "";
                                } else {
                                activity.checkbox_1.setChecked(true);
                                activity.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                                activity.option_a_multi.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
                                activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                                activity.choice1Answer = "1";
                                }
                            }
                        }
                        break;
                    }
                }
                // Returning true consumes every event, so the view's own touch handling never
                // runs.
                return true;
            }
}
