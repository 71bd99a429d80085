// Stand-in for the video-player SDK's "next item" notice of the related feed (missing from the
// tree): the item to play next and the feed mode ("playlist" or "discovery").
package app.model;

public class ItemChange {
    public final Object item;
    public final String mode;

    public ItemChange(int kind, Object item, String mode) {
        this.item = item;
        this.mode = mode;
    }
}
