/*
 * Player event callback interface whose method receives an AdSized value.
 */
package app.events2;

import ads.AdSized;
import ads.PlayerEvent;

public interface VisualQualityEvent extends PlayerEvent {
    void onVisualQuality(AdSized adSized);
}
