// Stand-in for the R8 holder androidx.media3.exoplayer.video.j_2 (merged static helpers, missing
// from the tree): the call the player container makes on a new video surface from Android 11 on.
// Its body is not in the tree; the stand-in leaves the surface as it is.
package androidx.media3.exoplayer.video;

import android.view.Surface;

public final class j_2 {
    public static void a(Surface surface) {
    }
}
