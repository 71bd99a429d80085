/*
 * Holds a main-thread Handler, the auto-hide controller and one AutoHideTask bound to this
 * presenter, plus the controlsVisible2 flag that the task sets. Detaching removes any queued run
 * of that task from the handler. Destroying drops the handler and controller references.
 */
package app.player.menu;

import android.os.Handler;
import android.os.Looper;

import app.controls.AutoHideController;
import app.event.dispatch.ProgressEventDispatcher;
import app.player.PlayerListener;
import config.MediaRequest;

public final class AutoHidePresenter extends BaseMenu {
    public final PlayerListener playerSource;
    public AutoHideController controls;
    public Handler handler;
    public AutoHideTask hideTask = new AutoHideTask(this);
    public androidx.lifecycle.MutableLiveData<Boolean> controlsVisible2 = new androidx.lifecycle.MutableLiveData<>();

    public AutoHidePresenter(PlayerListener playerManager, AutoHideController controller, ProgressEventDispatcher eventDispatcher) {
        super(eventDispatcher);
        this.playerSource = playerManager;
        this.controls = controller;
        // The handler is bound to the main looper, so the task runs on the UI thread, where the
        // task's LiveData.setValue call is allowed.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAttach(MediaRequest request) {
        super.onAttach(request);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The null check lets onDetach run after onDestroy has dropped the handler.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideTask);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.handler = null;
        this.controls = null;
    }
}
