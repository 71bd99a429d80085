package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.NextUpView;

import app.player.PlayerController;
import nextup.NextUpViewModel;

/**
 * Click listener shared by several hosts; {@code action} selects which host type
 * is expected and what a click does.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Action codes: 0 toggles the FAB menu of a ChapterVideoListActivity, 1 dismisses a Dialog, 2
     * forwards to the player controller of a CenterControlsView. Any other value expects a
     * NextUpView.
     */
    private final int action;
    private final KeyEvent.Callback host;

    /**
     * host must be of the type its action expects, or the cast in onClick throws
     * ClassCastException on the first click.
     */
    public ClickDispatcher(KeyEvent.Callback host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Opens or closes the floating action menu
                ChapterVideoListActivity activity = (ChapterVideoListActivity) host;
                // Closing hides fab_layout but leaves both buttons set visible after their close
                // animation has started.
                if (activity.isFabOpen) {
                    activity.fab_study_material.startAnimation(activity.fabClose);
                    activity.fab_test.startAnimation(activity.fabClose);
                    activity.fab_menu.startAnimation(activity.rotateBackward);
                    activity.isFabOpen = Boolean.FALSE;
                    activity.fab_layout.setVisibility(View.GONE);
                    activity.fab_study_material.setVisibility(View.VISIBLE);
                    activity.fab_test.setVisibility(View.VISIBLE);
                } else {
                    activity.fab_study_material.startAnimation(activity.fabOpen);
                    activity.fab_test.startAnimation(activity.fabOpen);
                    activity.fab_menu.startAnimation(activity.rotateForward);
                    activity.isFabOpen = Boolean.TRUE;
                    activity.fab_layout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1:
                ((Dialog) host).dismiss();
                break;
            case 2:
                ((PlayerController) ((CenterControlsView) host).F.playerController).onControlClick();
                break;
            // Hides the next-up view model first, then marks it closed.
            default: {
                NextUpViewModel viewModel = ((NextUpView) host).f;
                viewModel.setVisible(Boolean.FALSE);
                viewModel.closed = true;
                break;
            }
        }
    }
}
