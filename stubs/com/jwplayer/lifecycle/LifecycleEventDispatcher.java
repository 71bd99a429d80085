// Stand-in for the video-player SDK's host-lifecycle dispatcher (missing from the tree): observers
// register for a lifecycle stage. Minimal version for the player UI (owner: sdk-player).
package com.jwplayer.lifecycle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.lifecycle.AdListener;
import app.lifecycle.LifecycleEvent;

public class LifecycleEventDispatcher {
    public final EnumMap<LifecycleEvent, List<AdListener>> observers = new EnumMap<>(LifecycleEvent.class);

    public void addObserver(LifecycleEvent event, AdListener observer) {
        List<AdListener> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        list.add(observer);
    }
}
