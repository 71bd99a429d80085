/*
 * Touch listener for the fifth answer option of the test activity. A press lasting under a second
 * and moving less than 15 dp counts as a tap and marks option five as the answer. ACTION_DOWN
 * records time and position in the listener's fields and ACTION_UP compares against them, so both
 * events must reach the same instance in order.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;

public final class OptionWiseTouchListener implements View.OnTouchListener {
    public final MedishikharTestActivity activity;

    /**
     * Press position and time from the last ACTION_DOWN, read back on ACTION_UP.
     */
    public float downX, downY;
    public long downTime;

    public OptionWiseTouchListener(MedishikharTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions such as MOVE and CANCEL match no case and change nothing.
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case android.view.MotionEvent.ACTION_UP:
                // a short tap without much movement selects the fifth option
                if (System.currentTimeMillis() - downTime < 1000
                        && MedishikharTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) <
                        15) {
                    // All five option rows and letters are reset before the fifth is highlighted,
                    // so only one appears selected.
                    activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);

                    activity.option_a_txt.setTextColor(activity.getResources().getColor(R.color.black));
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_b_txt.setTextColor(activity.getResources().getColor(R.color.black));
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_c_txt.setTextColor(activity.getResources().getColor(R.color.black));
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_d_txt.setTextColor(activity.getResources().getColor(R.color.black));
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_e_txt.setTextColor(activity.getResources().getColor(R.color.white));
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                    // The radio states follow the highlight, with only the fifth checked.
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(false);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(true);

                    // The answer stored for this option is "5".
                    activity.singleAnswer = "5";
                }
        }
        // Returning true consumes every event, including ones that select nothing, so the view's
        // own onTouchEvent is not called for them.
        return true;
    }
}
