package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.NextUpView;

import app.player.PlayerController;
import app.player.menu.PlaylistItemPresenter;

/**
 * Click listener shared by several hosts; {@code action} selects which host type
 * is expected and what a click does.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Action codes: 0 toggles the FAB menu of a ChapterVideoListActivity, 1 dismisses a Dialog, 2
     * seeks forward through the player controller of a CenterControlsView. Any other value expects a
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
                // The menu is open while fab_layout is shown. Closing hides fab_layout but leaves both
                // buttons set visible after their close animation has started.
                if (activity.fab_layout.getVisibility() == View.VISIBLE) {
                    activity.fab_study_material.startAnimation(activity.fabCloseAnim);
                    activity.fab_test.startAnimation(activity.fabCloseAnim);
                    activity.fab_menu.startAnimation(activity.fabRotateAntiClockAnim);
                    activity.fab_layout.setVisibility(View.GONE);
                    activity.fab_study_material.setVisibility(View.VISIBLE);
                    activity.fab_test.setVisibility(View.VISIBLE);
                } else {
                    activity.fab_study_material.startAnimation(activity.fabOpenAnim);
                    activity.fab_test.startAnimation(activity.fabOpenAnim);
                    activity.fab_menu.startAnimation(activity.fabRotateClockAnim);
                    activity.fab_layout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1:
                ((Dialog) host).dismiss();
                break;
            case 2:
                ((PlayerController) ((CenterControlsView) host).F.analytics).seekForward();
                break;
            // Hides the next-up view model first, then marks it closed.
            default: {
                PlaylistItemPresenter viewModel = ((NextUpView) host).f;
                viewModel.setVisible(Boolean.FALSE);
                viewModel.isNextUpDismissed = true;
                break;
            }
        }
    }
}
