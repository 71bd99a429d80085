/*
 * One listener type combining the ad break start, ad break end and captions callbacks.
 */
package app.player;

import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.CaptionsListener;

public interface PlayerListener extends AdBreakEndEvent, AdBreakStartEvent, CaptionsListener {
}
