/*
 * Route callback whose three overridden hooks, d, e and f, each rebuild the presenter's cast route
 * list through CastPresenter.refreshRoutes, ignoring the router and route arguments.
 */
package app.player.menu;

public final class CastRouteCallback extends f3.i_2.a_2 {
    public final CastPresenter presenter;

    public CastRouteCallback(CastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(f3.i_2 router, f3.i_2.h_2 route) {
        CastPresenter.refreshRoutes(this.presenter);
    }

    @Override
    public final void e(f3.i_2 router, f3.i_2.h_2 route) {
        CastPresenter.refreshRoutes(this.presenter);
    }

    @Override
    public final void f(f3.i_2 router, f3.i_2.h_2 route) {
        CastPresenter.refreshRoutes(this.presenter);
    }
}
