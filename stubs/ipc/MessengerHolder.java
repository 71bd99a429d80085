// Stand-in for the messenger IPC client bundled with the SDK (package ipc): the service's Messenger,
// or its compat wrapper (a MessengerRef) when that is what the service gave.
package ipc;

public final class MessengerHolder {
    public final Object messenger;
    public final Object compatMessenger;

    public MessengerHolder(Object messenger, Object compatMessenger) {
        this.messenger = messenger;
        this.compatMessenger = compatMessenger;
    }
}
