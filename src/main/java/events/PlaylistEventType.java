/*
 * Names the three playlist events (the playlist, a playlist item and playlist completion) and
 * pairs each with a class extending PlayerEvent. The constructor stores both values, and the final
 * getters return them through PlayerEventType.
 */
package events;

import ads.PlayerEvent;

import app.events2.BufferListener;
import app.events2.ItemEndListener;
import app.events2.CaptionsListener;

/**
 * Enumeration of all playlist events.
 */
public enum PlaylistEventType implements PlayerEventType {
    PLAYLIST("playlist", ItemEndListener.class),
    PLAYLIST_ITEM("playlistItem", CaptionsListener.class),
    PLAYLIST_COMPLETE("playlistComplete", BufferListener.class);

    public String eventName;
    public Class<? extends PlayerEvent> eventClass;

    PlaylistEventType(String eventName, Class<? extends PlayerEvent> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
