/*
 * Player event callback interface whose method receives an IdItemList value.
 */
package app.events2;

import ads.IdItemList;
import ads.PlayerEvent;

public interface ItemEndListener extends PlayerEvent {
    void onItemEnd(IdItemList idItemList);
}
