/*
 * Player event callback interface whose method receives an AdFlag value.
 */
package app.events2;

import ads.AdFlag;
import ads.PlayerEvent;

public interface CastEvent extends PlayerEvent {
    void onCast(AdFlag adFlag);
}
