// Stand-in for the R8 holder androidx.activity.k_2 (merged helpers of the video-player SDK's
// int-coded play reasons, missing from the tree). The reasons' names are not in the tree, so the
// stand-in knows them by code only: a code's name is its number, and a name that is no code gives 0.
package androidx.activity;

public final class k_2 {
    public static String a(int reason) {
        return String.valueOf(reason);
    }

    public static int g(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
