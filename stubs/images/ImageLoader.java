// Stand-in for the video-player SDK's artwork download task of the media notification (missing
// from the tree). The stand-in downloads nothing, so the listener is never called.
package images;

import android.graphics.Bitmap;

public class ImageLoader {
    public final Listener listener;
    public String url;
    public boolean cancelled;

    public ImageLoader(Listener listener) {
        this.listener = listener;
    }

    public void execute(String url) {
        this.url = url;
    }

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return true;
    }

    /** Told when the artwork has been loaded. */
    public interface Listener {
        void onArtworkLoaded(Bitmap bitmap);
    }
}
