/*
 * Player event callback interface whose method receives an AdLive value.
 */
package app.events2;

import ads.AdLive;
import ads.PlayerEvent;

public interface CompleteListener extends PlayerEvent {
    void onCompleteEvent(AdLive adLive);
}
