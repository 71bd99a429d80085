/*
 * Player event callback declaring one method with an empty parameter list.
 */
package app.events2;

import ads.PlayerEvent;

public interface AdScheduleEvent extends PlayerEvent {
    void onAdSchedule();
}
