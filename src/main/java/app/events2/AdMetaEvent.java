/*
 * Player event callback interface whose method receives an AdOrdinal value.
 */
package app.events2;

import ads.AdOrdinal;
import ads.PlayerEvent;

public interface AdMetaEvent extends PlayerEvent {
    void onAdMeta(AdOrdinal adOrdinal);
}
