/*
 * Pairs a reference queue with a synchronized set of CleanupReference objects, matching the queue
 * and registry that a CleanupReference takes.
 */
package runtime.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceHolder {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Set<CleanupReference> references = Collections.synchronizedSet(new HashSet<>());
}
