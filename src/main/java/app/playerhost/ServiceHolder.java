/*
 * Lazily creates one static request queue on the first getService call, and starts or stops it
 * from lifecycle callbacks.
 */
package app.playerhost;

import android.content.Context;

import app.lifecycle.DestroyObserver;
import app.lifecycle.StartObserver;

import com.android.volley.RequestQueue;

import net.norvivia.Volley;

public final class ServiceHolder implements StartObserver, DestroyObserver {
    public static RequestQueue service;

    public static final RequestQueue getService(Context context) {
        if (service == null) {
            service = Volley.newRequestQueue(context);
        }
        return service;
    }

    @Override
    public final void onStart() {
        // Uses the static field directly, so getService must have run first; until then the field
        // is null.
        service.start();
    }

    @Override
    public final void onDestroy() {
        service.stop();
    }
}
