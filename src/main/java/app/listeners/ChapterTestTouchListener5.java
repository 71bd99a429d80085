/*
 * Turns a tap on the fifth answer row of ChapterTestActivity into choosing option 5. A touch
 * counts as a tap when the finger lifts within a second and has moved less than 15 by
 * ChapterTestActivity.distanceInDp. The down position and time wait in fields until the matching
 * up event. A tap restyles all five rows and option labels so only the fifth looks chosen, checks
 * only radio 5, and records the choice in selectedOption.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;
import db.TextColorHelper;

public final class ChapterTestTouchListener5 implements View.OnTouchListener {

    public final ChapterTestActivity activity;
    /**
     * Set on ACTION_DOWN and read on the next ACTION_UP to measure the gesture.
     */
    public long downTime;
    public float downX, downY;


    public ChapterTestTouchListener5(ChapterTestActivity activity) {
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
                // Only the down and up points are compared, so a drag that ends near where it
                // started still counts as a tap.
                float movementDistance = ChapterTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY());


                // Example: lifting after 300 ms with 4 of movement selects the row. Lifting after
                // 1200 ms, or after sliding 20, changes nothing.
                if (clickDuration < 1000 && movementDistance < 15.0f) {

                    // Every row's background is set, not just this one, so whichever row was
                    // chosen before loses its highlight.
                    activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);


                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_txt);
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_txt);
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_txt);
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                    // Label E gets white text on the dark badge, while A to D go back to black on
                    // gray.
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_e_txt);
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    // All five radios are set on every tap, so exactly one stays checked across
                    // the separate rows.
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(false);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(true);
                    // This row stores "5" while radio 5 is checked. Code that reads
                    // selectedOption sees "5" for this row.
                    activity.selectedOption = "5";

                }

                break;
        }
        // Returning true consumes every event, including gestures that fail the tap test, so the
        // view's own click handling never runs.
        return true;
    }
}
