// Stand-in for the messenger IPC client of the Play services code bundled with the SDK (package ipc):
// the context and the executor its connections use.
package ipc;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public final Context context;
    public final ScheduledExecutorService executor;

    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
