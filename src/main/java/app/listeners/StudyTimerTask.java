/*
 * A TimerTask whose every run posts a step to the handler; that step adds one to the static
 * counter and, when the counter reaches 600, sends the topic's view status through a fresh
 * ApiClient with the student id, type "sm", topic id and device id.
 */
package app.listeners;

import android.os.Handler;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.welbefen.iitsafalta.activity.SubjectChapterStudyMaterialActivity;
import com.welbefen.iitsafalta.utility.App;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import session.SessionManager;

/**
 * Timer tick for the reading counter of a study topic, the study-material twin of
 * VideoWatchTimerTask: one tick a second, the counter (SubjectChapterStudyMaterialActivity.lastPage,
 * reset when another topic is opened) is static, and at 600 seconds the topic is reported as viewed.
 */
public final class StudyTimerTask extends TimerTask {
    public final Handler handler;
    public final SubjectChapterStudyMaterialActivity activity;

    public StudyTimerTask(SubjectChapterStudyMaterialActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The increment and the request run on the handler's thread, not the timer thread.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Because the counter is static, every instance shares it; two tasks scheduled at
                // once make it count twice as fast.
                SubjectChapterStudyMaterialActivity.lastPage++;
                // The check is equality, so the view is reported once, at exactly 600.
                if (SubjectChapterStudyMaterialActivity.lastPage == 600) {
                    // The new client replaces the activity's analyticsTracker before use, so
                    // afterwards that field refers to this request's client.
                    activity.analyticsTracker = new ApiClient(activity);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("student_id", SessionManager.getInstance(activity).getUserDetails().studentId);
                        json.put("type", "sm");
                        json.put("type_id", activity.topicId);
                        json.put("device_id", App.androidId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If a put failed, the exception is only printed and the request still goes
                    // out with the fields set so far.
                    activity.analyticsTracker.getJson(ApiUrls.changeViewStatusUrl, json);
                }
            }
        });
    }
}
