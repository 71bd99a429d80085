// Stand-in for the Cast framework's media status (not served; package castmedia): what the receiver
// plays, its player state and the ids of its active tracks.
package castmedia;

import com.google.android.gms.cast.MediaInfo;

public class MediaStatus {
    public MediaInfo mediaInfo;
    public int playerState;
    public long[] activeTrackIds;
}
