/*
 * Turns a quick tap on the first answer row of a single-answer question into a selection.
 * ACTION_DOWN records the time and position in the three fields, and the next ACTION_UP is checked
 * against them. Only a release within one second and less than 15 dp away counts, so scrolls and
 * long presses choose nothing. A tap highlights row and label 1, resets rows 2 to 5, checks only
 * radio button 1 and stores "1" in selectedSingle on the activity.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

import db.TextColorHelper;

public final class AnalyserTestTouchListener implements View.OnTouchListener {
    private final AnalyserTestActivity activity;
    /**
     * These three fields carry state from a DOWN event to the next UP. Before any DOWN they are
     * zero, so an UP then fails the one-second check.
     */
    private long downTime;
    private float downX;
    private float downY;

    public AnalyserTestTouchListener(AnalyserTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN, which starts a new gesture and overwrites the previous
            // start values.
            case 0:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case 1:
                long finishTime = System.currentTimeMillis();
                // Example: a finger down at 0 ms that lifts at 400 ms after moving 5 dp selects
                // option A. Lifting at 1200 ms, or after moving 20 dp, changes nothing.
                if (finishTime - downTime < 1000L && AnalyserTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) < 15.0F) {

                    activity.layout_radio_1.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);

                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_a_txt);
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_txt);
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_txt);
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_e_txt);
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                    activity.radio_btn_1.setChecked(true);
                    activity.radio_btn_2.setChecked(false);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);
                    activity.selectedSingle = "1";

                }
        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this listener and keeps the view's own click handling from running.
        return true;
    }
}
