/*
 * Abstract base that keeps the auto-hide controller, typed as VisibilityController. It gives
 * subclasses two helpers, one to schedule a hide and one to cancel a pending hide.
 */
package app.player.menu;

import app.controls.AutoHideController;
import app.controls.VisibilityController;
import app.event.dispatch.ProgressEventDispatcher;

public abstract class ControllerPresenter extends BaseMenu {
    public VisibilityController playbackController;

    public ControllerPresenter(ProgressEventDispatcher eventDispatcher, AutoHideController controller) {
        super(eventDispatcher);
        this.playbackController = controller;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.playbackController = null;
    }

    public final void resetController() {
        ((AutoHideController) this.playbackController).scheduleHide();
    }

    public final void cancelPendingRunnable() {
        // The constructor only accepts an AutoHideController, which is why these casts hold. A
        // null pendingHide means nothing is queued, so nothing is removed.
        AutoHideController controller = (AutoHideController) this.playbackController;
        Runnable pendingHide = controller.pendingHide;
        if (pendingHide != null) {
            controller.handler.removeCallbacks(pendingHide);
        }

    }
}
