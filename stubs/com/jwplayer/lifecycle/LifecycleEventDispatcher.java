// Stand-in for the video-player SDK's host-lifecycle dispatcher (missing from the tree): observers
// register for a lifecycle stage and are told when the host's androidx Lifecycle reaches it, through
// the callback interface of that stage. The create stage's callback is the one the tree names
// onStart (the only observer registered for ON_CREATE implements onStart and onDestroy). It also
// gives the host Lifecycle it follows, whose state the IMA ad player checks before it plays.
package com.jwplayer.lifecycle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.AdListener;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;
import app.lifecycle.StartObserver;
import app.lifecycle.StopObserver;

public class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final EnumMap<LifecycleEvent, List<AdListener>> observers = new EnumMap<>(LifecycleEvent.class);

    public final Lifecycle lifecycle;

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void addObserver(LifecycleEvent event, AdListener observer) {
        List<AdListener> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        list.add(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_ANY) {
            return;
        }
        LifecycleEvent stage = LifecycleEvent.valueOf(event.name());
        List<AdListener> list = observers.get(stage);
        if (list == null) {
            return;
        }
        for (AdListener observer : new ArrayList<>(list)) {
            switch (stage) {
                case ON_CREATE:
                case ON_START:
                    if (observer instanceof StartObserver) {
                        ((StartObserver) observer).onStart();
                    }
                    break;
                case ON_RESUME:
                    if (observer instanceof ResumeObserver) {
                        ((ResumeObserver) observer).onResume();
                    }
                    break;
                case ON_PAUSE:
                    if (observer instanceof PauseObserver) {
                        ((PauseObserver) observer).onPause();
                    }
                    break;
                case ON_STOP:
                    if (observer instanceof StopObserver) {
                        ((StopObserver) observer).onStop();
                    }
                    break;
                case ON_DESTROY:
                    if (observer instanceof DestroyObserver) {
                        ((DestroyObserver) observer).onDestroy();
                    }
                    break;
            }
        }
    }
}
