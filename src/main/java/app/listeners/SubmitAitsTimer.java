/*
 * Drives the time-left text on SubmitAitsTestActivity, ticking once per second from the duration
 * given at construction.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.welbefen.iitsafalta.activity.SubmitAitsTestActivity;

import java.util.concurrent.TimeUnit;

/**
 * Counts the AITS test time down each second as HH:MM:SS and shows "TIME'S UP!!" when it ends.
 */
public final class SubmitAitsTimer extends CountDownTimer {
    public final SubmitAitsTestActivity activity;

    public SubmitAitsTimer(SubmitAitsTestActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.test_time_left.setText("TIME'S UP!!");
    }

    @Override
    public void onTick(long l) {
        // The hours are followed by the minutes and seconds left over after whole hours and
        // minutes. For example, 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s,
        // shown as "01:02:05".
        activity.sectionTitle = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(l),
                TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));
        activity.test_time_left.setText(activity.sectionTitle);
    }
}
