/*
 * Counts down a practice test one second at a time. Each tick writes the remaining time as
 * HH:mm:ss into the activity's submitTime and its timer label. When time runs out it zeroes the
 * label, stops the activity's timer and records an end timestamp. It then logs a page view
 * covering the test's start and end times and opens the submit summary.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.welbefen.iitsafalta.activity.PracticeTestActivity;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import util.DateUtils;

public final class PracticeTestTimer extends CountDownTimer {

    public final PracticeTestActivity activity;

    public  PracticeTestTimer(PracticeTestActivity activity, long startTime) {
        // startTime is the total countdown in milliseconds, and ticks arrive every 1000 ms.
        super(startTime, 1000L);
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // The total is split into whole hours, then minutes and seconds with the larger units
        // removed. Example: 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5
        // seconds, which is "01:02:05".
        activity.submitTime = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        );

        activity.test_time.setText(activity.submitTime);
    }

    @Override
    public void onFinish() {
        activity.test_time.setText("00:00:00");
        // Cancels the timer held by the activity and clears its running flag, so other code sees
        // the test as stopped.
        activity.countDownTimer.cancel();
        activity.timerStarted = false;

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The end time uses the same yyyy-MM-dd HH:mm:ss layout as the startTime passed with it in
        // the log call below.
        activity.endTime = DateUtils.formatNow(dateFormatter);

        ApiClient apiClient = new ApiClient(activity);
        apiClient.logPageView(activity.testName + " series  Test", "series  Test Screen", ApiUrls.testseriesQuestionsUrl,"series  Test List Screen", activity.startTime, activity.endTime, "success");

        activity.showSubmitSummary();
    }
}
