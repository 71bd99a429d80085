/*
 * Player event callback whose one method is called with no arguments.
 */
package app.events2;

import ads.PlayerEvent;

public interface CaptionTextEvent extends PlayerEvent {
    void onCaptionText();
}
