/*
 * Tells a tap apart from a long press or a drag on the option-5 view of JEEShikharTestActivity.
 * The press time and position are saved on touch-down and compared on touch-up. Only a release
 * within 1000 ms and at a distanceDp under 15 toggles checkbox_5, its row and label styling, and
 * choice5Answer.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

/**
 * Treats a short tap as choosing option 5 in the multiple-choice view. A tap on the checked option
 * clears it again.
 */
public final class JeeTestTouchListener implements View.OnTouchListener {
    public final JEEShikharTestActivity activity;
    public float pressX;
    public float pressY;
    /**
     * These are set on each press and read on the following release, and they keep their values
     * between gestures.
     */
    public long pressTime;

    public JeeTestTouchListener(JEEShikharTestActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; other actions, such as moves, do
            // nothing.
            case 0:
                this.pressTime = System.currentTimeMillis();
                this.pressX = event.getX();
                this.pressY = event.getY();
                break;
            case 1:
                // A release 1200 ms after the press is ignored.
                if (System.currentTimeMillis() - this.pressTime < 1000) {
                    float distance = JEEShikharTestActivity.distanceDp(this.activity, this.pressX, this.pressY, event.getX(), event.getY());
                    // A distance of 15 or more counts as a drag and changes nothing.
                    if (distance < 15.0F) {
                        if (this.activity.checkbox_5.isChecked()) {
                            this.activity.checkbox_5.setChecked(false);
                            this.activity.layout_5_multi.setBackgroundResource(R.drawable.button_white_1);
                            this.activity.option_e_multi.setTextColor(this.activity.getResources().getColor(R.color.black));
                            this.activity.option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                            // An empty string clears the answer, while "5" marks option 5 as
                            // chosen.
                            this.activity.choice5Answer = "";
                        } else {
                        this.activity.checkbox_5.setChecked(true);
                        this.activity.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        this.activity.option_e_multi.setTextColor(this.activity.getResources().getColor(R.color.white));
                        this.activity.option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        this.activity.choice5Answer = "5";
                        }

                    }
                }
        }

        // Returning true consumes every event, including the ignored ones, so the view's own
        // onTouchEvent does not run.
        return true;
    }
}
