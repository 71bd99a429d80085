/*
 * Player event callback interface whose method receives an AdRank value.
 */
package app.events2;

import ads.AdRank;
import ads.PlayerEvent;

public interface FullscreenListener extends PlayerEvent {
    void onFullscreen(AdRank adRank);
}
