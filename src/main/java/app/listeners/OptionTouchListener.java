package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestActivity;
import db.TextColorHelper;

/**
 * Treats a quick press on its view as a tap on option B. It checks checkbox_2 and sets
 * checkedOption2 to "2", or, when checkbox_2 is checked, unchecks it and clears checkedOption2.
 */
public final class OptionTouchListener implements View.OnTouchListener {

    public long downTime;
    public float downX;
    public float downY;
    public final PracticeTestActivity activity;
    public OptionTouchListener(PracticeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // getAction() is not masked, so multi-touch pointer actions fall to default and are
        // ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // a short press that barely moved counts as a tap on option B
                if ((System.currentTimeMillis() - downTime) < 1000) {
                    // Both limits must hold. A press held 1200 ms, or one whose dpDistance is 15
                    // or more, selects nothing.
                    float dp = PracticeTestActivity.dpDistance(activity, downX, downY, event.getX(), event.getY());
                    if (dp < 15) {
                        if (activity.checkbox_2.isChecked()) {
                            activity.checkbox_2.setChecked(false);
                            activity.layout_2_multi.setBackgroundResource(R.drawable.button_white_1);
                            TextColorHelper.setTextColor(activity, R.color.black, activity.option_b_multi);
                            activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                            activity.checkedOption2 = "";
                        } else {
                        activity.checkbox_2.setChecked(true);
                        activity.layout_2_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                        TextColorHelper.setTextColor(activity, R.color.white, activity.option_b_multi);
                        activity.option_b_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        activity.checkedOption2 = "2";
                        }
                    }
                }
                break;

            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, is what keeps the matching
        // ACTION_UP coming to this listener.
        return true;
    }
}
