/*
 * Player event callback receiving an AdIndexedItem; TimingListener reads its media id.
 */
package app.events2;

import ads.AdIndexedItem;
import ads.PlayerEvent;

public interface CaptionsListener extends PlayerEvent {
    void onCaptions(AdIndexedItem adIndexedItem);
}
