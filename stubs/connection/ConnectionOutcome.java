// Stand-in for the connection result of the Play services copy bundled with the SDK (package
// connection).
package connection;

public final class ConnectionOutcome {
    public static final ConnectionOutcome SUCCESS = new ConnectionOutcome(0);

    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }
}
