/*
 * Player event callback interface whose method receives an AdScale value.
 */
package app.events2;

import ads.AdScale;
import ads.PlayerEvent;

public interface SeekedEvent extends PlayerEvent {
    void onSeeked(AdScale adScale);
}
