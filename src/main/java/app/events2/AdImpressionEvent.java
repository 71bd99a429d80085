/*
 * Player event callback interface whose method receives an AdDetail value.
 */
package app.events2;

import ads.AdDetail;
import ads.PlayerEvent;

public interface AdImpressionEvent extends PlayerEvent {
    void onAdImpression(AdDetail adDetail);
}
