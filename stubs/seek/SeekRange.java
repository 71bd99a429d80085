// Stand-in for the video-player SDK's seekable range of a stream, in seconds (missing from the
// tree). Minimal version for the player UI (the playback engine builds it).
package seek;

public class SeekRange {
    public final long start;
    public final long end;

    public SeekRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
