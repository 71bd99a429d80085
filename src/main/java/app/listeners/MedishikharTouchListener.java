/*
 * Touch handler for the second option of a multi-select question on the Medishikhar test screen.
 * It treats a press and release as a tap only when they are close in time and position, and each
 * tap toggles option 2's checkbox, highlight, text colour and the activity's selected-value field.
 * It keeps the press time and coordinates between the down and up events.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;
import db.TextColorHelper;

public final class MedishikharTouchListener implements View.OnTouchListener {
    public final MedishikharTestActivity activity;
    /**
     * Set on each press and read on the matching release; these are only meaningful after a down
     * event.
     */
    public long pressTime;
    public float downX;
    public float downY;

    public MedishikharTouchListener(MedishikharTestActivity owner) {
        this.activity = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Moves and other actions fall through and
        // change nothing.
        if (action != 0) {
            // A short tap without much movement selects option 2.
            if (action == 1 && System.currentTimeMillis() - this.pressTime < 1000 && MedishikharTestActivity.distanceInDp(this.activity, this.downX, this.downY, e.getX(), e.getY()) < 15.0f) {
                if (this.activity.checkbox_2.isChecked()) {
                    this.activity.checkbox_2.setChecked(false);
                    this.activity.layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_b_multi);
                    this.activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    // An empty string marks option 2 as unselected. Selecting it stores "2"
                    // instead.
                    this.activity.checkedOption2 = "";
                } else {
                this.activity.checkbox_2.setChecked(true);
                this.activity.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                TextColorHelper.setTextColor(this.activity, R.color.white, this.activity.option_b_multi);
                this.activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                this.activity.checkedOption2 = "2";
                }
            }
        } else {
            this.pressTime = System.currentTimeMillis();
            this.downX = e.getX();
            this.downY = e.getY();
        }
        // Returning true for every event consumes the whole gesture, so the view's own click
        // handling never runs.
        return true;
    }
}
