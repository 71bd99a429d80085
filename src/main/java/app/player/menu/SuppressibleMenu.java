/*
 * Menu whose visibility runs opposite to a parent auto-hide controller: onShow hides it and onHide
 * shows it, unless onVisibilityChanged has marked it suppressed. It joins the parent's listener
 * list on attach and leaves it on detach.
 */
package app.player.menu;

import config.MediaRequest;
import app.controls.AutoHideController;
import app.controls.VisibilityCallback;
import app.event.dispatch.ProgressEventDispatcher;
import casting.CastManager;
import player.bridge.PlaybackStateTracker;

public abstract class SuppressibleMenu extends CastStatePresenter implements AutoHideController.VisibilityListener,
    VisibilityCallback {
    public AutoHideController parentMenu;
    public boolean suppressed = false;
    public final PlaybackStateTracker playerConfig;

    public SuppressibleMenu(
            ProgressEventDispatcher controlEvents, AutoHideController mediaVisibility, CastManager options,
            AutoHideController parentVisibilty, PlaybackStateTracker playerConfig
    ) {
        super(controlEvents, mediaVisibility, options);
        this.parentMenu = parentVisibilty;
        this.playerConfig = playerConfig;
    }

    @Override
    public void onAttach(MediaRequest playerState) {
        super.onAttach(playerState);
        parentMenu.listeners.add(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentMenu.listeners.remove(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The parent reference is released only when the tracker reports no next item.
        if (!playerConfig.hasNextItem) {
            parentMenu = null;
        }

    }

    @Override
    public final void setVisible(Boolean visible) {
        // visible is unboxed, so it must not be null, and suppression turns any request into a
        // hide.
        super.setVisible(visible && !suppressed);
    }

    @Override
    public void onShow() {
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onHide() {
        setVisible(Boolean.TRUE);
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        // Affects only later setVisible calls; a menu that is already shown stays shown until the
        // next call.
        suppressed = hidden;
    }
}
