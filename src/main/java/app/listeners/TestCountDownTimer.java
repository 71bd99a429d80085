/*
 * Runs the countdown for a JEE Shikhar test. Each second it writes the remaining time as HH:MM:SS
 * to the activity and its timer text. When time runs out it shows zeros, marks the timer as
 * stopped, records the submit time, logs a page view covering the test's start and submit times,
 * and shows the submit summary.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welbefen.iitsafalta.activity.JEEShikharTestActivity;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import util.DateUtils;

public final class TestCountDownTimer extends CountDownTimer {
    public final JEEShikharTestActivity activity;

    public TestCountDownTimer(JEEShikharTestActivity activity2, long duration) {
        // The second argument makes onTick fire about once every 1000 ms.
        super(duration, 1000);
        this.activity = activity2;
    }

    @Override
    public void onFinish() {
        this.activity.test_time.setText("00:00:00");
        this.activity.testTimer.cancel();
        this.activity.timerStarted = false;
        // The submit time is recorded before logging, so the page-view entry gets this moment as
        // its end time.
        this.activity.submitTimeText = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        ApiClient client = new ApiClient(this.activity);
        String pageName = this.activity.testName + " JEE Shikhar Test";
        client.logPageView(pageName, "JEE Shikhar Test Screen", ApiUrls.jeeshikharQuestionsUrl, "JEE Shikhar Test List Screen", this.activity.startDateTime, this.activity.submitTimeText, "success");
        this.activity.showSubmitSummary();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        JEEShikharTestActivity jEEShikharTestActivity = this.activity;
        Object[] objArr = new Object[3];
        objArr[0] = Long.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        // Minutes and seconds subtract the whole hours and minutes already counted. For example,
        // 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as
        // 01:02:05.
        objArr[1] = Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
        objArr[2] = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        // Hours are not limited to two digits, so 100 or more hours prints three digits.
        jEEShikharTestActivity.summaryTimeText = String.format("%02d:%02d:%02d", objArr);
        TextView textView = this.activity.test_time;
        textView.setText(this.activity.summaryTimeText);
    }
}
