package app.player.menu;

import com.google.android.gms.cast.CastDevice;

import cast.PlayerState;

/**
 * Maps session callbacks onto the presenter. a and h report CONNECTING, e and i report CONNECTED,
 * each with the device's name.
 */
public final class CastSessionListener implements x6.i_2 {

    public final CastPresenter presenter;

    public CastSessionListener(CastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(x6.g_2 session) {
        CastDevice device = ((x6.d_2) session).l();
        // A session with no device publishes a null name.
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTING);
    }

    /**
     * f and g leave the name and status unchanged.
     */
    @Override
    public final void f(x6.g_2 session) {
    }

    @Override
    public final void g(x6.g_2 session, int error) {
    }

    @Override
    public final void b(x6.g_2 session, int error) {
        // The status ends as DISCONNECTED, with ERROR set just before it. The name is cleared in
        // between.
        this.presenter.connectionStatus.setValue(PlayerState.ERROR);
        this.presenter.deviceName.setValue(null);
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
    }

    @Override
    public final void c(x6.g_2 session, int error) {
        // Ends in the same state as the failure callbacks, but never sets ERROR.
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
        this.presenter.deviceName.setValue(null);
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
    }

    @Override
    public final void d(x6.g_2 session, int error) {
        this.presenter.connectionStatus.setValue(PlayerState.ERROR);
        this.presenter.deviceName.setValue(null);
        this.presenter.connectionStatus.setValue(PlayerState.DISCONNECTED);
    }

    @Override
    public final void e(x6.g_2 session, boolean wasSuspended) {
        CastDevice device = ((x6.d_2) session).l();
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTED);
    }

    @Override
    public final void h(x6.g_2 session, String sessionId) {
        CastDevice device = ((x6.d_2) session).l();
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTING);
    }

    @Override
    public final void i(x6.g_2 session, String sessionId) {
        CastDevice device = ((x6.d_2) session).l();
        String name = device == null ? null : device.d;
        this.presenter.deviceName.setValue(name);
        this.presenter.connectionStatus.setValue(PlayerState.CONNECTED);
    }
}
