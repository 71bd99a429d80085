/*
 * Player event callback whose only method receives an AdCode value.
 */
package app.events2;

import ads.AdCode;
import ads.PlayerEvent;

public interface AdBreakStartEvent extends PlayerEvent {
    void onAdBreakStart(AdCode adCode);
}
