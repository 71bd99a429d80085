/*
 * Routes a click on a CenterControlsView control by kind. Kind 0 runs F's analyticsListener when
 * one is set, and kind 1 leaves fullscreen through F's playerModel. Any other kind opens a
 * CastDisconnectDialog built from the view's context and F. CenterControlsCastObserver creates
 * kind 2 for the connected cast state.
 */
package app.ui.bindings;

import android.view.View;

import com.jwplayer.ui.views.CenterControlsView;


public final class CenterControlsClickListener implements View.OnClickListener
{
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsClickListener(CenterControlsView centerControlsView, int i) {
        this.kind = i;
        this.view = centerControlsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Runnable listener = this.view.F.analyticsListener;
                if (listener != null) {
                    listener.run();
                }
                return;
            case 1:
                this.view.F.playerModel.setFullscreen(false);
                return;
            default:
                CenterControlsView centerControlsView = this.view;
                int ignored = CenterControlsView.k0;
                centerControlsView.getClass();
                new CastDisconnectDialog(centerControlsView.getContext(), centerControlsView.F).show();
                return;
        }
    }
}
