/*
 * Player event callback whose only method is invoked without any payload.
 */
package app.events2;

import ads.PlayerEvent;

public interface MetadataCueParsedEvent extends PlayerEvent {
    void onMetadataCueParsed();
}
