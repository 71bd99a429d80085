/*
 * Turns a quick tap on an answer row of the practice test into a selection of option 3. The press
 * stores its time and point in this listener's fields, and the release selects only if it comes
 * under 1000 ms later and under 15 dp away. For example, a release 500 ms later that moved 3 dp
 * selects, while a long press of 1500 ms does not. All events are consumed by returning true.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import db.TextColorHelper;

public final class PracticeTestOption3TouchListener implements View.OnTouchListener {
    public final PracticeTestActivity activity;
    /**
     * Press time from ACTION_DOWN; the elapsed-time check on ACTION_UP subtracts it from the
     * current clock.
     */
    public long touchTime;
    public float touchX;
    public float touchY;
    public PracticeTestOption3TouchListener(PracticeTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(final View v, final MotionEvent e) {
        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchTime = System.currentTimeMillis();
                touchX = e.getX();
                touchY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A short tap that barely moved selects option 3
                if (System.currentTimeMillis() - touchTime < 1000) {
                    // Press-to-release distance from the activity's dpDistance helper; both bounds
                    // are strict, so a value of exactly 15 leaves the selection unchanged.
                    final float dist = PracticeTestActivity.dpDistance(activity, touchX, touchY, e.getX(), e.getY());
                    if (dist < 15f) {
                        // Highlights the third row and resets the other four, so any row selected
                        // earlier loses its highlight.
                        activity.layout_radio_3.setBackgroundResource(R.drawable.bg_webview_selected);
                        activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_txt);
                        activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_txt);
                        activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        // Option C's letter becomes white on the dark badge, and the other letters
                        // return to black on gray.
                        TextColorHelper.setTextColor(activity, R.color.white, activity.option_c_txt);
                        activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                        activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_e_txt);
                        activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.radio_btn_1.setChecked(false);
                        activity.radio_btn_2.setChecked(false);
                        activity.radio_btn_3.setChecked(true);
                        activity.radio_btn_4.setChecked(false);
                        activity.radio_btn_5.setChecked(false);
                        // The chosen answer is kept as the string "3" in the practice activity's
                        // singleAnswer field.
                        activity.singleAnswer = "3";
                    }
                }
                break;
        }
        return true;
    }
}
