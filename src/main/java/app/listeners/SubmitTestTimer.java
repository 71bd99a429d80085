package app.listeners;

import android.os.CountDownTimer;

import com.welbefen.iitsafalta.activity.SubmitTestActivity;

import java.util.concurrent.TimeUnit;

/**
 * Uses the same countdown format as the test screen, but expiry only changes the label.
 * testTimeText keeps the last ticked value.
 */
public final class SubmitTestTimer extends CountDownTimer {
    public final SubmitTestActivity activity;

    public SubmitTestTimer(SubmitTestActivity activity,
                           long startTime) {
        super(startTime, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.test_time_left.setText("TIME'S UP!!");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Hours, minutes and seconds of what remains: 59 000 ms gives "00:00:59".
        activity.testTimeText = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.test_time_left.setText(activity.testTimeText);
    }
}
