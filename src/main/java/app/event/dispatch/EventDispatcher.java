/*
 * Keeps a listener set for each constant of one player event-type enum and delivers events to
 * those listeners on a Handler. Sets are keyed by the constant's ordinal. addListener and
 * removeListener first check that the listener implements the interface the type names. dispatch
 * posts one task that passes the type, its set and the event to the subclass's notifyListeners,
 * which picks the callback by ordinal.
 */
package app.event.dispatch;

import android.os.Handler;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import ads.PlayerEvent;
import events.AdEvent2;
import events.PlayerEventType;

public abstract class EventDispatcher<T extends Enum<T> & PlayerEventType> implements TypedListener<T> {
    /**
     * Maps an event type's ordinal to its listeners; copy-on-write sets let notifyListeners
     * iterate on the handler thread while listeners are added or removed.
     */
    public final HashMap<Integer, CopyOnWriteArraySet<PlayerEvent>> listeners = new HashMap<>();
    public final Handler handler;

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    public abstract void notifyListeners(T eventType, Set<PlayerEvent> listeners, AdEvent2 event);

    /**
     * Creates an empty set for an ordinal on first use, so the lookups that follow in addListener
     * and removeListener never return null.
     */
    private void ensureSet(int ordinal) {
        if (this.listeners.get(ordinal) == null) {
            this.listeners.put(ordinal, new CopyOnWriteArraySet<>());
        }
    }

    /**
     * Nothing is posted when the type has no set or an empty one. The posted task keeps the live
     * set, so listeners added or removed before the task runs are seen by its iteration.
     */
    public final void dispatch(T eventType, AdEvent2 event) {
        Set<PlayerEvent> listeners = this.listeners.get(eventType.ordinal());
        if (listeners != null && listeners.size() != 0) {
            handler.post(() -> {
                notifyListeners(eventType, listeners, event);
            });
        }
    }

    /**
     * Throws a RuntimeException naming both simple class names when the listener is not an
     * instance of the type's getEventClass(); the cast requires eventType to implement
     * PlayerEventType.
     */
    public static void checkListenerType(Enum<?> eventType, PlayerEvent listener) {
        Class<?> eventClass = ((PlayerEventType) eventType).getEventClass();
        if (!eventClass.isInstance(listener)) {
            throw new RuntimeException(listener.getClass().getSimpleName() + " must implement the " + eventClass.getSimpleName() + " interface!");
        }
    }

    /**
     * Returns false when the listener is already registered for this type, because the set ignores
     * duplicates.
     */
    public final boolean addListener(T type, PlayerEvent listener) {
        checkListenerType(type, listener);
        int eventOrdinal = type.ordinal();
        final CopyOnWriteArraySet<PlayerEvent> listeners;
        ensureSet(eventOrdinal);
        listeners = this.listeners.get(eventOrdinal);
        Objects.requireNonNull(listeners);
        return listeners.add(listener);
    }

    /**
     * Returns false when the listener was not registered; an empty set is still created for the
     * type if it had none.
     */
    public final boolean removeListener(T type, PlayerEvent listener) {
        checkListenerType(type, listener);
        int eventOrdinal = type.ordinal();
        ensureSet(eventOrdinal);
        CopyOnWriteArraySet<PlayerEvent> arraySet = this.listeners.get(eventOrdinal);
        Objects.requireNonNull(arraySet);
        return arraySet.remove(listener);
    }
}
