/*
 * Turns a short, nearly still touch on a view into choosing option 4 of a ChapterTestActivity
 * question. The press records the time and position in fields that the release reads back. When
 * the release passes both limits, the listener repaints all five option rows and labels, checks
 * only the fourth radio button and stores "4" as the activity's selectedOption.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;

public final class ChapterTestOptionTouchListener implements View.OnTouchListener {

    /**
     * Activity whose option rows, labels, radio buttons and selectedOption this listener changes
     * directly on a tap.
     */
    public final ChapterTestActivity activity;
    /**
     * Set on each press and read on the following release; a release with no earlier press is
     * measured against the zero defaults.
     */
    public float touchStartX, touchStartY;
    public long touchStartTime;

    public ChapterTestOptionTouchListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getAction is not masked, so only the primary pointer's down and up match the cases
        // below; move, cancel and other actions leave the fields untouched.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartTime = System.currentTimeMillis();
                touchStartX = event.getX();
                touchStartY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                long touchEndTime = System.currentTimeMillis();
                long touchDuration = touchEndTime - touchStartTime;

                float touchEndX = event.getX();
                float touchEndY = event.getY();
                // The distance between the press and release points, from the activity's static
                // helper, is the second part of the tap test.
                float distanceInDp = ChapterTestActivity.distanceInDp(activity, touchStartX, touchStartY, touchEndX, touchEndY);

                // Tap test: held under 1000 ms and moved under 15. A 300 ms press that moves 4
                // selects the option; a 1200 ms hold or a 20-unit move changes nothing.
                if (touchDuration < 1000 && distanceInDp < 15) {
                    // Row 4 gets the selected background and the other four rows are reset, so
                    // after a tap only one row looks selected.
                    activity.layout_radio_4.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.layout_radio_2.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);

                    activity.option_a_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_b_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_c_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    // Label d alone turns white on the dark background; a, b, c and e go back to
                    // black on gray.
                    activity.option_d_txt.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.option_e_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                    // All five radio buttons are set explicitly, so any earlier choice is cleared
                    // rather than left checked.
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(false);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(true);
                    activity.radio_btn_5.setChecked(false);

                    activity.selectedOption = "4";
                }
                break;
        }
        // Returning true for every action consumes it, so the view's own touch handling, including
        // any click listener, does not run.
        return true;
    }
}
