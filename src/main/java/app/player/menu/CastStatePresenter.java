/*
 * Abstract ControllerPresenter that also keeps a CastManager reference for subclasses. On destroy
 * it runs the parent teardown first and then drops that reference.
 */
package app.player.menu;

import app.controls.AutoHideController;
import app.event.dispatch.ProgressEventDispatcher;
import casting.CastManager;

public abstract class CastStatePresenter extends ControllerPresenter {
    public CastManager castState;

    public CastStatePresenter(ProgressEventDispatcher eventDispatcher, AutoHideController controller, CastManager castState) {
        super(eventDispatcher, controller);
        this.castState = castState;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.castState = null;
    }
}
