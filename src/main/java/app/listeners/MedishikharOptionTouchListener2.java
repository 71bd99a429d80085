/*
 * Turns a quick tap on the fourth answer row of a single-answer question into a selection.
 * ACTION_DOWN stores the time and position. The next ACTION_UP counts only if it comes within one
 * second and less than 15 dp away, so drags and long presses are ignored. A tap makes row and
 * label 4 the selected style, resets the other four rows and labels, checks only radio button 4
 * and stores "4" in singleAnswer on the activity.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;
import db.TextColorHelper;

public final class MedishikharOptionTouchListener2 implements View.OnTouchListener {
    private final MedishikharTestActivity activity;
    /**
     * These fields are written on ACTION_DOWN and read on the next ACTION_UP. At zero, before any
     * DOWN, the time check fails.
     */
    private long downTime;
    private float downX;
    private float downY;

    public MedishikharOptionTouchListener2(MedishikharTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN; each new gesture replaces the stored start.
            case 0:
                this.downTime = System.currentTimeMillis();
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case 1:
                long finishTime = System.currentTimeMillis();
                // Example: down at 0 ms, up at 500 ms and 6 dp away selects option D. An up at
                // 1500 ms, or 16 dp away, does nothing.
                if (finishTime - this.downTime < 1000L && MedishikharTestActivity.distanceInDp(this.activity, this.downX, this.downY, event.getX(), event.getY()) < 15.0F) {
                    // The layouts are reset out of numeric order, but the result is the same: only
                    // layout 4 ends up highlighted.
                    this.activity.layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);
                    this.activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    this.activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    this.activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    this.activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_a_txt);
                    this.activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_b_txt);
                    this.activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_c_txt);
                    this.activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(this.activity, R.color.white, this.activity.option_d_txt);
                    this.activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    TextColorHelper.setTextColor(this.activity, R.color.black, this.activity.option_e_txt);
                    this.activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    this.activity.radio_btn_1.setChecked(false);
                    this.activity.radio_btn_2.setChecked(false);
                    this.activity.radio_btn_3.setChecked(false);
                    // Only button 4 is left checked. This matches the selected styling above and
                    // keeps one answer per question.
                    this.activity.radio_btn_4.setChecked(true);
                    this.activity.radio_btn_5.setChecked(false);
                    this.activity.singleAnswer = "4";
                }
        }

        // Returning true on every event, DOWN included, keeps the whole gesture coming to this
        // listener and keeps the view's own click handling from running.
        return true;
    }
}
