// Stand-in for the video-player SDK's queue of its script executor (missing from the tree): the
// scripts that wait for a ready player, and the setup script that waits for the licence.
package castmedia;

import java.util.ArrayList;
import java.util.List;

import player.bridge.EventRegistration;

public final class RequestHolder {
    public final androidx.activity.result.c_2 executor;
    public final List<EventRegistration> pending = new ArrayList<>();
    public EventRegistration pendingRegistration;

    public RequestHolder(androidx.activity.result.c_2 executor) {
        this.executor = executor;
    }
}
