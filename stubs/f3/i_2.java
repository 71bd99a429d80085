// Stand-in for the media router the video-player SDK's casting menu and cast controller use
// (androidx.mediarouter's MediaRouter under its R8 name f3.i_2; the library is not on the class
// path). Only the members the casting view model, the cast controller and the player view call. The
// stand-in knows no routes: no cast device is ever found.
package f3;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private static i_2 instance;

    /** The process's one media router. */
    public static synchronized i_2 getInstance(Context context) {
        if (instance == null) {
            instance = new i_2();
        }
        return instance;
    }

    public final List<a_2> callbacks = new ArrayList<>();
    public static final List<h_2> routes = new ArrayList<>();

    /** Adds a route-discovery callback for the routes the selector matches. */
    public void a(f3.h_2 selector, a_2 callback, int flags) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Removes a route-discovery callback. */
    public void j(a_2 callback) {
        callbacks.remove(callback);
    }

    /** The known routes. */
    public static List<h_2> f() {
        return new ArrayList<>(routes);
    }

    /** Connects to a route. */
    public static void select(h_2 route) {
    }

    /** Disconnects from the connected route, for a reason code. */
    public static void disconnect(int reason) {
    }

    /** A route: a device that media can be sent to. */
    public static class h_2 {
        public final String name;
        /** The route's extras, which carry the cast device. */
        public final Bundle r;

        public h_2(String name, Bundle extras) {
            this.name = name;
            this.r = extras;
        }
    }

    /** Told when routes are added, removed or changed. */
    public abstract static class a_2 {
        public void d(i_2 router, h_2 route) {
        }

        public void e(i_2 router, h_2 route) {
        }

        public void f(i_2 router, h_2 route) {
        }

        /** A route was unselected, for a reason code. */
        public void onRouteUnselected(i_2 router, h_2 route, int reason) {
        }
    }
}
