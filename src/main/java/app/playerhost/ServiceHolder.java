package app.playerhost;

import android.content.Context;

import app.lifecycle.DestroyObserver;
import app.lifecycle.StartObserver;

import v3.p_2;

import net.norvivia.n_2;

public final class ServiceHolder implements StartObserver, DestroyObserver {
    /**
     * Static, so one service is shared by every instance in the process.
     */
    public static p_2 service;

    /**
     * Creates the service on the first call only. Later calls ignore their context.
     */
    public static final p_2 getService(Context context) {
        if (service == null) {
            service = n_2.a(context);
        }
        return service;
    }

    /**
     * onStart and onDestroy use the field directly, so getService must have run first. Otherwise
     * they throw NullPointerException.
     */
    @Override
    public final void onStart() {
        service.c();
    }

    @Override
    public final void onDestroy() {
        service.d();
    }
}
