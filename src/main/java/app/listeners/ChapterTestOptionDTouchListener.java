/*
 * Turns a short, nearly still touch on option D's row into a toggle of that option in the chapter
 * test's multi-answer view. ACTION_DOWN stores the time and position in this listener's fields.
 * ACTION_UP measures against them, using the activity's distanceInDp helper. On a tap it flips
 * checkbox_4, restyles the row and its letter badge, and sets the activity's choiceD to "4" or to
 * empty.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestActivity;

/**
 * Single-tap handler that selects option D (choice="4"). A touch counts as a
 * tap when it is released quickly and has barely moved.
 */
public final class ChapterTestOptionDTouchListener implements View.OnTouchListener {

    /**
     * Press-to-release limit in milliseconds. The test is strict (deltaTime < 1000), so a release
     * at exactly 1000 ms or later is not a tap.
     */
    private static final long CLICK_DURATION_MS = 1000L;
    /**
     * Movement limit in dp between the press point and the release point. For example, a 20 dp
     * drag while scrolling is ignored, while a 5 dp wobble still counts as a tap.
     */
    private static final float MAX_MOVEMENT_DP = 15f;

    public final ChapterTestActivity activity;
    /**
     * Written on ACTION_DOWN and read on the next ACTION_UP. Before any DOWN, touchDownTime is 0,
     * so deltaTime is huge and a stray UP is ignored.
     */
    public long touchDownTime;
    public float touchDownX, touchDownY;

    public ChapterTestOptionDTouchListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getAction() is compared unmasked. MOVE, CANCEL and any other action fall through
        // untouched, so a cancelled gesture never reaches the toggle.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Wall-clock milliseconds. For example, DOWN at t and UP at t+300 gives 300, which
                // is under 1000, so the movement check then decides.
                long deltaTime = System.currentTimeMillis() - touchDownTime;
                if (deltaTime < CLICK_DURATION_MS
                        && ChapterTestActivity.distanceInDp(activity,
                        touchDownX, touchDownY,
                        motionEvent.getX(), motionEvent.getY()) < MAX_MOVEMENT_DP) {
                    // A tap selects option D, or unchecks it and clears its answer if it was checked.
                    if (activity.checkbox_4.isChecked()) {
                        // Unchecked look: plain white row and black letter on a gray badge.
                        // choiceD is cleared to the empty string.
                        activity.checkbox_4.setChecked(false);
                        activity.layout_4_multi.setBackgroundResource(R.drawable.button_white_1);
                        activity.option_d_multi.setTextColor(activity.getResources().getColor(R.color.black));
                        activity.option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray);
                        activity.choiceD = "";
                    } else {
                    // Selected look: highlighted row and white letter on a dark badge. "4" is the
                    // value stored for option D.
                    activity.checkbox_4.setChecked(true);
                    activity.layout_4_multi.setBackgroundResource(R.drawable.bg_webview_selected);
                    activity.option_d_multi.setTextColor(activity.getResources().getColor(R.color.white));
                    activity.option_d_multi.setBackgroundResource(R.drawable.ic_bg_que_gray_dark);
                    activity.choiceD = "4";
                    }
                }
                break;
        }
        // Returning true for every action consumes the DOWN, which keeps the following MOVE and UP
        // events coming to this listener. It also means the view's own click handling does not
        // run.
        return true;
    }
}
