/*
 * Counts down a MediShikhar test once per second, showing the remaining time as HH:MM:SS in the
 * activity's timer label and keeping the same string in submitTime. On finish it zeroes the label,
 * cancels the activity's testTimer, clears timerStarted and stores the end time. It then logs a
 * successful page view from currentDateTime to that end time and shows the submit summary.
 */
package app.listeners;

import android.os.CountDownTimer;


import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.MedishikharTestActivity;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import util.DateUtils;

public final class MedishikharTestCountDownTimer extends CountDownTimer {
    public final MedishikharTestActivity activity;

    public MedishikharTestCountDownTimer(MedishikharTestActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.test_time.setText("00:00:00");
        activity.testTimer.cancel();
        activity.timerStarted = false;
        // The end time must be stored before the page-view call below, which passes it as the end
        // of the logged interval.
        activity.endDateTime = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        ApiClient client = new ApiClient(activity);
        String pageName = activity.testTitle + " MediShikhar Test";
        String pageDescription = "MediShikhar Test Screen";
        String pagePath = ApiUrls.medishikharQuestionsUrl;
        String pageTitle = "MediShikhar Test List Screen";

        client.logPageView(pageName, pageDescription, pagePath, pageTitle, activity.currentDateTime, activity.endDateTime, "success");

        activity.showSubmitSummary();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 5,400,000 ms left gives 1 hour, 90 - 60 = 30 minutes and 5400 - 5400 = 0
        // seconds, shown as 01:30:00.
        activity.submitTime = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.test_time.setText(activity.submitTime);
    }
}
