package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;

/**
 * Treats a quick tap (under 1s and under 15 of movement) on the choice C row as selecting
 * choice C: ticks the checkbox, highlights the row and records the choice.
 * A tap on a checked choice C unticks it and clears the choice again.
 */
public final class ChapterTestTouchListener implements View.OnTouchListener {
    public long downTime;
    public float downX, downY;
    public final ChapterTestActivity activity;

    public ChapterTestTouchListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                // Returning true on ACTION_DOWN is needed for ACTION_UP to reach this listener.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                long clickDuration = System.currentTimeMillis() - downTime;
                // A quick tap selects choice C, or clears it again if it was checked.
                if (clickDuration < 1000
                        && ChapterTestActivity.distanceInDp(activity, downX, downY, event.getX(), event.getY()) < 15) {
                    if (activity.checkbox_3.isChecked()) {
                        activity.checkbox_3.setChecked(false);
                        activity.layout_3_multi.setBackgroundResource(R.drawable.button_white_1);
                        activity.option_c_multi.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.choiceC = "";
                    } else {
                    activity.checkbox_3.setChecked(true);
                    activity.layout_3_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.option_c_multi.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    activity.option_c_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.choiceC = "3";
                    }

                }

            }
        }
        // Every event is consumed, so the view's own click handling does not run.
        return true;
    }
}
