/*
 * Player event callback interface whose method receives an AdEnabled value.
 */
package app.events2;

import ads.AdEnabled;
import ads.PlayerEvent;

public interface ControlbarVisibilityEvent extends PlayerEvent {
    void onControlbarVisibility(AdEnabled adEnabled);
}
