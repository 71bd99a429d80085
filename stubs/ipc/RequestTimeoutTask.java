// Stand-in for a task of the messenger IPC client bundled with the SDK (package ipc): when a sent
// request is still unanswered, it is dropped and the connection fails.
package ipc;

public final class RequestTimeoutTask implements Runnable {
    public final int kind;
    public final MessengerClient connection;
    public final MessengerRequest request;

    public RequestTimeoutTask(int kind, MessengerClient connection, MessengerRequest request) {
        this.kind = kind;
        this.connection = connection;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (connection) {
            if (connection.activeRequests.get(request.id) != null) {
                connection.activeRequests.remove(request.id);
                connection.fail(3, "Timed out waiting for response");
            }
        }
    }
}
