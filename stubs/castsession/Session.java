// Stand-in for the Cast framework's session (not served; package castsession): a session with a cast
// receiver, ended or not, and its id.
package castsession;

public class Session {
    public boolean ended;
    public String sessionId;

    public final boolean isEnded() {
        return ended;
    }

    public final String getSessionId() {
        return sessionId;
    }
}
