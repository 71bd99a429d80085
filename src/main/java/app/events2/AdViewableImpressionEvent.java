/*
 * Player event callback with a single method that takes nothing.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdViewableImpressionEvent extends PlayerEvent {
    void onAdViewableImpression();
}
