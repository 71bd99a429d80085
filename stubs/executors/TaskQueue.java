// Stand-in for a Play services internal bundled with the SDK's Cast code (package executors): each
// thread's queue of tasks posted while one of them runs.
package executors;

import java.util.ArrayDeque;
import java.util.Deque;

public final class TaskQueue {
    public static final ThreadLocal<Deque<Runnable>> LOCAL_QUEUE = ThreadLocal.withInitial(ArrayDeque::new);
}
