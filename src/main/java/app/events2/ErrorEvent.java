/*
 * Player event callback interface whose method receives an AdError2 value.
 */
package app.events2;

import ads.AdError2;
import ads.PlayerEvent;

public interface ErrorEvent extends PlayerEvent {
    void onError(AdError2 adError);
}
