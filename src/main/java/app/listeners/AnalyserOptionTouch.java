package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

/**
 * Checks option E in multi-answer mode when its row is tapped, using the same tap test as the
 * single-answer options.
 * A tap on a checked option E unchecks it again.
 */
public class AnalyserOptionTouch implements View.OnTouchListener {
    private final AnalyserTestActivity activity;
    float downX, downY;
    long downTime;

    public AnalyserOptionTouch(AnalyserTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Track touch start
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                // Check if movement is small and press is quick
                long timeDelta = System.currentTimeMillis() - downTime;
                float distance = (float) AnalyserTestActivity.distanceInDp(activity,downX, downY, event.getX(), event.getY());

                // The tap test requires release within 1000 ms and less than 15 apart. A tap only
                // matters for box 5: it checks it, or unchecks it and clears its answer if it was
                // checked. Other boxes are left as they are.
                if (timeDelta < 1000 && distance < 15) {
                    if (activity.checkbox_5.isChecked()) {
                        activity.checkbox_5.setChecked(false);
                        activity.layout_5_multi.setBackgroundResource(R.drawable.button_white_1);
                        activity.option_e_multi.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        activity.option_e_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.checkedOption5 = "";
                    } else {
                    activity.checkbox_5.setChecked(true);
                    activity.layout_5_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.option_e_multi.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.option_e_multi.setBackgroundResource((R.drawable.ic_bg_que_gray_dark));
                    // checkedOption5 holds "5" once option E is selected.
                    activity.checkedOption5 = "5";
                    }
                }
                break;
        }
        return true;
    }
}
