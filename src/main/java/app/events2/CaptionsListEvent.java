/*
 * Player event callback interface whose method receives an AdListWithCount value.
 */
package app.events2;

import ads.AdListWithCount;
import ads.PlayerEvent;

public interface CaptionsListEvent extends PlayerEvent {
    void onCaptionsList(AdListWithCount adListWithCount);
}
