/*
 * Player event callback receiving AdNamedCode; TimingListener reports its name as code 300.
 */
package app.events2;

import ads.AdNamedCode;
import ads.PlayerEvent;

public interface SetupErrorEvent extends PlayerEvent {
    void onSetupError(AdNamedCode adNamedCode);
}
