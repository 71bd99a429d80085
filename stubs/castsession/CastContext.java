// Stand-in for the Cast framework's Cast context (not served; package castsession): the entry point
// that holds the session manager.
package castsession;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;

    /** The process's one Cast context. */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public final SessionManager sessionManager = new SessionManager();

    public final SessionManager getSessionManager() {
        return sessionManager;
    }

    /** 1: no cast device available (no session in this build), 4: connected to one. */
    public final int getCastState() {
        // Never 2 (not connected) or 3 (connecting), which the framework also reports.
        return sessionManager.getCurrentSession() != null ? 4 : 1;
    }
}
