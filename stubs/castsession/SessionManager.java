// Stand-in for the Cast framework's session manager (not served; package castsession). A cast device
// is a device: none is found in this build, so no session starts; the manager keeps its listeners and
// the current session, if one is set.
package castsession;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    public final List<SessionCallbacks> listeners = new ArrayList<>();
    public CastSession currentSession;

    public final CastSession getCurrentSession() {
        return currentSession;
    }

    public final void addListener(SessionCallbacks listener) {
        listeners.add(listener);
    }

    public final void removeListener(SessionCallbacks listener) {
        listeners.remove(listener);
    }

    /** Ends the current session, if any, and tells the listeners. */
    public final void endCurrentSession(boolean stopCasting) {
        // Calls only onSessionEnded, at once with error 0 and stopCasting ignored; the framework
        // calls onSessionEnding first.
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        currentSession = null;
        session.ended = true;
        for (SessionCallbacks listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
