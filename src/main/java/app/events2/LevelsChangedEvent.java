/*
 * Player event callback interface whose method receives an AdSequence value.
 */
package app.events2;

import ads.AdSequence;
import ads.PlayerEvent;

public interface LevelsChangedEvent extends PlayerEvent {
    void onLevelsChanged(AdSequence adSequence);
}
