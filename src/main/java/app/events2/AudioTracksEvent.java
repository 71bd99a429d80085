/*
 * Player event callback interface whose method receives an AdFrames value.
 */
package app.events2;

import ads.AdFrames;
import ads.PlayerEvent;

public interface AudioTracksEvent extends PlayerEvent {
    void onAudioTracks(AdFrames adFrames);
}
