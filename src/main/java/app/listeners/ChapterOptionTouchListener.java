/*
 * Handles touches on option B of a chapter test question. The press time and position are recorded
 * on ACTION_DOWN and checked on ACTION_UP. A tap highlights option B, resets the styling of A, C,
 * D and E, checks only radio_btn_2 and stores "2" in selectedOption.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;

public final class ChapterOptionTouchListener implements View.OnTouchListener {
    /**
     * downTime, downX and downY carry the press from ACTION_DOWN to the matching ACTION_UP; every
     * other action, including cancel, leaves them untouched until the next press.
     */
    public long downTime;
    public float downX;
    public float downY;
    public final ChapterTestActivity activity;

    public ChapterOptionTouchListener(ChapterTestActivity act) { activity = act; }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP: {
                        // A short tap with little movement selects option B
                        long t = System.currentTimeMillis() - downTime;
                        // Both tests must pass: a release under 1000 ms after the press, and a
                        // distanceInDp result below 15 between the press and release points.
                        if (t < 1000L) {
                            float dist = ChapterTestActivity.distanceInDp(activity, downX, downY, event.getX(),
                                    event.getY());
                            if (dist < 15) {
                                // All five layouts and all five labels are set explicitly, so the
                                // screen ends up the same whatever option was selected before.
                                activity.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                                activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                                activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                                activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                                activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);
                                activity.option_a_txt.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
                                activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                                activity.option_b_txt.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
                                activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);

                                activity.option_c_txt.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
                                activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                                activity.option_d_txt.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
                                activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                                activity.option_e_txt.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
                                activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                                // The radios are set by hand so that only radio_btn_2 stays
                                // checked, and selectedOption is kept in step with it.
                                activity.radio_btn_1.setChecked(false);
                                activity.radio_btn_2.setChecked(true);
                                activity.radio_btn_3.setChecked(false);
                                activity.radio_btn_4.setChecked(false);
                                activity.radio_btn_5.setChecked(false);
                                activity.selectedOption = "2";
                            }
                        }
                        break;
                    }
                }
                // Returning true for every event marks it as consumed, so the view's own touch
                // handling does not run.
                return true;
            }
}
