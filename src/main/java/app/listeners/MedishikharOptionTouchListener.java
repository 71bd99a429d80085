/*
 * Turns a short, nearly still touch on a view into choosing option 2 of a MedishikharTestActivity
 * question. The press records the time and position in fields that the release reads back. When
 * the release passes both limits, the listener repaints the five option rows and labels, checks
 * only the second radio button and stores "2" as the activity's singleAnswer.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;

public final class MedishikharOptionTouchListener implements View.OnTouchListener {

    public final MedishikharTestActivity activity;
    /**
     * Written on press and compared on release; a release without a prior press is measured from
     * the zero defaults.
     */
    public float touchStartX, touchStartY;
    public long touchStartTime;

    public MedishikharOptionTouchListener(MedishikharTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // The unmasked action matches only the primary pointer's down and up; other actions leave
        // the fields as they are.
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                touchStartTime = System.currentTimeMillis();
                touchStartX = event.getX();
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long touchEndTime = System.currentTimeMillis();
                long touchDuration = touchEndTime - touchStartTime;

                // Distance moved since the touch went down
                float touchEndX = event.getX();
                float touchEndY = event.getY();
                float distanceInDp = MedishikharTestActivity.distanceInDp(activity, touchStartX, touchStartY, touchEndX, touchEndY);

                // A short touch that barely moved counts as a tap
                if (touchDuration < 1000 && distanceInDp < 15) {
                    // The limits are under 1000 ms and under 15 from the distanceInDp helper: a
                    // 250 ms touch that moves 3 selects the option, while an 1100 ms hold or a
                    // 16-unit move does not. Row 2 gets the selected background and the others are
                    // reset, so only one row looks selected.
                    activity.layout_radio_2.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.layout_radio_1.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_3.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_4.setBackgroundResource(R.drawable.button_white_1);
                    activity.layout_radio_5.setBackgroundResource(R.drawable.button_white_1);

                    activity.option_a_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_a_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    // Label b alone turns white on the dark background; the others return to black
                    // on gray.
                    activity.option_b_txt.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.option_b_txt.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.option_c_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_c_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_d_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_d_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);
                    activity.option_e_txt.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.option_e_txt.setBackgroundResource(R.drawable.ic_bg_que_gray);

                    // Every radio button is set, which clears any earlier choice.
                    activity.radio_btn_1.setChecked(false);
                    activity.radio_btn_2.setChecked(true);
                    activity.radio_btn_3.setChecked(false);
                    activity.radio_btn_4.setChecked(false);
                    activity.radio_btn_5.setChecked(false);
                    // The choice is kept as the string "2" in singleAnswer.
                    activity.singleAnswer = "2";
                }
                break;
        }
        // Returning true consumes every event, so the view's own touch and click handling does not
        // run.
        return true;
    }
}
