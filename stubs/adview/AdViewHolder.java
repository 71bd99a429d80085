// Stand-in for the video-player SDK's set of listeners told when the playing track changes (missing
// from the tree); the player view builds it empty and the playlist handlers notify what it holds.
package adview;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AdViewHolder {
    public final int kind;
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public AdViewHolder(int kind) {
        this.kind = kind;
    }
}
