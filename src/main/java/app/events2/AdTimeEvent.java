/*
 * Player event callback interface whose method receives an AdSpan value.
 */
package app.events2;

import ads.AdSpan;
import ads.PlayerEvent;

public interface AdTimeEvent extends PlayerEvent {
    void onAdTime(AdSpan adSpan);
}
