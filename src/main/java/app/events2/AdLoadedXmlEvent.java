/*
 * Player event contract with a single parameterless notification method to implement.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdLoadedXmlEvent extends PlayerEvent {
    void onAdLoadedXml();
}
