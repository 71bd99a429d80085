// Stand-in for the messenger IPC client bundled with the SDK (package ipc): the compat wrapper of a
// service's Messenger.
package ipc;

import android.os.Messenger;

public final class MessengerRef {
    public final Messenger messenger;

    public MessengerRef(Messenger messenger) {
        this.messenger = messenger;
    }
}
