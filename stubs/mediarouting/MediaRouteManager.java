// Stand-in for the media router copy bundled with the SDK (package mediarouting): the routes media can
// take, and the callback told when one is unselected. A cast device is a device: no cast route is
// found in this build.
package mediarouting;

import java.util.ArrayList;
import java.util.List;

public class MediaRouteManager {
    /** One route media can take. */
    public static class RouteInfo {
    }

    /** Told when a route is unselected, with the reason. */
    public abstract static class Callback {
        public void onRouteUnselected(MediaRouteManager router, RouteInfo route, int reason) {
        }
    }

    public final List<RouteInfo> routes = new ArrayList<>();
}
