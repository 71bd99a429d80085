package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.VastAdsView;

import app.player.menu.AdPresenter;
import app.player.menu.PlaybackPresenter;
import app.ui.bindings.CastDisconnectDialog;

/**
 * action chooses the cast for target: 0 is JWPlayerViewExample, 1 is CenterControlsView, 2 is
 * VastAdsView, and anything else is CastDisconnectDialog. A target of any other type throws
 * ClassCastException.
 */
public final class ControlsClickListener implements View.OnClickListener {

    public final int action;
    public final KeyEvent.Callback target;

    public ControlsClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                JWPlayerViewExample activity = (JWPlayerViewExample) target;
                // isFlagSet records whether the fab menu is open, so each click toggles it.
                // Closing plays the close and anticlockwise animations and hides fab_layout.
                // Opening plays the open and clockwise animations and shows it.
                if (activity.isFlagSet) {
                    activity.fab_study_material.startAnimation(activity.fabCloseAnim);
                    activity.fab_test.startAnimation(activity.fabCloseAnim);
                    activity.fab_menu.startAnimation(activity.fabRotateAntiClockAnim);
                    activity.isFlagSet = false;
                    activity.fab_layout.setVisibility(View.GONE);
                    activity.fab_study_material.setVisibility(View.VISIBLE);
                    activity.fab_test.setVisibility(View.VISIBLE);
                } else {
                    activity.fab_study_material.startAnimation(activity.fabOpenAnim);
                    activity.fab_test.startAnimation(activity.fabOpenAnim);
                    activity.fab_menu.startAnimation(activity.fabRotateClockAnim);
                    activity.isFlagSet = true;
                    activity.fab_layout.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                final PlaybackPresenter P = ((CenterControlsView) target).F;
                // The previous item is played only while the index is above 0, so the index passed
                // is never negative.
                if (P.playlistIndex > 0) {
                    P.sessionTracker.playAt(P.playlistIndex - 1);
                }
                break;

            case 2:
                VastAdsView views = (VastAdsView)target;
                AdPresenter pe = views.a;
                final boolean controlsVisible;
                if (views.d.getVisibility() == View.VISIBLE) {
                    controlsVisible = true;
                } else {
                    controlsVisible = false;
                }
                // controlsVisible3 receives the opposite of whether d is visible. The hide timer is
                // restarted only when d is not visible.
                pe.controlsVisible3.setValue(controlsVisible==false);
                if (controlsVisible==false) {
                    pe.adHandler.scheduleHide();
                }
                break;

            default:
                ((CastDisconnectDialog) target).cancel();
        }
    }
}
