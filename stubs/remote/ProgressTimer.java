// Stand-in for the Cast framework's progress timer (not served; package remote): while running, it
// tells its listeners the stream position and duration every intervalMs (100 ms, the one interval the
// SDK registers for) on the client's handler.
package remote;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ProgressTimer {
    public final RemoteClient client;
    public final long intervalMs = 100L;
    public final Set<RemoteClient.ProgressListener> listeners = new CopyOnWriteArraySet<>();
    public boolean running;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (RemoteClient.ProgressListener listener : listeners) {
                listener.onProgressUpdate(client.getStreamPosition(), client.getStreamDuration());
            }
            if (running) {
                client.handler.postDelayed(this, intervalMs);
            }
        }
    };

    public ProgressTimer(RemoteClient client) {
        this.client = client;
    }
}
