/*
 * Process-wide holder whose lookups go through its ComponentRuntime. getInstance fails until
 * instance is set, and get fails once instance points elsewhere.
 */
package runtime.common;

import android.content.Context;

import components.ComponentRuntime;

import com.google.common.base.Preconditions;

public final class MlKitContext {
    public static final Object lock = new Object();
    public static MlKitContext instance;

    public ComponentRuntime component;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            MlKitContext context = instance;
            Preconditions.checkNotNull(context);
            return context;
        }
    }

    public final Context getContext() {
        return this.get(Context.class);
    }

    public final <T> T get(Class<T> clazz) {
        // Checking instance == this stops a replaced context from serving lookups; both checks
        // throw rather than return null.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(component);
        return component.get(clazz);
    }
}
