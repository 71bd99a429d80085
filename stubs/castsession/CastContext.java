// Stand-in for the Cast framework's Cast context (not served; package castsession): the entry point
// that holds the session manager.
package castsession;

public class CastContext {
    public final SessionManager sessionManager = new SessionManager();

    public final SessionManager getSessionManager() {
        return sessionManager;
    }
}
