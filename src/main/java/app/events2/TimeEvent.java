/*
 * Player event callback interface whose method receives an AdRange value.
 */
package app.events2;

import ads.AdRange;
import ads.PlayerEvent;

public interface TimeEvent extends PlayerEvent {
    void onTime(AdRange adRange);
}
