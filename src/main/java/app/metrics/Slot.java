/*
 * Holds three untyped references filled by one of two constructors. The Handler form stores the
 * handler with a fresh empty ArrayList and leaves value null; the component form stores a list and
 * two holders.
 */
package app.metrics;

import android.os.Handler;

import ad.parser.ComponentHolder;
import ad.parser.ComponentList;

import java.util.ArrayList;

public final class Slot {
    public final Object handler;
    public final Object items;
    /**
     * Not final, unlike the others, so it can be set after construction; TimingListener stores the
     * loaded WebView here.
     */
    public Object value;

    public Slot(Handler handler) {
        this.items = new ArrayList();
        this.handler = handler;
    }

    public Slot(ComponentList componentList, ComponentHolder componentHolder, ComponentHolder componentHolder2) {
        this.items = componentList;
        this.handler = componentHolder;
        this.value = componentHolder2;
    }
}
