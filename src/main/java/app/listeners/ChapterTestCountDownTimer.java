/*
 * Counts a chapter test down in one-second ticks and writes the remaining time as HH:MM:SS into
 * the activity's timer label. When time runs out it zeroes the label, marks the timer stopped and
 * stamps the end time into the activity's note field. It then logs a page view spanning
 * startDateTime to that end time and opens the submit summary.
 */
package app.listeners;

import android.os.CountDownTimer;


import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.ChapterTestActivity;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import util.DateUtils;

public final class ChapterTestCountDownTimer extends CountDownTimer {
    public final ChapterTestActivity activity;

    public ChapterTestCountDownTimer(ChapterTestActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.test_time.setText("00:00:00");
        activity.countDownTimer.cancel();
        activity.timerStarted = false;
        // The end time has to be stored here, before the page-view call below reads it back as
        // endTime.
        activity.note = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        ApiClient client = new ApiClient(activity);

        String pageName = activity.testName + "Chapter Test";
        String pageDescription = "Chapter Test Screen";
        String pagePath = ApiUrls.analyzerQuestionsUrl;
        String pageTitle = "Chapter Test List Screen";
        String startTime = activity.startDateTime;
        String endTime = activity.note;
        String pageStatus = "success";
        client.logPageView(pageName, pageDescription, pagePath, pageTitle, startTime, endTime, pageStatus);

        activity.showSubmitSummary();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The fields are hours, then the minutes and seconds left after removing whole hours and
        // whole minutes. For example, 3,723,000 ms gives 1, then 62 - 60 = 2, then 3723 - 3720 =
        // 3, shown as 01:02:03.
        activity.elapsedTime = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.test_time.setText(activity.elapsedTime);
    }
}
