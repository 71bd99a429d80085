/*
 * On the student button, records "student" as the pending choice, installs a new
 * SplashLoginListener on the activity and then starts device registration for a student.
 */
package app.listeners;

import android.view.View;

import com.welbefen.iitsafalta.activity.SplashActivity;

public final class SplashStudentClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashStudentClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingStatus = "student";
        activity.listener = new SplashLoginListener(activity);
        activity.registerDevice("student");
    }
}
