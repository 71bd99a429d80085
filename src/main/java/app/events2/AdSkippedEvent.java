/*
 * Player event callback interface whose method receives an AdText value.
 */
package app.events2;

import ads.AdText;
import ads.PlayerEvent;

public interface AdSkippedEvent extends PlayerEvent {
    void onAdSkipped(AdText adText);
}
