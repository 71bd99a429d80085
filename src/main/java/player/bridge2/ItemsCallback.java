/*
 * Callback that receives the list of TrackInfo items once they are loaded.
 */
package player.bridge2;

import app.data.TrackInfo;

import java.util.List;

public interface ItemsCallback {
    void onItemsLoaded(List<TrackInfo> items);
}
