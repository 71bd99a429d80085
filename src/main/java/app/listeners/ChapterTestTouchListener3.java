/*
 * Turns raw touches on a chapter-test answer area into a choice of option 1. ACTION_DOWN records
 * the time and position, and ACTION_UP checks them against the release. A short, nearly still tap
 * highlights the first option row and its letter badge and resets the other four. It then checks
 * only the first radio button and stores the choice in the activity's selectedOption. All the
 * views and the chosen answer belong to the activity, and this listener writes to them directly.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;
import db.TextColorHelper;

public final class ChapterTestTouchListener3 implements View.OnTouchListener {

    public final ChapterTestActivity activity;
    /**
     * Time and position of the last ACTION_DOWN; they start at zero, so an ACTION_UP with no
     * recorded press never passes the 1000 ms test.
     */
    public long lastTouchTime;
    public float downX;
    public float downY;

    public ChapterTestTouchListener3(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // A short touch that barely moved counts as a click
                if (System.currentTimeMillis() - lastTouchTime < 1000) {
                    // Example: a release 400 ms after the press and 10 dp from the start point
                    // counts as a tap; 1200 ms, or 20 dp of movement, is ignored.
                    float distInDp = ChapterTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY());
                    if (distInDp < 15.0f) {
                        // The chosen row gets the selected background and a dark badge with white
                        // text; every other row is reset to plain white with a gray badge and
                        // black text.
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
                        activity.selectedOption = "1";
                    }
                }
                break;
        }
        // Returning true consumes every event, including the moves and cancels ignored above, so
        // the view's own click handling never receives these touches.
        return true;
    }
}
