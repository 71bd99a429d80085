// Stand-in for the video-player SDK's helper over int-coded enums (missing from the tree): the
// codes of an n-constant enum run from 1 to n.
package compat;

public final class IntCompat {
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static boolean isEqual(int a, int b) {
        return a == b;
    }

    /** The 0-based position of a code. */
    public static int ordinal(int code) {
        return code - 1;
    }

    public static int hash(int code) {
        return Integer.hashCode(code);
    }
}
