/*
 * Counts down an analyser test once per second and writes the remaining time into the activity's
 * timer text as hours, minutes and seconds. When time runs out it stops the activity's timer,
 * stamps the end time, logs the page view and opens the submit summary dialog.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.welbefen.iitsafalta.activity.AnalyserTestActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.network2.ApiClient;
import app.network2.ApiUrls;

public final class AnalyserTimer extends CountDownTimer {
    public final AnalyserTestActivity activity;

    /**
     * The 1000 ms interval makes onTick run about once a second until millis has elapsed.
     */
    public AnalyserTimer(AnalyserTestActivity act, long millis) { super(millis, 1000); activity = act; }

    @Override public final void onFinish() {
                activity.test_time.setText("00:00:00");
                activity.timer.cancel();
                activity.timerStarted = false;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The end stamp uses the device's default time zone and is passed with
                // startDateTime to logPageView.
                activity.pendingTag = dateFormat.format(Calendar.getInstance().getTimeInMillis());
                ApiClient networkClient = new ApiClient(activity);
                networkClient.logPageView(activity.testName + " Analyser Test", "Analyser Test Screen", ApiUrls.analyzerQuestionsUrl, "Analyser Test List Screen", activity.startDateTime, activity.pendingTag, "success");
                activity.showSubmitSummaryDialog();
            }

    @Override public final void onTick(long time) {
                // Example: 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5
                // seconds, so "01:02:05"; hours are not wrapped, so 100 hours prints as
                // "100:00:00".
                activity.submitTimeText = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time), TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
                activity.test_time.setText(activity.submitTimeText);
            }
}
