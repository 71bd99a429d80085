// Stand-in for the video-player SDK's thumbnail track of the playing item (missing from the tree):
// the preview image for a time, as the chapters list and the control bar show it. The stand-in has
// no thumbnails. The player view builds it on the playlist dispatcher.
package captions;

import android.content.Context;
import android.graphics.Bitmap;

import app.event.dispatch.PlaylistEventDispatcher;

public class CaptionTrack {
    public final Context context;
    public final PlaylistEventDispatcher playlistEvents;

    public CaptionTrack(Context context, PlaylistEventDispatcher playlistEvents) {
        this.context = context;
        this.playlistEvents = playlistEvents;
    }

    public Bitmap getBitmap(double seconds) {
        return null;
    }
}
