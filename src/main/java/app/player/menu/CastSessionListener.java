/*
 * Receives cast session lifecycle callbacks and writes the results into the presenter's deviceName
 * and connectionStatus LiveData, the only state it touches. The start-failed, resume-failed and
 * ended callbacks clear the name and leave the status at DISCONNECTED.
 */
package app.player.menu;

import com.google.android.gms.cast.CastDevice;

import cast.PlayerState;
import castsession.CastSession;
import castsession.Session;
import castsession.SessionCallbacks;

/**
 * Maps session callbacks onto the presenter. Starting and resuming report CONNECTING, started and
 * resumed report CONNECTED, each with the device's name.
 */
public final class CastSessionListener implements SessionCallbacks {

    public final CastPresenter presenter;

    public CastSessionListener(CastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSessionStarting(Session session) {
        // The cast requires every session passed in to be a CastSession. A null device gives a
        // null name.
        CastDevice device = ((CastSession) session).getCastDevice();
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTING);
    }

    /**
     * Ending and suspension leave the name and status unchanged.
     */
    @Override
    public final void onSessionEnding(Session session) {
    }

    @Override
    public final void onSessionSuspended(Session session, int error) {
    }

    @Override
    public final void onSessionStartFailed(Session session, int error) {
        // Observers of connectionStatus see ERROR first and then DISCONNECTED, with the name
        // cleared in between, so the lasting value is DISCONNECTED.
        this.presenter.connectionStatus.setValue(PlayerState.ERROR);
        this.presenter.deviceName.setValue(null);
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
    }

    @Override
    public final void onSessionEnded(Session session, int error) {
        // DISCONNECTED is set twice, so active observers are notified twice, in the same order as
        // the failure paths but with no ERROR step.
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
        this.presenter.deviceName.setValue(null);
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
    }

    @Override
    public final void onSessionResumeFailed(Session session, int error) {
        this.presenter.connectionStatus.setValue(PlayerState.ERROR);
        this.presenter.deviceName.setValue(null);
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
    }

    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        // wasSuspended is not consulted, so the result matches onSessionStarted.
        CastDevice device = ((CastSession) session).getCastDevice();
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTED);
    }

    @Override
    public final void onSessionResuming(Session session, String sessionId) {
        CastDevice device = ((CastSession) session).getCastDevice();
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTING);
    }

    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        // CastPresenter's constructor also calls this directly for a session that is already
        // running.
        CastDevice device = ((CastSession) session).getCastDevice();
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTED);
    }
}
