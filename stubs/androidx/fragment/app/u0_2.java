// Stand-in for the video-player SDK's int-coded media source types (an R8 holder, missing from the
// tree): code 1..5 to its name.
package androidx.fragment.app;

public final class u0_2 {
    private static final String[] NAMES = {"HLS", "DASH", "MP4", "MP3", "AAC"};

    public static String g(int type) {
        return NAMES[type - 1];
    }
}
