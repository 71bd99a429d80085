/*
 * Player event callback interface whose method receives an AdPriority value.
 */
package app.events2;

import ads.AdPriority;
import ads.PlayerEvent;

public interface AdPlayEvent extends PlayerEvent {
    void onAdPlay(AdPriority adPriority);
}
