/*
 * Tracks one gesture at a time: ACTION_DOWN stores its time and position in three fields, and the
 * matching ACTION_UP compares against them to decide whether it was a tap. On a tap it writes the
 * single-answer state straight into the activity's public views and selectedSingle. Option 2 is
 * highlighted and options 1 and 3 to 5 are reset.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

import db.TextColorHelper;

// A quick tap that barely moves selects option 2 of a single-answer question.
public final class AnalyserTestTouchListener2 implements View.OnTouchListener {
    /**
     * These are written only on ACTION_DOWN. Before the first press downTime is 0, so an ACTION_UP
     * with no earlier press gives a time gap far above 1000 ms and is ignored.
     */
    public float downY;
    public float downX;
    public long downTime;
    public final AnalyserTestActivity activity;

    public AnalyserTestTouchListener2(AnalyserTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action =event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action== MotionEvent.ACTION_UP) {
                // Both limits must hold. A press at t and release at t+400 ms with a distanceInDp
                // result under 15 counts; a release at t+1200 ms, or one that slid further, does
                // nothing. Moves and cancels also fall through.
                if (System.currentTimeMillis() - downTime < 1000 &&
                        AnalyserTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) < 15) {
                    activity.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity. layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity. layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_txt);
                    activity. option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.white, activity.option_b_txt);
                    activity. option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_txt);
                    activity. option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                    activity. option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    TextColorHelper.setTextColor(activity, R.color.black, activity.option_e_txt);
                    activity. option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(true);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);
                    activity.selectedSingle = "2";
                }
            }

        } else {
            downTime = System.currentTimeMillis();
            downX = event.getX();
            downY = event.getY();
        }
        // Returning true for every event, the press included, keeps the rest of the gesture coming
        // to this listener and keeps the view's own touch handling from running.
        return true;
    }
}
