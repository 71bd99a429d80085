/*
 * Abstract base with an atomic counter starting at 0 and an atomic active flag starting false,
 * both shared by subclasses.
 */
package runtime.common;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TaskState {

    public final AtomicInteger counter = new AtomicInteger(0);
    public final AtomicBoolean active = new AtomicBoolean(false);

    public TaskState() {
        new ArrayDeque<>();
        new AtomicReference<>();
    }
}
