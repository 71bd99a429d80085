package app.cast.bridge;

import androidx.appcompat.widget.t1_2;

import castsession.CastSession;
import castsession.Session;
import castsession.SessionCallbacks;
import preconditions.ThreadCheck;

/**
 * Keeps the controller's casting flag and its media callback registration in step with the Cast
 * session callbacks.
 */
public final class CastSessionListener implements SessionCallbacks {
	public final CastController controller;

	public CastSessionListener(CastController controller) {
		this.controller = controller;
	}

	/**
	 * Posts an update task to the controller's handler.
	 */
	@Override
    public final void onSessionStarting(Session session) {
		controller.handler.post(new t1_2(controller, 2));
	}

	/**
	 * Called when the session fails to start. Marks the session as not casting, and sends an error
	 * to the error reporter with the given status code.
	 */
	@Override
    public final void onSessionStartFailed(Session session, int sessionError) {
		// Casting is cleared before the error is reported.
		this.controller.casting = false;
		this.controller.eventSink.reportError(sessionError, "Failed to start cast session");
	}

	@Override
    public final void onSessionEnded(Session session, int sessionError) {
        CastSession castSession = (CastSession) session;
        // The web player is told to stop before the casting flag is cleared.
        controller.stateSender.bridge.e(
            "playerInstance.plugins.casting." + "stopCasting();",
            true,
            true
        );
        controller.handler.post(new androidx.media3.exoplayer.dash.c_2(controller, 1));
        controller.casting = false;

        CastMediaCallback mediaCallback = controller.progressListener;

        // The session's listener list is changed only on the main thread.
        ThreadCheck.checkMainThread("Must be called from the main thread.");

        // The media callback is added on start and removed on end, so it is attached only while a
        // session is running.
        if (mediaCallback != null) {
            castSession.listeners.remove(mediaCallback);
        }

        // 2104 and 2003 are reported as media errors. 0 and 8 are not reported. Every other code
        // is reported as a playback error.
        if (sessionError == 2104 || sessionError == 2003) {
            controller.eventSink.reportError(sessionError, "Could not cast the chosen media file");
        } else if (sessionError != 0 && sessionError != 8 || sessionError == 7) {
            controller.eventSink.reportError(sessionError, "Encountered error with cast playback");
        }
	}

	/**
	 * Called when the session fails to resume. Marks the session as not casting, and sends an error
	 * to the error reporter with the given status code.
	 */
	@Override
    public final void onSessionResumeFailed(Session session, int sessionError) {
		this.controller.casting = false;
		this.controller.eventSink.reportError(sessionError, "Failed to resume cast session");
	}

	/**
	 * Called when the cast session resumes. Tells the web player to resume casting and marks the
	 * controller as casting.
	 */
	@Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
		CastStateSender appState = controller.stateSender;

		String argument = "resumeCasting();";
        appState.bridge.e(String.format("playerInstance.plugins.casting.%s", argument), true, true);
		// Casting is set only after the web player has been told to resume.
		controller.casting = true;
	}

	@Override
    public final void onSessionStarted(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
        CastStateSender appState = controller.stateSender;

        String argument = "startCasting();";
        appState.bridge.e(String.format("playerInstance.plugins.casting.%s", argument), true, true);
        // Casting is set only after the web player has been told to start.
        controller.casting = true;

        CastMediaCallback mediaCallback = controller.progressListener;

        ThreadCheck.checkMainThread("Must be called from the main thread.");

        if (mediaCallback != null) {
            castSession.listeners.add(mediaCallback);
        }
	}

	/**
	 * Ending, resuming and suspension take no action here.
	 */
	@Override
    public final void onSessionEnding(Session session) {
	}

	@Override
    public final void onSessionResuming(Session session, String id) {
	}

	@Override
    public final void onSessionSuspended(Session session, int reason) {
	}
}
