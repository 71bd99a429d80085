/*
 * Dispatches a click by the mode fixed at construction. The container is cast to
 * CenterControlsView for mode 0, ControlsContainerView for mode 1 and MenuView otherwise. A
 * mismatched container throws ClassCastException on click.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import app.player.PlayerController;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.MenuView;

/**
 * Click listener shared by the center controls (pause), the controls container
 * and the menu view (hide the menu).
 */
public final class ViewClickHandler implements View.OnClickListener {

    public final ViewGroup container;
    public final int mode;

    public ViewClickHandler(ViewGroup container, int mode) {
        this.container = container;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                CenterControlsView p = (CenterControlsView) container;
                ((PlayerController) p.F.analytics).pauseWithReason(2);
                break;
            case 1:
                ControlsContainerView containerView = (ControlsContainerView) container;
                containerView.q();
                break;
            default:
                MenuView menuView = (MenuView) container;
                // The visibility flag is cleared before f() runs. The SettingsClickHandler menu
                // branch does only this first step.
                menuView.a.setVisible(Boolean.FALSE);
                menuView.f();
                break;
        }
    }
}
