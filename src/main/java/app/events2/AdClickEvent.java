/*
 * Player event callback whose only method receives an AdPlain value.
 */
package app.events2;

import ads.AdPlain;
import ads.PlayerEvent;

public interface AdClickEvent extends PlayerEvent {
    void onAdClick(AdPlain adPlain);
}
