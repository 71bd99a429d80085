package app.listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import com.welbefen.iitsafalta.activity.SubjectChapterWiseTestActivity;
import com.welbefen.iitsafalta.activity.SubmitTestActivity;

import java.util.concurrent.TimeUnit;

/**
 * Counts the test down in one-second ticks, shows hh:mm:ss in timer_all, and opens
 * SubmitTestActivity when time runs out.
 */
public final class SubjectTestTimer extends CountDownTimer {

    public final SubjectChapterWiseTestActivity activity;

    public SubjectTestTimer(SubjectChapterWiseTestActivity activity,
                            long startTime) {
        super(startTime, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.timer_all.setText("TIME'S UP!!");
        // Both timers are cancelled before leaving, so neither keeps ticking behind
        // SubmitTestActivity.
        activity.questionTimer.cancel();
        activity.testTimer.cancel();
        activity.timerStarted = false;
        // testLeftTime sent here is the text from the last onTick.
        activity.startActivity(new Intent(activity, SubmitTestActivity.class)
                .putExtra("from", "test")
                .putExtra("chapterId", activity.chapterId)
                .putExtra("mainSubjectName", activity.mainSubjectName)
                .putExtra("mainSubjectId", activity.mainSubjectId)
                .putExtra("subSubjectId", activity.subSubjectId)
                .putExtra("subSubjectName", activity.subSubjectName)
                .putExtra("chapterName", activity.chapterName)
                .putExtra("test_id", activity.testId)
                .putExtra("type", activity.testType)
                .putExtra("testTime", activity.testTime)
                .putExtra("testLeftTime", activity.testLeftTime));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Splits the remaining time into hours, minutes and seconds: 3 725 000 ms gives
        // "01:02:05". Hours are not wrapped, so 100 hours prints three digits.
        activity.testLeftTime = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.timer_all.setText(activity.testLeftTime);
    }
}
