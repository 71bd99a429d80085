/*
 * Timer task that adds one to a per-question elapsed-seconds counter on each run and shows the
 * count as HH:MM:SS in the activity's timer_ques label, doing the work through a Handler.
 */
package app.listeners;

import android.os.Handler;
import android.widget.TextView;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class SubjectChapterTimerTask extends TimerTask {
    public final Handler handler;
    public final SubjectChapterWiseTestActivity activity;

    public SubjectChapterTimerTask(SubjectChapterWiseTestActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A TimerTask runs on the timer's own thread, so the view update is posted to the handler,
        // whose looper must be the one that owns the label.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The counter is static on the activity and shared by all instances. It is
                // pre-incremented, so a value of 59 becomes 60 and shows 00:01:00.
                long questionTimeMillis = ++SubjectChapterWiseTestActivity.questionTimeSeconds * 1000L;
                TextView timerView = activity.timer_ques;
                timerView.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(questionTimeMillis), TimeUnit.MILLISECONDS.toMinutes(questionTimeMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(questionTimeMillis)), TimeUnit.MILLISECONDS.toSeconds(questionTimeMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(questionTimeMillis))));
            }
        });
    }
}
