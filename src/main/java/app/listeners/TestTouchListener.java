/*
 * Treats a quick tap on a view of MedishikharTestActivity as a toggle of option A in the
 * multi-choice layout. ACTION_DOWN stores the time and position in the listener's fields, and
 * ACTION_UP measures against them, so each up is judged by the most recent down.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;

public final class TestTouchListener implements View.OnTouchListener {
    public final MedishikharTestActivity activity;

    /**
     * Position and time of the last ACTION_DOWN, read back on ACTION_UP.
     */
    public float downX, downY;
    public long lastDownTime;

    public TestTouchListener(MedishikharTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Only DOWN and UP are handled; moves and other actions pass through with no effect.
        switch ( ev.getAction() ) {

            case MotionEvent.ACTION_DOWN: {
                lastDownTime = System.currentTimeMillis();
                downX = ev.getX();
                downY = ev.getY();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A short touch that barely moved counts as selecting option A
                long currentTime = System.currentTimeMillis();
                // Under 1000 ms between down and up, and under 15 of the distance that
                // distanceInDp returns, count as a tap; a 300 ms press that moved 4 toggles, a
                // 1200 ms press does nothing.
                if ( currentTime - lastDownTime < 1000 ) {
                    float pixelsMoved = MedishikharTestActivity.distanceInDp(
                            activity, downX ,downY, ev.getX(), ev.getY());
                    if ( pixelsMoved < 15 ) {
                        // Unchecking restores the white layout, black text and light gray badge,
                        // and clears checkedOption1.
                        if (activity.checkbox_1.isChecked()) {
                            activity.checkbox_1.setChecked(false);
                            activity.layout_1_multi.setBackgroundResource(R.drawable.button_white_1);
                            activity.option_a_multi.setTextColor(activity.getResources().getColor(R.color.black));
                            activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                            activity.checkedOption1 = "";
                        } else {
                        activity.checkbox_1.setChecked(true);
                        activity.layout_1_multi.setBackgroundResource(R.drawable.bg_webview_selected);

                        activity.option_a_multi.setTextColor(activity.getResources().getColor(R.color.white));
                        activity.option_a_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                        // Option A was unchecked, so the tap selects it; a tap on a checked A clears it above.
                        activity.checkedOption1 = "1";
                        }
                    }
                }
                break ;
            }

        }
        // Returning true consumes every event, so the view's own touch handling does not receive
        // it.
        return true;
    }
}
