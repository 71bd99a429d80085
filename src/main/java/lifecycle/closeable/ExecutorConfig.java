/*
 * Value holder pairing a queue size with an Executor. Equality and hashing use both fields, and a
 * null executor is allowed, so equal configs can serve as map keys. The no-argument constructor
 * leaves size zero and executor null.
 */
package lifecycle.closeable;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final int queueSize;
    public final Executor executor;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExecutorConfig)) {
            return false;
        }
        ExecutorConfig other = (ExecutorConfig) o;
        return queueSize == other.queueSize && Objects.equals(executor, other.executor);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(queueSize), executor});
    }

    public ExecutorConfig() {
        queueSize = 0;
        executor = null;
    }
}
