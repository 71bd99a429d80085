/*
 * Makes the third answer row of MedishikharTestActivity selectable by a tap. ACTION_DOWN saves the
 * time and position. ACTION_UP treats the touch as a tap when it lasted under 1000 ms and moved
 * less than 15 by MedishikharTestActivity.distanceInDp. A tap highlights row 3 and label C, resets
 * the other four rows and labels, checks only radio 3, and stores "3" in singleAnswer.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;
import db.TextColorHelper;

public final class MedishikharTouchListener3 implements View.OnTouchListener {

    public final MedishikharTestActivity activity;
    /**
     * The start of the current gesture, overwritten on each ACTION_DOWN.
     */
    public long downTime;
    public float downX, downY;

    public MedishikharTouchListener3(MedishikharTestActivity activity) {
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
                // Only the start and end points are compared, so any movement in between is
                // ignored.
                float movementDistance =
                        MedishikharTestActivity.distanceInDp(
                                activity, downX, downY, event.getX(), event.getY());
                // For example, a 200 ms touch that drifts 5 selects the row. Holding for 1.5 s
                // leaves everything unchanged.
                if (clickDuration < 1000 && movementDistance < 15.0f) {
                    // All five rows are restyled, so a choice made earlier on another row is
                    // cleared.
                    activity.layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_txt);
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_txt);
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    // Label C gets white text on the dark badge, while the other labels get black
                    // on gray.
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_c_txt);
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_e_txt);
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(false);
                    // Setting all five radios keeps a single checked button across the separate
                    // rows.
                    activity.radio_btn_3.setChecked(true);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);
                    // singleAnswer holds the chosen option number as a string.
                    activity.singleAnswer = "3";
                }

                break;
        }
        // Returning true claims the whole gesture, so the row's own click handling never runs.
        return true;
    }
}
