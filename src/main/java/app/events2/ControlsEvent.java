/*
 * Player event callback interface whose method receives an AdVisible value.
 */
package app.events2;

import ads.AdVisible;
import ads.PlayerEvent;

public interface ControlsEvent extends PlayerEvent {
    void onControls(AdVisible adVisible);
}
