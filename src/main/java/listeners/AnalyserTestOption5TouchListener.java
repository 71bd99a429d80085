/*
 * Touch handler for the fifth answer option of AnalyserTestActivity. On ACTION_DOWN it records the
 * press time and point in its fields. On ACTION_UP it compares the release against them, and for a
 * short, still tap it redraws the whole option panel with option 5 selected. That means
 * highlighting option 5's layout and label, resetting the other four, checking only radio 5 and
 * setting selectedSingle. Every value it changes belongs to the activity, so it shares that state
 * with the handlers of the other options.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

import db.TextColorHelper;

/**
 * Selects option 5 on a quick tap, as AnalyserTestOption4TouchListener does for option 4: released
 * under 1000 ms after the press and less than 15 from the press point, as computed by
 * distanceInDp.
 */
public final class AnalyserTestOption5TouchListener implements View.OnTouchListener {
    public final AnalyserTestActivity activity;
    /**
     * Press time and point from the latest ACTION_DOWN; the ACTION_UP that follows reads them.
     */
    public long touchTime;
    public float touchX;
    public float touchY;

    public AnalyserTestOption5TouchListener(AnalyserTestActivity activity) {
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
                // For example, a release 800 ms after the press counts and one at 1200 ms does
                // not; moves and cancels fall through the switch and change nothing.
                if (System.currentTimeMillis() - touchTime < 1000) {
                    final float dist = AnalyserTestActivity.distanceInDp(activity, touchX, touchY, e.getX(), e.getY());
                    if (dist < 15f) {
                        // All five layouts and labels are reset on every tap, so whichever option
                        // was chosen before loses its highlight.
                        activity.layout_radio_5.setBackgroundResource(R.drawable.bg_webview_selected);
                        activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                        activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_a_txt);
                        activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_txt);
                        activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_c_txt);
                        activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.black, activity.option_d_txt);
                        activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        TextColorHelper.setTextColor(activity, R.color.white, activity.option_e_txt);
                        activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        // All five checked states are set here, so after the tap exactly one radio
                        // button is checked.
                        activity.radio_btn_1.setChecked(false);
                        activity.radio_btn_2.setChecked(false);
                        activity.radio_btn_3.setChecked(false);
                        activity.radio_btn_4.setChecked(false);
                        activity.radio_btn_5.setChecked(true);
                        activity.selectedSingle = "5";
                    }
                }
                break;
        }
        // The event is always consumed, so the view's own onTouchEvent never runs and no click
        // listener on it fires; selection happens only through this handler.
        return true;
    }
}
