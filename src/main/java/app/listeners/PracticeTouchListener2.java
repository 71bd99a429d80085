/*
 * Treats a short, nearly still touch on its view as choosing option 4 in PracticeTestActivity.
 * ACTION_DOWN records the time and position. An ACTION_UP within 1000 ms and under 15 by
 * dpDistance highlights layout_radio_4 and option_d_txt, resets the other four rows and labels to
 * the plain style, checks only radio_btn_4 and sets singleAnswer to "4".
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;

public final class PracticeTouchListener2 implements View.OnTouchListener {
    private final PracticeTestActivity activity;

    public PracticeTouchListener2(PracticeTestActivity activity) {
            this.activity = activity;
        }

    /**
     * Shared between the DOWN and UP events of one gesture; UP always compares against the most
     * recent DOWN.
     */
    private long downTime;
    private float downX;
    private float downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // For example, a 300 ms press that moves 5 selects option 4, while a 1200 ms press
                // or a move of 40 changes nothing.
                if (System.currentTimeMillis() - downTime < 1000) {
                    float moveDistance = PracticeTestActivity.dpDistance(activity, downX, downY, event.getX(), event.getY());
                    if (moveDistance < 15) {
                        activity.layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);
                        activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);

                        activity.option_a_txt.setTextColor(activity.getResources().getColor(R.color.black));
                        activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                        activity.option_b_txt.setTextColor(activity.getResources().getColor(R.color.black));
                        activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                        activity.option_c_txt.setTextColor(activity.getResources().getColor(R.color.black));
                        activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                        activity.option_d_txt.setTextColor(activity.getResources().getColor(R.color.white));
                        activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                        activity.option_e_txt.setTextColor(activity.getResources().getColor(R.color.black));
                        activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);


                        // The radio buttons are set by hand so that exactly one of the five ends
                        // up checked.
                        activity.radio_btn_1.setChecked(false);
                        activity.radio_btn_2.setChecked(false);
                        activity.radio_btn_3.setChecked(false);
                        activity.radio_btn_4.setChecked(true);
                        activity.radio_btn_5.setChecked(false);

                        activity.singleAnswer = "4";

                        break;
                    }
                }
                break;
        }
        // Returning true for every event, DOWN included, makes the view keep sending the rest of
        // the gesture here and keeps the view's own click handling from receiving it.
        return true;
    }
}
