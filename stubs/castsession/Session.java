// Stand-in for the Cast framework's session (not served; package castsession): a session with a cast
// receiver, ended or not.
package castsession;

public class Session {
    public boolean ended;

    public final boolean isEnded() {
        return ended;
    }
}
