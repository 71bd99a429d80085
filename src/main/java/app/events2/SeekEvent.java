/*
 * Player event callback interface whose method receives an AdRatio value.
 */
package app.events2;

import ads.AdRatio;
import ads.PlayerEvent;

public interface SeekEvent extends PlayerEvent {
    void onSeek(AdRatio adRatio);
}
