// Stand-in for the video-player SDK's thumbnail track of the playing item (missing from the tree):
// the preview image for a time, as the chapters list and the control bar show it. The stand-in has
// no thumbnails.
package captions;

import android.graphics.Bitmap;

public class CaptionTrack {
    public Bitmap getBitmap(double seconds) {
        return null;
    }
}
