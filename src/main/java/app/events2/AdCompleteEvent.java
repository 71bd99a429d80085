/*
 * Player event callback interface whose method receives an AdLevel value.
 */
package app.events2;

import ads.AdLevel;
import ads.PlayerEvent;

public interface AdCompleteEvent extends PlayerEvent {
    void onAdComplete(AdLevel adLevel);
}
