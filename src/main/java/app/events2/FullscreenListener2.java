/*
 * Player event callback interface whose method receives an AdStatus value.
 */
package app.events2;

import ads.AdStatus;
import ads.PlayerEvent;

public interface FullscreenListener2 extends PlayerEvent {
    void onFullscreen2(AdStatus adStatus);
}
