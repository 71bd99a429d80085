/*
 * Player event callback interface whose method receives an AdListCount value.
 */
package app.events2;

import ads.AdListCount;
import ads.PlayerEvent;

public interface LevelsEvent extends PlayerEvent {
    void onLevels(AdListCount adListCount);
}
