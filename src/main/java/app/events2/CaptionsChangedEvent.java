/*
 * Player event callback interface whose method receives an AdIndex value.
 */
package app.events2;

import ads.AdIndex;
import ads.PlayerEvent;

public interface CaptionsChangedEvent extends PlayerEvent {
    void onCaptionsChanged(AdIndex adIndex);
}
