package app.listeners;

import android.view.View;

import com.welbefen.iitsafalta.activity.SplashActivity;

public final class SplashParentClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashParentClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.pendingStatus = "parent";
        activity.listener = new SplashLoginListener(activity);
        activity.registerDevice("parent");
    }
}
