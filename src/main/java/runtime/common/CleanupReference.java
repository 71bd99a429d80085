/*
 * Phantom reference that is enqueued on the given queue after its ReferenceHolder referent becomes
 * unreachable. It carries the registry set and a cleanup action that defaults to the shared no-op.
 */
package runtime.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference<Object> {

    public final Set<CleanupReference> registry;
    public final Runnable cleanup;

    public CleanupReference(ReferenceHolder referent, ReferenceQueue<Object> queue, Set<CleanupReference> registry) {
        super(referent, queue);
        this.registry = registry;
        this.cleanup = NoOpRunnable.INSTANCE;
    }
}
