/*
 * Holds one MediaSessionCompat in a public final field set once by the constructor.
 */
package app.session;

import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionHolder {
    public final MediaSessionCompat mediaSession;

    public MediaSessionHolder(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }
}
