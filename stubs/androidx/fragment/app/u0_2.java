// Stand-in for the video-player SDK's int-coded media source types (an R8 holder, missing from the
// tree): code 1..5 to its name; and its pause reasons (five codes), whose names are not in the
// tree, so a pause reason's name is its number.
package androidx.fragment.app;

public final class u0_2 {
    private static final String[] NAMES = {"HLS", "DASH", "MP4", "MP3", "AAC"};

    public static String g(int type) {
        return NAMES[type - 1];
    }

    /** The pause reason codes. */
    public static int[] _values$1() {
        return new int[]{1, 2, 3, 4, 5};
    }

    /** The name of a pause reason. */
    public static String d(int reason) {
        return String.valueOf(reason);
    }
}
