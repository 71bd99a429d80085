// Stand-in for the R8 holder androidx.fragment.app.v0 (merged helpers of the video-player SDK's
// int-coded play reasons, six codes, and buffer reasons, missing from the tree). The reasons' names
// are not in the tree, so the stand-in knows them by code only: a code's name is its number, and a
// name that is no code gives 0.
package androidx.fragment.app;

public final class v0 {
    /** The play reason codes. */
    public static int[] _values() {
        return new int[]{1, 2, 3, 4, 5, 6};
    }

    /** The name of a play reason. */
    public static String d(int reason) {
        return String.valueOf(reason);
    }

    /** The code of a buffer reason by name. */
    public static int o(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
