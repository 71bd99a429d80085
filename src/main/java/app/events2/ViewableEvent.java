/*
 * Player event callback interface whose method receives an AdToggle value.
 */
package app.events2;

import ads.AdToggle;
import ads.PlayerEvent;

public interface ViewableEvent extends PlayerEvent {
    void onViewable(AdToggle adToggle);
}
